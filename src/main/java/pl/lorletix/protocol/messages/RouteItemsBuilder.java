/*
 * Holds the values request code puts on a RouteItems before the concrete subclass's build turns
 * them into the message.
 */
package pl.lorletix.protocol.messages;

import com.google.b.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.Route;
import pl.lorletix.protocol.RouteItems;

/**
 * What the request code sets on a RouteItems: the client info and the item codes. RouteItems'
 * own builder, pl.lorletix.protocol.RouteItemsBuilder, reads and builds the message.
 */
public abstract class RouteItemsBuilder extends MessageBuilder<RouteItemsBuilder> {

	/**
	 * Set only through setClientInfo.
	 */
	protected Route route;

	/**
	 * Final and never cleared, so every addItems call is kept in call order, duplicates included.
	 */
	protected final List<Integer> items = new ArrayList<Integer>();

	protected RouteItemsBuilder() {
	}

	/**
	 * Every ClientInfo is a Route, the type RouteItems keeps it as.
	 */
	public RouteItemsBuilder setClientInfo(ClientInfo value) {
		// Rejects null before the cast, so route never becomes null through this method.
		if (value == null) {
			throw new NullPointerException();
		}
		route = (Route) value;
		return this;
	}

	/**
	 * Appends the value. Calling it twice with 5 leaves [5, 5] in items.
	 */
	public RouteItemsBuilder addItems(int value) {
		items.add(value);
		return this;
	}

	@Override
	public abstract RouteItems build();
}
