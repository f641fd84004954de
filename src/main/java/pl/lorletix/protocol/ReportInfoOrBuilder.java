/*
 * Interface with no members of its own beyond com.google.b.ee, implemented by ReportInfo.
 */
package pl.lorletix.protocol;

public interface ReportInfoOrBuilder
        extends com.google.b.ee {

}
