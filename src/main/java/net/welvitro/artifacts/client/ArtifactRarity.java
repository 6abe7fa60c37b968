/*
 * Defines six rarity tiers. Each tier pairs a translation key with a color, and getName turns the
 * key into translatable text so the shown name comes from the language files.
 */
package net.welvitro.artifacts.client;

import net.minecraft.network.chat.Component;

public enum ArtifactRarity {
    /**
     * Each color has 0xFF in its top byte, the alpha channel of an ARGB value.
     */
    COMMON("rarity.artifacts.common", 0xFFAAAAAA),
    UNCOMMON("rarity.artifacts.uncommon", 0xFF55FF55),
    RARE("rarity.artifacts.rare", 0xFF55AAFF),
    EPIC("rarity.artifacts.epic", 0xFFCC55FF),
    LEGENDARY("rarity.artifacts.legendary", 0xFFFFAA00),
    MYTHIC("rarity.artifacts.mythic", 0xFFFF4A35);

    private final String translationKey;
    private final int color;

    ArtifactRarity(String translationKey, int color) {
        this.translationKey = translationKey;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public Component getName() {
        return Component.translatable(this.translationKey);
    }
}
