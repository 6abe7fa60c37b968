// Stand-in for Minecraft 26.1.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private final ResourceKey<Item> id;

    public Item(Properties properties) {
        // No check for an unset id, which Minecraft rejects.
        this.id = properties.id;
    }

    public String getDescriptionId() {
        Identifier identifier = id.identifier();
        return "item." + identifier.namespace() + "." + identifier.path();
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return id.identifier().toString();
    }

    public static class Properties {
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            // Ignored here, unlike Minecraft.
            return this;
        }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            // Material, damage and speed are ignored.
            return this;
        }
    }
}
