// Forge stand-in.
package net.minecraftforge.event.entity.living;

import java.util.Collection;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;

/**
 * Not an Event here, so it cannot be canceled as the game's can.
 */
public record LivingDropsEvent(LivingEntity getEntity, Collection<ItemEntity> getDrops) {}
