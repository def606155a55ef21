/*
 * Records and reports a history for each living entity and for the weapons that kill. Living
 * entities get a ProvenanceCapabilityProvider capability, which gets a spawn record on first join,
 * gains a rider name whenever something mounts the entity, and gains the victim's name when the
 * entity kills while not a player. A death also updates a "name:count" kills string on the
 * killer's held weapon. Right-clicking a living entity with the STUDY_LENS item on the side where
 * f_46443_ is unset reads the capability back and sends the player its spawn position, age in
 * days, kills and riders. Names pass through TagManager.ProcessName so that ':' and ',' stay
 * reserved as separators.
 */
package com.example.provenancemod.Entities;

import com.example.provenancemod.Items.ModItems;
import com.example.provenancemod.TagManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Every handler is static and registered through this annotation for the provenancemod mod id.
 */
@Mod.EventBusSubscriber(modid = "provenancemod")
public class EntityEvents {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only living entities receive the capability, and every other handler reaches the data
        // through ifPresent, so entities without it are passed over.
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(new ResourceLocation("provenancemod", "entity_data"), new ProvenanceCapabilityProvider());
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Only the first join sets the spawn, never over a record loaded from disk.
        event.getEntity().getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> {
            if (data.getSpawnPos() == null) data.setSpawn(event.getLevel().m_46468_(), event.getEntity().m_20183_());
        });
    }

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
    }

    @SubscribeEvent
    public static void onEntityRightClick(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        Entity target = event.getTarget();

        // Because this return comes before the cancellation below, the interaction is left
        // uncancelled on this side.
        if (level.f_46443_) return;

        ItemStack held = event.getItemStack();
        // Any item other than STUDY_LENS leaves the event untouched, so the normal interaction
        // goes ahead.
        if (!held.m_150930_(ModItems.STUDY_LENS.get())) return;

        if (!(target instanceof LivingEntity)) return;


        // The display name is shown as it is, without ProcessName, because it is only printed and
        // never stored.
        String entityName = event.getTarget().m_5446_().getString();

        event.getTarget().getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> {
            // Age is the level's m_46468_ value minus the stored spawn time; with integer
            // division, 50000 ticks gives 2 days, and anything under 24000 shows as 0 days.
            long ageTicks = event.getLevel().m_46468_() - data.getSpawnTime();

            long days = ageTicks / 24000;

            String spawnPosData = data.getSpawnPos().toString();
            // For text such as "BlockPos{x=10, y=64, z=-3}", splitting on '=' and ',' gives
            // ["BlockPos{x", "10", " y", "64", " z", "-3}"], so indices 1, 3 and 5 hold the
            // coordinates and the split on '}' trims the brace left on the last one.
            String[] spawnPosParse = spawnPosData.split("[=,]");

            String spawnPos = spawnPosParse[1] + ", " + spawnPosParse[3] + ", "+ spawnPosParse[5];
            spawnPos = spawnPos.split("}")[0];

            // An empty kills or riders string means nothing was recorded, and that chat line is
            // skipped.
            String killsString = data.getKills();

            String ridersString = data.getRiders();

            event.getEntity().m_213846_(Component.m_237113_(entityName+" was born at: ("+ spawnPos+") "+days+" days ago." ));
            if (!killsString.isEmpty()){
                String[] killsStringParsing = killsString.split(",");
                // Each "name:count" entry is turned into "count name", so "Zombie:3,Skeleton:1" is
                // shown as "3 Zombie, 1 Skeleton".
                for (int i = 0; i < killsStringParsing.length; i++) {
                    String[] kill = killsStringParsing[i].split(":");
                    killsStringParsing[i] = kill[1] + " " + kill[0];
                }
                String killsStringParsed = String.join(", ", killsStringParsing);
                event.getEntity().m_213846_(Component.m_237113_("Kills | "+killsStringParsed ));
            }
            if (!ridersString.isEmpty()){
                // Re-joining only adds a space after each comma: "Steve,Alex" becomes "Steve,
                // Alex".
                ridersString = String.join(", ", ridersString.split(","));
                event.getEntity().m_213846_(Component.m_237113_("Riders | "+ridersString ));
            }
        });

        // The swing and the cancellation happen even when the target has no capability, so the
        // lens always takes over the right-click.
        player.m_21011_(event.getHand(), true); // swing the hand
        event.setCancellationResult(InteractionResult.SUCCESS);
        // Cancelling with a SUCCESS result stops the target's own interaction from also running.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onEntityMounted(EntityMountEvent event) {

        Entity mountee = event.getEntityBeingMounted();
        Entity mounter = event.getEntityMounting();

        mountee.getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> {
            // The rider name is stripped of ':' and ',' so it cannot split into extra entries in
            // the comma-separated riders string.
            data.addRider(TagManager.ProcessName(mounter.m_5446_().getString()));
        });
    }

    @SubscribeEvent
    public static void onEntityKilled(LivingDeathEvent event) {

        // Check if running on the server
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        // The direct entity and the credited killer differ for ranged kills, and the branches
        // below use both to decide which held item gets the kill.
        DamageSource source = event.getSource();
        Entity direct = source.m_7640_();      // The direct source, e.g. a projectile
        Entity killer = source.m_7639_();      // The Mob that killed, or the owner of a projectile

        LivingEntity entity = event.getEntity();


        ItemStack weapon = null;

        // ThrownTrident is itself a Projectile, so this test has to come before the projectile
        // branch, or the thrower's held item would be credited.
        if (direct instanceof ThrownTrident) {
            // thrown trident: no weapon is tracked
        } else if (direct instanceof Projectile && killer instanceof LivingEntity shooter) {
            weapon = shooter.m_21205_();           // bow or crossbow used
        } else if (killer instanceof LivingEntity living) {
            weapon = living.m_21205_();            // melee weapon
        }

        // The same processed name is the key in both the weapon tag and the killer's capability.
        String name = TagManager.ProcessName(entity.m_5446_().getString());

        // kills are stored as "name:count,name:count"
        if (weapon != null) {
            CompoundTag tag = weapon.m_41784_();
            // With "Zombie:2,Skeleton:1" stored, a Zombie kill gives "Zombie:3,Skeleton:1", a
            // Creeper kill gives "Zombie:2,Skeleton:1,Creeper:1", and a weapon with no entry
            // starts at "Creeper:1".
            if (tag.m_128441_(TagManager.KILLS)) {
                String killData = tag.m_128461_(TagManager.KILLS);
                String[] killDataParsing = killData.split(",");
                boolean isPresent = false;
                for (int i = 0; i < killDataParsing.length; i++) {
                    String[] kill =  killDataParsing[i].split(":");
                    if (name.equals(kill[0])){
                        // The count part of each stored entry must be a decimal integer for
                        // parseInt to succeed.
                        int killCount = Integer.parseInt(kill[1]) + 1;
                        killDataParsing[i] = kill[0]+":"+killCount;
                        // Only the first matching entry is raised: the whole list is written back
                        // at once and the loop stops.
                        String newKillData = String.join(",", killDataParsing);
                        tag.m_128359_(TagManager.KILLS, newKillData);
                        isPresent = true;
                        break;
                    }
                }
                if (!isPresent) {
                    tag.m_128359_(TagManager.KILLS, tag.m_128461_(TagManager.KILLS) + ","+name+":1");
                }
            } else {
                tag.m_128359_(TagManager.KILLS, name+":1");
            }
        }

        // Player kills reach only the weapon tag; a non-player killer is credited both on its held
        // item and in its own capability.
        if (killer != null && !(killer instanceof Player)) {
            killer.getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> {
                data.addKills(name);
            });
        }
    }
}
