// Game stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> entries = new LinkedHashMap<>();
    public boolean m_128441_(String key) { return entries.containsKey(key); }
    /**
     * Wrong-typed keys throw ClassCastException here; the game's tag returns the default.
     */
    public String m_128461_(String key) { return (String) entries.getOrDefault(key, ""); }
    public void m_128359_(String key, String value) { entries.put(key, value); }
    public long m_128454_(String key) { return (Long) entries.getOrDefault(key, 0L); }
    public void m_128356_(String key, long value) { entries.put(key, value); }
    public int m_128451_(String key) { return (Integer) entries.getOrDefault(key, 0); }
    public void m_128405_(String key, int value) { entries.put(key, value); }
    public String toString() { return entries.toString(); }
}
