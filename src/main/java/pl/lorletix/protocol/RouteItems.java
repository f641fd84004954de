/*
 * Holds a message made of one nested Route, marked present by bit 0x1 of bitField0, and a list of
 * ints that has no presence bit. a() requires the route to be present and to pass its own a()
 * check, and caches the outcome. The writer calls b() to fill the size cache, emits the route as
 * field 1 if present, then each item as field 2 in list order, then e_(). One default instance is
 * shared, and builders come from RouteItemsBuilder.
 */
package pl.lorletix.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RouteItems extends com.google.b.dc implements RouteItemsOrBuilder {
    /**
     * Created before the static block fills its fields, so the block must stay below this line.
     */
    private static final RouteItems DEFAULT_INSTANCE = new RouteItems(true);
    int bitField0;

    Route route;

    /**
     * The default instance gets the list from Collections.emptyList(), which cannot be modified.
     */
    List<Integer> items;

    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    @Override
    protected com.google.b.ea b(com.google.b.dg dg) {
        return createBuilder(dg);
    }

    @Override
    public com.google.b.ea t() {
        return newBuilderForType();
    }

    @Override
    public com.google.b.ec u() {
        return toBuilder();
    }

    @Override
    public com.google.b.dz v() {
        return getDefaultInstance();
    }

    private RouteItems(RouteItemsBuilder builder) {
        super(builder);
    }

    private RouteItems(boolean noInit) {
    }

    public static RouteItems getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.b.cd
    getDescriptor() {
        return ProtoDescriptors.routeItemsDescriptor;
    }

    public static RouteItemsBuilder newBuilder() {
        return RouteItemsBuilder.create();
    }

    public static RouteItemsBuilder newBuilder(RouteItems prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public RouteItems getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected com.google.b.dl
    b_() {
        return ProtoDescriptors.routeItemsFieldAccessorTable;
    }

    public boolean hasRoute() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public Route getRoute() {
        return route;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Integer>
    getItemsList() {
        return items;
    }

    private void initFields() {
        // Uses Route's default instance rather than null, so getRoute never returns null on the
        // default even though hasRoute is false.
        route = Route.getDefault();
        items = Collections.emptyList();
    }

    @Override
    public final boolean a() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (!hasRoute()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!getRoute().a()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.b.h output)
            throws IOException {
        b();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.b(1, route);
        }
        for (int i = 0; i < items.size(); i++) {
            output.a(2, items.get(i).intValue());
        }
        e_().a(output);
    }

    @Override
    public int b() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.b.h
                    .e(1, route);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < items.size(); i++) {
                dataSize += com.google.b.h
                        .g(items.get(i).intValue());
            }
            size += dataSize;
            // one tag byte per item
            size += 1 * getItemsList().size();
        }
        size += e_().b();
        memoizedSerializedSize = size;
        return size;
    }

    public RouteItemsBuilder newBuilderForType() {
        return newBuilder();
    }

    public RouteItemsBuilder toBuilder() {
        return newBuilder(this);
    }

    protected RouteItemsBuilder createBuilder(
            com.google.b.dg parent) {
        RouteItemsBuilder builder = new RouteItemsBuilder(parent);
        return builder;
    }
}
