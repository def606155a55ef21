// Forge stand-in.
package net.minecraftforge.event.entity.player;

public record AttackEntityEvent() {}
