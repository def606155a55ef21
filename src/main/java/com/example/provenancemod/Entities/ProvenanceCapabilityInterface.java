/*
 * Contract of the per-entity record; @AutoRegisterCapability lets Forge register the type without
 * a separate registration call.
 */
package com.example.provenancemod.Entities;

import net.minecraft.core.BlockPos;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;

@AutoRegisterCapability
public interface ProvenanceCapabilityInterface {
    long getSpawnTime();

    BlockPos getSpawnPos();

    // "name:count,name:count", "" when none
    String getKills();

    // "name,name", "" when none
    String getRiders();

    void addKills(String name);

    void addRider(String name);

    void setSpawn(long spawnTime, BlockPos spawnPos);
}
