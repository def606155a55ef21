// Forge stand-in.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

/**
 * No mounting flag; Forge also posts this on dismount.
 */
public record EntityMountEvent(Entity getEntityMounting, Entity getEntityBeingMounted) {}
