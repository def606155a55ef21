// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerEvent {
    public record ItemCraftedEvent(Player getEntity, ItemStack getCrafting) {}
    public record ItemSmeltedEvent(Player getEntity, ItemStack getSmelting) {}
}
