/*
 * Adds an extra loot pool to the vanilla bastion treasure chest table when Fabric loads it, so
 * each such chest has a 25% chance to also hold SHATTERED_IRIS on top of its normal loot.
 * initialize must run during mod setup, before loot tables load, because the callback only acts
 * when the modify event fires.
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

public class BastionLootHandler {
    public static void initialize() {
        LootTableEvents.MODIFY.register((ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, HolderLookup.Provider registries) -> {
            // Tables supplied or replaced by data packs are skipped, so an overridden bastion
            // table gets no extra pool.
            if (!source.isBuiltin()) return;

            // Match bastion treasure table by id
            if (!BuiltInLootTables.BASTION_TREASURE.equals(key)) return;

            LootPool.Builder pool = new LootPool.Builder()
                    .setRolls(ConstantValue.exactly(1.0F))
                    .when(LootItemRandomChanceCondition.randomChance(0.25f))
                            .add(LootItem.lootTableItem(ModItems.SHATTERED_IRIS));

            tableBuilder.withPool(pool);
        });
    }
}
