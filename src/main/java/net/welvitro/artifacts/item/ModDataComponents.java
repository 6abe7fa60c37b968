/*
 * Creates and stores BLOOD_SWORD_HITS, keyed by the mod id and "blood_sword_hits", with its
 * integer values read and written through Codec.INT.
 */
package net.welvitro.artifacts.item;

import com.mojang.serialization.Codec;

import net.welvitro.artifacts.ArtifactsMod;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ModDataComponents {
    /**
     * Stays null until initialize runs, so any code reading it must run after that call.
     */
    public static class_9331<Integer> BLOOD_SWORD_HITS;

    public static void initialize() {
        BLOOD_SWORD_HITS = class_2378.method_10230(
                class_7923.field_49658,
                class_2960.method_60655(ArtifactsMod.MOD_ID, "blood_sword_hits"),
                class_9331.<Integer>method_57873()
                        .method_57881(Codec.INT)
                        .method_57880()
        );
    }
}
