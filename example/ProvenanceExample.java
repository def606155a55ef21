/*
 * Plays the mod without a game: constructing ProvenanceMod fills the item register, the three
 * handler classes go on the global bus, and events are posted in story order. An item in a
 * zombie's hand is posted as crafted by Steve, the zombie kills a villager and is ridden, and the
 * item's tag is printed; then Steve clicks the zombie with the Study Lens and his chat lines are
 * printed.
 */
import com.example.provenancemod.Entities.EntityEvents;
import com.example.provenancemod.Items.*;
import com.example.provenancemod.ProvenanceMod;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.*;

// Does the host's part, then plays a short scene through events.
public class ProvenanceExample {
    public static void main(String[] args) {
        new ProvenanceMod();
        var bus = MinecraftForge.EVENT_BUS;
        for (Class<?> subscriber : List.of(EntityEvents.class, CraftingEvents.class, InventoryTracker.class)) bus.register(subscriber);

        Level level = new Level(false);
        Player steve = new Player(level, "Steve");
        LivingEntity zombie = new LivingEntity(level, "Zombie");
        zombie.pos = new BlockPos(12, 64, -30);
        // The join event is posted while the time is still 0 and the position is set, so listeners
        // see both.
        level.m_7967_(zombie);
        zombie.mainHand = new ItemStack(new Item(new Item.Properties().m_41487_(1)), 1);
        bus.post(new PlayerEvent.ItemCraftedEvent(steve, zombie.mainHand));
        level.dayTime = 60000;
        bus.post(new LivingDeathEvent(new LivingEntity(level, "Villager"), new DamageSource(zombie, zombie)));
        bus.post(new EntityMountEvent(new LivingEntity(level, "Baby Zombie"), zombie));
        System.out.println("The zombie's sword after a kill: " + zombie.mainHand.m_41784_());

        steve.mainHand = new ItemStack(ModItems.STUDY_LENS.get(), 1);
        bus.post(new PlayerInteractEvent.EntityInteract(steve, zombie));
        System.out.println("Study Lens on the zombie:\n  " + String.join("\n  ", steve.messages));
    }
}
