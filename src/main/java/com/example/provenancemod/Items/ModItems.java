/*
 * Declares the mod's items under "provenancemod"; STUDY_LENS holds no Item until ITEMS is
 * registered on a bus, and get() before then fails.
 */
package com.example.provenancemod.Items;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "provenancemod");

    public static final RegistryObject<Item> STUDY_LENS = ITEMS.register("study_lens", () -> new Item(new Item.Properties()));
}
