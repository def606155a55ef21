// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * No slot or previous stack, unlike Forge's.
 */
public record LivingEquipmentChangeEvent(LivingEntity getEntity, ItemStack getTo) {}
