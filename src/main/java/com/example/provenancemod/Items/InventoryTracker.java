/*
 * Detects items entering a player's inventory by comparing each slot's count with the count from
 * the previous tick. When a slot's count rises, the stack gets a "Found" origin via ensureCreated
 * under the player's processed name, and stacks whose m_41741_ is 1 also get that name in HELDBY.
 * The snapshot is replaced after every scan, so each rise is handled once.
 */
package com.example.provenancemod.Items;

import com.example.provenancemod.TagManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class InventoryTracker {

    /**
     * Maps each player to slot index → count; being weak-keyed, entries for players no longer
     * referenced elsewhere can be collected.
     */
    private static final Map<Player, Map<Integer, Integer>> inventorySnapshot = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;

        // With no snapshot yet, such as on a player's first tick, every slot is compared with 0,
        // so everything already held is processed as found.
        Map<Integer, Integer> lastSnapshot = inventorySnapshot.getOrDefault(player, new HashMap<>());
        Map<Integer, Integer> currentSnapshot = new HashMap<>();

        for (int slot = 0; slot < player.m_150109_().m_6643_(); ++slot) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            currentSnapshot.put(slot, stack.m_41613_());

            int oldCount = lastSnapshot.getOrDefault(slot, 0);
            // Moving a stack of 4 from slot 2 to slot 7 takes slot 7 from 0 to 4, so moved items
            // also pass this test.
            if (stack.m_41613_() > oldCount) {
                if (!stack.m_41619_()) {
                    String name = TagManager.ProcessName(player.m_6302_());
                    ItemCreationData.ensureCreated(stack, "Found", name, player.m_9236_());

                    if (stack.m_41741_() == 1){
                        CompoundTag tag = stack.m_41784_();
                        if (tag.m_128441_(TagManager.HELDBY)){
                            String heldData = tag.m_128461_(TagManager.HELDBY);
                            String[] heldDataParsing = heldData.split(",");
                            boolean isPresent = false;
                            for (int i = 0; i < heldDataParsing.length; i++) {
                                String holder = heldDataParsing[i];
                                if (holder.split(":")[0].equals(name)){
                                    isPresent = true;
                                    break;
                                }
                            }
                            if (!isPresent){
                                tag.m_128359_(TagManager.HELDBY, tag.m_128461_(TagManager.HELDBY) + "," +name);
                            }
                            // The slot's count was already put into currentSnapshot, so continuing
                            // early loses nothing.
                            continue;
                        }
                        tag.m_128359_(TagManager.HELDBY, name);
                    }
                }
            }
        }

        // The old snapshot is swapped out only after every slot has been scanned.
        inventorySnapshot.put(player, currentSnapshot);
    }
}
