/*
 * Fills in the inherited route and items fields from setters in the superclass, from mergeFrom, or
 * from mergeField reading protobuf tags. build then turns them into a RouteItems, using a default
 * route when none was set and a private copy of the items. Merging only ever appends items; it
 * never clears them.
 */
package pl.lorletix.protocol;

import com.google.b.dg;
import com.google.b.ec;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for RouteItems, as RouteItems itself makes it: the route (the client info) and the item
 * codes in the order added.
 */
public final class RouteItemsBuilder extends pl.lorletix.protocol.messages.RouteItemsBuilder {

	private RouteItemsBuilder() {
	}

	/**
	 * The parent is only a hint for nested builders and is not kept.
	 */
	RouteItemsBuilder(dg parent) {
	}

	static RouteItemsBuilder create() {
		return new RouteItemsBuilder();
	}

	/**
	 * Takes other's route when it has one and appends its items.
	 */
	public RouteItemsBuilder mergeFrom(RouteItems other) {
		if (other.hasRoute()) {
			route = other.getRoute();
		}
		// Appends rather than replaces, so merging the same message twice lists its items twice.
		items.addAll(other.getItemsList());
		return this;
	}

	@Override
	public RouteItems build() {
		RouteItems result = construct(RouteItems.class);
		// Without a route the message gets Route's default instance, and bit 0x1 stays clear so it
		// reads as absent.
		result.route = route != null ? route : Route.getDefault();
		result.bitField0 = route != null ? 0x00000001 : 0;
		// Copies items into a new list, so later adds on this builder never reach the built
		// message, and wraps that copy so it cannot be changed.
		result.items = Collections.unmodifiableList(new ArrayList<Integer>(items));
		return result;
	}

	@Override
	protected boolean mergeField(CodedInputStream input, int tag) throws IOException {
		switch (tag) {
			// Tag 10 is field 1, length-delimited. The nested builder starts from the route read
			// earlier when there is one, and from the default instance otherwise.
			case 10: {
				ec builder = route != null ? route.u() : Route.getDefault().t();
				readMessage(input, builder);
				route = (Route) builder.build();
				return true;
			}
			// Tag 16 is field 2 as a single varint. Tag 18 below carries the same field in packed
			// form: a length of 3 followed by the bytes 01 02 03 adds 1, 2 and 3.
			case 16:
				items.add(input.readInt32());
				return true;
			case 18: {
				// The same items in packed form.
				int limit = input.pushLimit(input.readRawVarint32());
				while (input.getBytesUntilLimit() > 0) {
					items.add(input.readInt32());
				}
				// Restores the outer limit, so reading resumes after the packed block.
				input.popLimit(limit);
				return true;
			}
			default:
				return false;
		}
	}
}
