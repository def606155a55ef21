// Game stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private final Level level;
    private final String name;
    public BlockPos pos = new BlockPos(0, 0, 0);
    public final List<ICapabilityProvider> capabilities = new ArrayList<>();
    /**
     * Takes a display name, unlike the game's constructor, which takes an entity type and a level.
     */
    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<Entity>(this, capabilities));
    }
    public Level m_9236_() { return level; }
    public Component m_5446_() { return Component.m_237113_(name); }
    public Component m_7755_() { return m_5446_(); }
    public String m_6302_() { return name; }
    public BlockPos m_20183_() { return pos; }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return capabilities.stream().map(p -> p.getCapability(cap)).filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
    }
}
