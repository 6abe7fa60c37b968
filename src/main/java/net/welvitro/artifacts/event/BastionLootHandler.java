package net.welvitro.artifacts.event;

import net.welvitro.artifacts.item.ModItems;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_219;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_7225;
import net.minecraft.class_77;

public class BastionLootHandler {
    public static void initialize() {
        LootTableEvents.MODIFY.register((class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, class_7225.class_7874 registries) -> {
            // Skips tables replaced by data packs, so a pack's own version of the table is left
            // alone.
            if (!source.isBuiltin()) return;

            // Match bastion treasure table by id
            if (!class_39.field_24046.equals(key)) return;

            // One roll with a 25% chance, so at most one Shattered Iris per chest, in a pool added
            // beside the existing pools.
            class_55.class_56 pool = new class_55.class_56()
                    .method_352(class_44.method_32448(1.0F))
                    .method_356(class_219.method_932(0.25f))
                            .method_351(class_77.method_411(ModItems.SHATTERED_IRIS));

            tableBuilder.method_336(pool);
        });
    }
}
