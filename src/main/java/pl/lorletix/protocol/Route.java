/*
 * Adds nothing to ClientInfoProto; RouteItemsBuilder casts each route it builds to this type and
 * stores it.
 */
package pl.lorletix.protocol;

import pl.lorletix.protocol.messages.ClientInfoProto;

/**
 * ClientInfo as RouteItems holds it: every ClientInfo is a Route.
 */
public final class Route extends ClientInfoProto {

	public Route() {
	}
}
