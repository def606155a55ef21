/*
 * Stamps provenance on item stacks. Crafting, smelting and mob drops call
 * ItemCreationData.ensureCreated with an origin label ("Crafted", "Created" or "Dropped"), a
 * processed name and the level. Equipment changes on non-players and every mob drop whose m_41741_
 * is 1 also add the entity's processed name to the comma-separated HELDBY tag, skipping names
 * already listed.
 */
package com.example.provenancemod.Items;

import com.example.provenancemod.TagManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "provenancemod")
public class CraftingEvents {

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (event.getEntity() == null) return;
        // The player's m_6302_ name goes through ProcessName before ensureCreated stores it.
        ItemCreationData.ensureCreated(event.getCrafting(), "Crafted", TagManager.ProcessName(event.getEntity().m_6302_()), event.getEntity().m_9236_());
    }

    @SubscribeEvent
    public static void onItemSmelted(PlayerEvent.ItemSmeltedEvent event) {
        if (event.getEntity() == null) return;
        ItemCreationData.ensureCreated(event.getSmelting(), "Created", TagManager.ProcessName(event.getEntity().m_6302_()), event.getEntity().m_9236_());
    }

    @SubscribeEvent
    public static void onLivingEquipmentChange(LivingEquipmentChangeEvent event) {
        // Player holders are not handled here; InventoryTracker adds them when an item appears in
        // a player's inventory.
        if (event.getEntity() instanceof Player) return;

        if (!event.getTo().m_41619_()) {
            ItemStack stack = event.getTo();

            if (stack.m_41741_() == 1) {
                CompoundTag tag = stack.m_41784_();
                String name = TagManager.ProcessName(event.getEntity().m_7755_().getString());
                if (tag.m_128441_(TagManager.HELDBY)) {
                    String heldData = tag.m_128461_(TagManager.HELDBY);
                    String[] heldDataParsing = heldData.split(",");
                    boolean isPresent = false;
                    for (int i = 0; i < heldDataParsing.length; i++) {
                        String holder = heldDataParsing[i];
                        // A holder counts as already present if a stored entry has the name.
                        if (holder.split(":")[0].equals(name)){
                            isPresent = true;
                            break;
                        }
                    }
                    if (!isPresent){
                        // Appends with a leading comma, so "Zombie" becomes "Zombie,Skeleton".
                        tag.m_128359_(TagManager.HELDBY, tag.m_128461_(TagManager.HELDBY) + "," +name);
                    }
                    // Returning here keeps the write below from replacing the existing list with a
                    // single name.
                    return;
                }
                tag.m_128359_(TagManager.HELDBY, name);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getEntity() == null) return;
        String name = TagManager.ProcessName(event.getEntity().m_7755_().getString());
        for (ItemEntity drop : event.getDrops()) {
            ItemStack stack = drop.m_32055_();
            // Every drop, stackable or not, gets the "Dropped" origin under the dying entity's
            // name before the HELDBY update.
            ItemCreationData.ensureCreated(stack, "Dropped", name, event.getEntity().m_9236_());
            if (stack.m_41741_() == 1){
                CompoundTag tag = stack.m_41784_();
                if (!tag.m_128441_(TagManager.HELDBY)){
                    tag.m_128359_(TagManager.HELDBY, name);
                    // A new list holds only this name, so the duplicate check is skipped.
                    continue;
                }
                String heldData = tag.m_128461_(TagManager.HELDBY);
                String[] heldDataParsing = heldData.split(",");
                boolean isPresent = false;
                for (int i = 0; i < heldDataParsing.length; i++) {
                    String holder = heldDataParsing[i];
                    // Same exact-name duplicate test as in onLivingEquipmentChange, so each holder
                    // appears at most once.
                    if (holder.split(":")[0].equals(name)){
                        isPresent = true;
                        break;
                    }
                }
                if (!isPresent){
                    tag.m_128359_(TagManager.HELDBY, tag.m_128461_(TagManager.HELDBY) + "," +name);
                }

            }
        }
    }
}
