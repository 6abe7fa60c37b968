// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.Identifier;

/**
 * The HUD elements in drawing order, starting with the vanilla ones (which draw nothing here).
 */
public final class HudElementRegistry {
    public record Entry(Identifier id, HudElement element) {
    }

    /**
     * Only two vanilla layers here; Fabric orders every vanilla HUD layer.
     */
    private static final List<Entry> ELEMENTS = new ArrayList<>(List.of(
            new Entry(VanillaHudElements.HELD_ITEM_TOOLTIP, (guiGraphics, tickCounter) -> { }),
            new Entry(VanillaHudElements.CHAT, (guiGraphics, tickCounter) -> { })));

    public static List<Entry> elements() {
        return ELEMENTS;
    }

    public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
        int index = indexOf(id);
        ELEMENTS.set(index, new Entry(id, replacer.apply(ELEMENTS.get(index).element())));
    }

    public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        ELEMENTS.add(indexOf(beforeThis), new Entry(id, element));
    }

    private static int indexOf(Identifier id) {
        for (int i = 0; i < ELEMENTS.size(); i++) {
            if (ELEMENTS.get(i).id().equals(id)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No HUD element " + id);
    }
}
