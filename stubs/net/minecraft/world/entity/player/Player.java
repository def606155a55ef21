// Game stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    public Player(Level level, String name) { super(level, name); }
    /**
     * Just stores the text; the game shows it.
     */
    public void m_213846_(Component message) { messages.add(message.getString()); }
    public Inventory m_150109_() { return inventory; }
}
