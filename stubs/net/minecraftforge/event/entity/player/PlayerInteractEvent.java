// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent {
    public static class EntityInteract extends Event {
        private final Player player; private final Entity target;
        public EntityInteract(Player player, Entity target) { this.player = player; this.target = target; }
        public Player getEntity() { return player; }
        public Entity getTarget() { return target; }
        public ItemStack getItemStack() { return player.m_21205_(); }
        public Level getLevel() { return player.m_9236_(); }
        /**
         * Always MAIN_HAND, and setCancellationResult below drops its value; Forge keeps both.
         */
        public InteractionHand getHand() { return InteractionHand.MAIN_HAND; }
        public void setCancellationResult(InteractionResult result) {}
    }
}
