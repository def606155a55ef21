// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private CompoundTag tag;
    public int count;
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_150930_(Item other) { return item == other; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public boolean m_41619_() { return item == null || count <= 0; }
    /**
     * On EMPTY this throws NullPointerException; the game's returns 64.
     */
    public int m_41741_() { return item.maxStackSize; }
    public int m_41613_() { return count; }
}
