/*
 * Gives an entity one ProvenanceCapability and answers only for ENTITY_DATA. It also moves that
 * record to and from a CompoundTag: the spawn time, the three coordinates, and the kill and rider
 * strings in the record's own format.
 */
package com.example.provenancemod.Entities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class ProvenanceCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Lookups compare keys by identity, so callers must ask with this exact field.
     */
    public static final Capability<ProvenanceCapabilityInterface> ENTITY_DATA = CapabilityManager.get(new CapabilityToken<>(){});

    private final ProvenanceCapability data = new ProvenanceCapability();
    /**
     * Every lookup returns this one wrapper, so all callers share the same record.
     */
    private final LazyOptional<ProvenanceCapabilityInterface> optional = LazyOptional.of(() -> data);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ENTITY_DATA ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("spawn_time", data.spawnTime);
        // spawnPos must be set before saving, as its coordinates are read directly.
        tag.m_128405_("spawn_x", data.spawnPos.m_123341_());
        tag.m_128405_("spawn_y", data.spawnPos.m_123342_());
        tag.m_128405_("spawn_z", data.spawnPos.m_123343_());
        tag.m_128359_("kills", data.getKills());
        tag.m_128359_("riders", data.getRiders());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.setSpawn(tag.m_128454_("spawn_time"), new BlockPos(tag.m_128451_("spawn_x"), tag.m_128451_("spawn_y"), tag.m_128451_("spawn_z")));
        // A saved "" splits into one empty entry, which is skipped, so no kills load; an entry
        // "Ted:2" puts Ted with 2.
        for (String kill : tag.m_128461_("kills").split(",")) {
            if (!kill.isEmpty()) data.kills.put(kill.split(":")[0], Integer.parseInt(kill.split(":")[1]));
        }
        for (String rider : tag.m_128461_("riders").split(",")) {
            if (!rider.isEmpty()) data.riders.add(rider);
        }
    }
}
