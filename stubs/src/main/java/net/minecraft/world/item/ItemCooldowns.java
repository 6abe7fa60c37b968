// Stand-in for Minecraft 26.1.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ticks left by item; the stand-in game does not run ticks, so a cooldown stays.
 */
public class ItemCooldowns {
    public final Map<Item, Integer> cooldowns = new LinkedHashMap<>();

    public void addCooldown(ItemStack stack, int ticks) {
        cooldowns.put(stack.getItem(), ticks);
    }

    public boolean isOnCooldown(ItemStack stack) {
        return cooldowns.containsKey(stack.getItem());
    }
}
