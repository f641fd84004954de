/*
 * Map.Entry view of one traffic row, with the name as key and the byte count as value. getKey,
 * getValue and setValue just forward to the name and byte accessors. Bytes are held as a
 * primitive, so values come back boxed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import java.util.Map;

public class TrafficStatsEntry implements Map.Entry<String, Long> {

    
    private String name;
    private long bytes;
    final TrafficStatsAdapter adapter;
    
    public TrafficStatsEntry(TrafficStatsAdapter a, String name, long bytes) {
        this.adapter = a;
        this.name = name;
        this.bytes = bytes;
    }
    
    public String getName() {
        return name;
    }
    
    public Long getBytes() {
        return bytes;
    }
    
    public Long setBytes(Long l) {
        long previous = bytes;
        // A null value is stored as 0. The previous count is returned in both cases.
        bytes = (l != null) ? l.longValue() : 0;
        return previous;
    }
    
    @Override
    public String getKey() {
        return getName();
    }
    
    @Override
    public Long getValue() {
        return getBytes();
    }
    
    @Override
    public Long setValue(Long value) {
        return setBytes(value);
    }
    

    
}
