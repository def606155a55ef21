/*
 * Posts each kind of game event through the global bus and checks the results: tags stamped on
 * stacks, the record attached to entities, and the Study Lens chat lines. Handlers are registered
 * once per class load, and only for subscriber classes whose @EventBusSubscriber value includes
 * DEDICATED_SERVER. Each test gets fresh fields, but the bus is static, so the same listeners
 * serve every test.
 */
package com.example.provenancemod;

import static com.example.provenancemod.TagManager.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.provenancemod.Entities.*;
import com.example.provenancemod.Items.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.PlayerTickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.common.Mod;
import org.junit.jupiter.api.Test;

// Each job through the mod's handlers, loaded once as a server loads them.
class ProvenanceJobsTest {
    static {
        // Fills STUDY_LENS, which the lens field reads for every test instance.
        new ProvenanceMod();
        // Each listed class must carry @EventBusSubscriber, or getAnnotation returns null and the
        // static block throws.
        for (Class<?> c : List.of(EntityEvents.class, CraftingEvents.class, InventoryTracker.class))
            if (List.of(c.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Dist.DEDICATED_SERVER)) MinecraftForge.EVENT_BUS.register(c);
    }
    final Level level = new Level(false);
    final Player steve = new Player(level, "Steve");
    final LivingEntity zombie = new LivingEntity(level, "Zombie");
    /**
     * Alex's level is client-side; tests use him to check that client-side events change nothing.
     */
    final Player alex = new Player(new Level(true), "Alex");
    /**
     * sword holds at most 1 and dirt holds 64; the tests treat only the sword as unstackable.
     */
    final ItemStack sword = stack(1), dirt = stack(64), lens = new ItemStack(ModItems.STUDY_LENS.get(), 1);

    static boolean post(Object event) { return MinecraftForge.EVENT_BUS.post(event); }
    static ItemStack stack(int maxStackSize) { return new ItemStack(new Item(new Item.Properties().m_41487_(maxStackSize)), 1); }
    static String tag(ItemStack stack, String key) { return stack.m_41784_().m_128461_(key); }
    /**
     * Reads origin, maker, time and holders; an unstamped stack gives "  0 ", since missing keys
     * read as "" and 0.
     */
    static String stamp(ItemStack stack) { return tag(stack, ORIGIN) + " " + tag(stack, CREATED_BY) + " " + stack.m_41784_().m_128454_(CREATED_AT) + " " + tag(stack, HELDBY); }
    void kill(String victim, Entity direct, Entity killer) { post(new LivingDeathEvent(new LivingEntity(level, victim), new DamageSource(direct, killer))); }

    @Test
    void craftedAndSmeltedItemsKeepTheirFirstStamp() {
        // The expected maker "Alex" means ':' and ',' are stripped from "Al:e,x".
        post(new PlayerEvent.ItemCraftedEvent(new Player(level, "Al:e,x"), sword));
        post(new PlayerEvent.ItemSmeltedEvent(steve, dirt));
        post(new PlayerEvent.ItemCraftedEvent(steve, sword));
        assertEquals("Crafted Alex 0 ", stamp(sword));
        assertEquals("Created Steve 0 ", stamp(dirt));
    }

    @Test
    void mobsEquippingUnstackableItemsBecomeHoldersOnce() {
        // The repeated zombie and the player Steve add nothing, leaving "Zombie,Skeleton".
        for (LivingEntity holder : List.of(zombie, new LivingEntity(level, "Skeleton"), zombie, steve)) post(new LivingEquipmentChangeEvent(holder, sword));
        // dirt stacks to 64, so it gets no holder list.
        post(new LivingEquipmentChangeEvent(zombie, dirt));
        assertEquals("Zombie,Skeleton", tag(sword, HELDBY));
        assertEquals("", tag(dirt, HELDBY));
    }

    @Test
    void dropsAreStampedByTheMobAndUnstackableOnesListIt() {
        sword.m_41784_().m_128359_(HELDBY, "Steve");
        post(new LivingDropsEvent(zombie, List.of(new ItemEntity(level, sword), new ItemEntity(level, dirt))));
        assertEquals("Dropped Zombie 0 Steve,Zombie", stamp(sword));
        assertEquals("Dropped Zombie 0 ", stamp(dirt));
    }

    @Test
    void itemsThatAppearInAServerPlayersInventoryAreFound() {
        // slots is Steve's own array, so writing to it changes his inventory directly.
        ItemStack[] slots = steve.m_150109_().items;
        post(new PlayerTickEvent(steve));
        // The same sword sits in Alex's client-side inventory, and his tick must leave it
        // unstamped.
        slots[0] = alex.m_150109_().items[0] = sword;
        slots[1] = dirt;
        post(new PlayerTickEvent(alex));
        assertEquals("", tag(sword, ORIGIN));
        post(new PlayerTickEvent(steve));
        // For an unstackable item that is found, the finder joins the holders; the dirt gets none.
        assertEquals("Found Steve 0 Steve", stamp(sword));
        assertEquals("Found Steve 0 ", stamp(dirt));
        slots[1] = stack(64);
        post(new PlayerTickEvent(steve));
        assertEquals("", tag(slots[1], ORIGIN));
    }

