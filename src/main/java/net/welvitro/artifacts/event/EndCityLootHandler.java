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

public class EndCityLootHandler {
    public static void initialize() {
        LootTableEvents.MODIFY.register((class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, class_7225.class_7874 registries) -> {
            // Only built-in tables are changed, as in the bastion handler.
            if (!source.isBuiltin()) return;

            // Match end city treasure table by id
            if (!class_39.field_274.equals(key)) return;

            // Single roll at 15%, in its own added pool.
            class_55.class_56 pool = new class_55.class_56()
                    .method_352(class_44.method_32448(1.0F))
                    .method_356(class_219.method_932(0.15f))
                    .method_351(class_77.method_411(ModItems.REFLECTION_CLAWS));

            tableBuilder.method_336(pool);
        });
    }
}
