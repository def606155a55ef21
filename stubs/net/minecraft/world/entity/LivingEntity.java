// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public ItemStack mainHand = ItemStack.EMPTY;
    public LivingEntity(Level level, String name) { super(level, name); }
    public ItemStack m_21205_() { return mainHand; }
    /**
     * Empty here; the game swings the arm.
     */
    public void m_21011_(InteractionHand hand, boolean broadcast) {}
}