    @Test
    void killsAreTalliedOnTheWeaponThatMadeThem() {
        LivingEntity skeleton = new LivingEntity(level, "Skeleton");
        for (LivingEntity killer : List.of(steve, skeleton, zombie)) killer.mainHand = stack(1);
        // Kills are listed in order of first kill: Zombie, Cow, Zombie gives "Zombie:2,Cow:1".
        for (String victim : List.of("Zombie", "Cow", "Zombie")) kill(victim, steve, steve);
        // An arrow shot by the skeleton credits the skeleton's held item, the causing entity
        // rather than the direct one.
        kill("Cow", new Projectile(level, "Arrow"), skeleton);
        // A thrown trident credits nobody: the zombie's item keeps an empty kill list.
        kill("Cow", new ThrownTrident(level), zombie);
        assertEquals("Zombie:2,Cow:1", tag(steve.mainHand, KILLS));
        assertEquals("Cow:1", tag(skeleton.mainHand, KILLS));
        assertEquals("", tag(zombie.mainHand, KILLS));
    }

    /**
     * Puts the zombie at (1, 64, -3) and joins it at time 1000; it then kills Ted, Sam, Ted and is
     * mounted by A, B, A.
     */
    LivingEntity bornZombie() {
        zombie.pos = new BlockPos(1, 64, -3);
        level.dayTime = 1000;
        level.m_7967_(zombie);
        for (String victim : List.of("Ted", "Sam", "Ted")) kill(victim, zombie, zombie);
        for (String rider : List.of("A", "B", "A")) post(new EntityMountEvent(new Player(level, rider), zombie));
        return zombie;
    }

    static ProvenanceCapabilityInterface record(Entity entity) {
        // A one-slot array lets the lambda hand the record out; it stays null when the entity has
        // none.
        ProvenanceCapabilityInterface[] found = new ProvenanceCapabilityInterface[1];
        entity.getCapability(ProvenanceCapabilityProvider.ENTITY_DATA).ifPresent(data -> found[0] = data);
        return found[0];
    }

    static boolean click(Player player, ItemStack held, Entity target) {
        player.mainHand = held;
        return post(new PlayerInteractEvent.EntityInteract(player, target));
    }

    @Test
    void startGivesLivingEntitiesARecord() {
        assertNotNull(record(zombie));
        assertNull(record(new Entity(level, "Boat")));
    }

    @Test
    void mobsTallyTheirOwnKillsAndPlayersDoNot() {
        kill("Cow", steve, steve);
        assertEquals("Ted:2,Sam:1", record(bornZombie()).getKills());
        assertEquals("", record(steve).getKills());
    }

    @Test
    void ridersOfALivingMountAreRecordedOnce() {
        post(new EntityMountEvent(steve, new Entity(level, "Boat")));
        assertEquals("A,B", record(bornZombie()).getRiders());
    }

    @Test
    void theStudyLensReadsOutACreaturesRecordOnTheServerOnly() {
        LivingEntity cow = new LivingEntity(level, "Cow");
        level.m_7967_(cow);
        bornZombie();
        // Time becomes 48999, so the zombie is 47999 ticks old, 1 whole day of 24000; the cow,
        // which joined at 0, is 2 days old.
        level.dayTime += 47999;
        // Neither a non-lens item, a non-living target nor a client-side player cancels the click.
        assertFalse(click(steve, dirt, zombie));
        assertFalse(click(steve, lens, new Entity(level, "Boat")));
        assertFalse(click(alex, lens, new LivingEntity(alex.m_9236_(), "Pig")));
        assertTrue(click(steve, lens, zombie));
        click(steve, lens, cow);
        // Empty kill and rider lists print no line, as the cow's single line shows.
        assertEquals(List.of("Zombie was born at: (1, 64, -3) 1 days ago.", "Kills | 2 Ted, 1 Sam", "Riders | A, B", "Cow was born at: (0, 0, 0) 2 days ago."), steve.messages);
    }

    @Test
    void aRecordSurvivesSavingAndLoading() {
        LivingEntity loaded = new LivingEntity(level, "Zombie");
        ((ProvenanceCapabilityProvider) loaded.capabilities.get(0)).deserializeNBT(((ProvenanceCapabilityProvider) bornZombie().capabilities.get(0)).serializeNBT());
        // Joining at 90000 must keep the loaded spawn: 90000 - 1000 = 89000 ticks gives 3 days,
        // where a new stamp would give 0.
        level.dayTime = 90000;
        level.m_7967_(loaded);
        click(steve, lens, loaded);
        assertEquals(List.of("Zombie was born at: (1, 64, -3) 3 days ago.", "Kills | 2 Ted, 1 Sam", "Riders | A, B"), steve.messages);
    }
}
