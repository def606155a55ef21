/*
 * Writes origin, maker name and the level's day time into a stack's tag, creating the tag if
 * needed; once the origin key exists, later calls return at once and change nothing.
 */
package com.example.provenancemod.Items;

import com.example.provenancemod.TagManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemCreationData {

    // A stack keeps the first origin, maker and time stamped on it.
    public static void ensureCreated(ItemStack stack, String origin, String name, Level level) {
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128441_(TagManager.ORIGIN)) return;
        tag.m_128359_(TagManager.ORIGIN, origin);
        tag.m_128359_(TagManager.CREATED_BY, name);
        tag.m_128356_(TagManager.CREATED_AT, level.m_46468_());
    }
}
