/*
 * Server-and-common entry point that registers blocks, items, effects and the three event handlers
 * in a fixed sequence when the mod loads, then logs to standard output. Items are registered after
 * blocks, and the handlers are registered after items and effects.
 */
package net.welvitro.artifacts;

import net.welvitro.artifacts.block.ModBlocks;
import net.welvitro.artifacts.effect.ModEffects;
import net.welvitro.artifacts.event.BastionLootHandler;
import net.welvitro.artifacts.event.BloodSwordAttackHandler;
import net.welvitro.artifacts.event.EndCityLootHandler;
import net.welvitro.artifacts.item.ModItems;
import net.fabricmc.api.ModInitializer;

public class ArtifactsMod implements ModInitializer {
    public static final String MOD_ID = "artifacts";


    @Override
    public void onInitialize() {
        ModBlocks.initialize();
        ModItems.initialize();
        ModEffects.initialize();
        BloodSwordAttackHandler.initialize();
        BastionLootHandler.initialize();
        EndCityLootHandler.initialize();

        System.out.println("Artifacts mod loaded!");
    }
}
