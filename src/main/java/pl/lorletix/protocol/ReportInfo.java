/*
 * Holds a message with an int count, two text fields (name and description) and an int level, each
 * marked present by its own bit in bitField0, and exposes them through has/get pairs. Each text
 * field holds either a String or a com.google.b.f and is switched between the two forms on demand:
 * the public getters turn bytes into a String, while the private byte getters used for writing
 * turn a String into bytes. a() and b() cache their results in the two memoized fields. The writer
 * calls b() and then emits fields 1 to 4 in number order, followed by e_(). One default instance
 * is shared by every caller, and builders come from ReportInfoBuilder.
 */
package pl.lorletix.protocol;

import java.io.IOException;

public final class ReportInfo extends com.google.b.dc implements ReportInfoOrBuilder {
    /**
     * Built with the constructor that skips the builder, so its fields stay at Java defaults until
     * the static block below runs initFields; static blocks run in textual order, which is why
     * that block must stay after this line.
     */
    private static final ReportInfo DEFAULT_INSTANCE = new ReportInfo(true);
    /**
     * Presence bits: 0x1 count, 0x2 name, 0x4 description, 0x8 level; the has methods, a(), the
     * writer and b() all test these same masks.
     */
    int bitField0;

    int count;

    // Either a String or its encoded com.google.b.f form, converted lazily.
    Object name;

    // Either a String or its encoded com.google.b.f form, converted lazily.
    Object description;

    int level;

    /**
     * -1 means not yet computed, 0 means a() found the message incomplete, 1 means complete.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * -1 means b() has not run yet; after that it holds the total so later calls return at once.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Gives the default instance count 0, empty name and description, and level 0, while
        // bitField0 stays 0, so every has method on it returns false.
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

    private ReportInfo(ReportInfoBuilder builder) {
        super(builder);
    }

    /**
     * Used only by DEFAULT_INSTANCE, since the constructor is private and no other code here calls
     * it; it does not call super with a builder.
     */
    private ReportInfo(boolean noInit) {
    }

    public static ReportInfo getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static final com.google.b.cd
    getDescriptor() {
        return ProtoDescriptors.reportInfoDescriptor;
    }

    public static ReportInfoBuilder newBuilder() {
        return ReportInfoBuilder.create();
    }

    public static ReportInfoBuilder newBuilder(ReportInfo prototype) {
        // Starts from an empty builder and merges the prototype into it, so the result begins as a
        // copy of that message's values.
        return newBuilder().mergeFrom(prototype);
    }

    public ReportInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected com.google.b.dl
    b_() {
        return ProtoDescriptors.reportInfoFieldAccessorTable;
    }

    public boolean hasCount() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    public int getCount() {
        return count;
    }

    public boolean hasName() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    /**
     * When name holds bytes, this decodes them with bs.b() and writes the String back only if
     * com.google.b.dt.a(bs) returns true; otherwise the bytes stay and each call decodes again.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.b.f bs =
                    (com.google.b.f) ref;
            String s = bs.b();
            if (com.google.b.dt.a(bs)) {
                name = s;
            }
            return s;
        }
    }

    private com.google.b.f
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.b.f b =
                    com.google.b.f.a((String) ref);
            name = b;
            return b;
        } else {
            return (com.google.b.f) ref;
        }
    }

    public boolean hasDescription() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    /**
     * Same String-or-bytes handling as getName, applied to description.
     */
    public String getDescription() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.b.f bs =
                    (com.google.b.f) ref;
            String s = bs.b();
            if (com.google.b.dt.a(bs)) {
                description = s;
            }
            return s;
        }
    }

    private com.google.b.f
    getDescriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            com.google.b.f b =
                    com.google.b.f.a((String) ref);
            description = b;
            return b;
        } else {
            return (com.google.b.f) ref;
        }
    }

    public boolean hasLevel() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public int getLevel() {
        return level;
    }

    /**
     * Sets values but never touches bitField0, so the fields it fills count as absent.
     */
    private void initFields() {
        count = 0;
        name = "";
        description = "";
        level = 0;
    }

    @Override
    public final boolean a() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        if (!hasCount()) {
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
            output.a(1, count);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.a(2, getNameBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.a(3, getDescriptionBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.a(4, level);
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
                    .e(1, count);
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.b.h
                    .c(2, getNameBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.b.h
                    .c(3, getDescriptionBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.b.h
                    .e(4, level);
        }
        size += e_().b();
        memoizedSerializedSize = size;
        return size;
    }

    public ReportInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Builds a fresh builder seeded with this message's values through newBuilder(prototype).
     */
    public ReportInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    protected ReportInfoBuilder createBuilder(
            com.google.b.dg parent) {
        ReportInfoBuilder builder = new ReportInfoBuilder(parent);
        return builder;
    }
}
