/*
 * Appends a one-roll pool to the vanilla end city treasure table when it loads, so each such chest
 * has a 15% chance of also holding REFLECTION_CLAWS. Only loads that happen after initialize
 * registers the callback are affected.
 */
package net.welvitro.artifacts.event;

import net.welvitro.artifacts.item.ModItems;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public class EndCityLootHandler {
    public static void initialize() {
        LootTableEvents.MODIFY.register((ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, HolderLookup.Provider registries) -> {
            if (!source.isBuiltin()) return;

            // Match end city treasure table by id
            if (!BuiltInLootTables.END_CITY_TREASURE.equals(key)) return;

            LootPool.Builder pool = new LootPool.Builder()
                    .setRolls(ConstantValue.exactly(1.0F))
                    .when(LootItemRandomChanceCondition.randomChance(0.15f))
                    .add(LootItem.lootTableItem(ModItems.REFLECTION_CLAWS));

            tableBuilder.withPool(pool);
        });
    }
}
