// Stand-in for Minecraft 26.1.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BuiltInLootTables {
    public static final ResourceKey<LootTable> BASTION_TREASURE = chest("bastion_treasure");
    public static final ResourceKey<LootTable> END_CITY_TREASURE = chest("end_city_treasure");

    private static ResourceKey<LootTable> chest(String name) {
        return ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("chests/" + name));
    }
}
