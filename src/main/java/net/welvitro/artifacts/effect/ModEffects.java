/*
 * Registers the red vision mob effect under the artifacts namespace and keeps its holder so effect
 * instances can refer to it.
 */
package net.welvitro.artifacts.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;

public class ModEffects {
    public static final Holder<MobEffect> RED_VISION = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            Identifier.fromNamespaceAndPath("artifacts", "red_vision"),
            new RedVisionEffect()
    );

    /**
     * Has no body; calling it loads the class, which runs the static registration above.
     */
    public static void initialize() {
    }
}
