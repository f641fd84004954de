/*
 * Interface with no members of its own beyond com.google.b.ee, implemented by RouteItems.
 */
package pl.lorletix.protocol;

public interface RouteItemsOrBuilder
        extends com.google.b.ee {

}
