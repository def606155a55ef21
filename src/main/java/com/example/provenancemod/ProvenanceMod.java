/*
 * Mod entry point; its constructor hands the item register to the mod bus, which must happen
 * before STUDY_LENS.get() is called.
 */
package com.example.provenancemod;

import com.example.provenancemod.Items.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("provenancemod")
public class ProvenanceMod {

    public ProvenanceMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
    }
}
