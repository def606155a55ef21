/*
 * Holds one entity's record: spawn time and block, a count per victim name, and the set of rider
 * names. Both collections keep insertion order, so the joined strings list names in the order
 * first seen. The provider reads and fills these package-private fields directly when saving and
 * loading.
 */
package com.example.provenancemod.Entities;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;

public class ProvenanceCapability implements ProvenanceCapabilityInterface {
    long spawnTime;
    BlockPos spawnPos;
    final Map<String, Integer> kills = new LinkedHashMap<>();
    final Set<String> riders = new LinkedHashSet<>();

    @Override
    public long getSpawnTime() { return spawnTime; }

    @Override
    public BlockPos getSpawnPos() { return spawnPos; }

    @Override
    public String getKills() {
        // Kills of Ted, Sam, Ted give "Ted:2,Sam:1".
        return kills.entrySet().stream().map(kill -> kill.getKey() + ":" + kill.getValue()).collect(Collectors.joining(","));
    }

    @Override
    public String getRiders() { return String.join(",", riders); }

    @Override
    public void addKills(String name) { kills.merge(name, 1, Integer::sum); }

    @Override
    public void addRider(String name) { riders.add(name); }

    @Override
    public void setSpawn(long spawnTime, BlockPos spawnPos) {
        this.spawnTime = spawnTime;
        this.spawnPos = spawnPos;
    }
}
