// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Not an Event here, so it cannot be canceled as the game's can.
 */
public record LivingDeathEvent(LivingEntity getEntity, DamageSource getSource) {}
