// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

/**
 * Fabric defines many more vanilla ids.
 */
public final class VanillaHudElements {
    public static final Identifier HELD_ITEM_TOOLTIP = Identifier.withDefaultNamespace("held_item_tooltip");
    public static final Identifier CHAT = Identifier.withDefaultNamespace("chat");
}
