// Game stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public class ThrownTrident extends Projectile {
    public ThrownTrident(Level level) { super(level, "Trident"); }
}
