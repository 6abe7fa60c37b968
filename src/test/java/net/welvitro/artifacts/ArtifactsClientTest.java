/*
 * Checks what a player of the mod sees on the client by driving a Game with text commands such as
 * "join Alice 0 64 0" and "give Alice artifacts:wraiths_grasp". JUnit builds a new instance for
 * each test, so every test starts from a fresh Game with Alice already joined. Tooltips are read
 * as plain strings, with the shift flag choosing the detailed form. HUD checks compare the Fill
 * and Text records a hud call collected, not pixels.
 */
package net.welvitro.artifacts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import net.welvitro.artifacts.item.ModItems;
import net.minecraft.client.gui.GuiGraphicsExtractor.Fill;
import net.minecraft.client.gui.GuiGraphicsExtractor.Text;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import standin.Game;

/**
 * The mod's client side: the creative tab, tooltips and HUD, as the stand-in game shows them.
 */
class ArtifactsClientTest {
    private final Game game = new Game();
    /**
     * Declared after game because join uses game, and field initialisers run in declaration order,
     * so swapping the two lines would meet a null game.
     */
    private final ServerPlayer alice = join("Alice");

    private ServerPlayer join(String name) {
        game.run("join " + name + " 0 64 0");
        return game.player(name);
    }

    private List<String> tooltip(String item, boolean shift) {
        game.run("give Alice artifacts:" + item);
        return game.tooltip(alice, shift).stream().map(Component::getString).toList();
    }

    @Test
    void creativeTabShowsTheFiveArtifactsInOrder() {
        assertEquals("Artifacts " + ModItems.SHATTERED_IRIS, ModItems.ARTIFACTS_TAB.getDisplayName().getString() + " "
                + ModItems.ARTIFACTS_TAB.getIconItem().getItem());
        assertEquals("[artifacts:shattered_iris, artifacts:reflection_claws, artifacts:wraiths_grasp, artifacts:blood_sword, "
                + "artifacts:pocket_dimension]", ModItems.ARTIFACTS_TAB.getDisplayItems().stream().map(stack -> stack.getItem()).toList().toString());
    }

    @Test
    void tooltipsShowTheRarityInItsColourAndDetailsOnlyWithShift() {
        // Each entry packs the item id, the rarity name and the ARGB colour. For "blood_sword Rare
        // #FF55AAFF" the split keeps "blood_sword", and the format below rebuilds the whole entry
        // from the tooltip.
        for (String rarity : List.of("shattered_iris Mythic #FFFF4A35", "reflection_claws Uncommon #FF55FF55",
                "wraiths_grasp Epic #FFCC55FF", "blood_sword Rare #FF55AAFF", "pocket_dimension Legendary #FFFFAA00")) {
            String item = rarity.split(" ")[0];
            game.run("give Alice artifacts:" + item);
            List<Component> lines = game.tooltip(alice, false);
            Component name = lines.get(2).getSiblings().get(2);
            assertEquals(rarity, String.format("%s %s #%08X", item, name.getString(), name.getStyle().color()));
            assertEquals(name.getStyle().color(), lines.get(0).getStyle().color());
        }
        assertEquals(List.of("Wraith's Grasp", "Artifact", "Rarity: Epic", "", "Casts a green beam along your gaze.",
                "Hold Shift for details"), tooltip("wraiths_grasp", false));
        // subList(5, 11) takes six lines and excludes 11; with shift these follow the description
        // where the hint stood. The cooldown matches the 175 ticks in the server test: 175 / 20 =
        // 8.75 seconds.
        assertEquals(List.of("--------------------", "Ability", "Use: cast the beam", "Poison II for 5 seconds to all it touches",
                "Range: 15 blocks", "Cooldown: 8.75 seconds"), tooltip("wraiths_grasp", true).subList(5, 11));
        assertEquals(List.of("", "Unbound: the first to use it owns it", "Hold Shift for details"),
                tooltip("pocket_dimension", false).subList(5, 8));
    }

    @Test
    void everyTranslationKeyResolves() {
        for (String item : List.of("shattered_iris", "reflection_claws", "wraiths_grasp", "blood_sword", "pocket_dimension")) {
            // Language returns the key itself when it has no entry, so any unresolved key would
            // show as raw text containing "artifacts.".
            tooltip(item, false).forEach(line -> assertFalse(line.contains("artifacts."), line));
            tooltip(item, true).forEach(line -> assertFalse(line.contains("artifacts."), line));
        }
        game.use(alice);
        game.tooltip(alice, true).forEach(line -> assertFalse(line.getString().contains("artifacts."), line.getString()));
        for (String key : List.of("block.artifacts.pocket_block", "effect.artifacts.red_vision", "rarity.artifacts.common")) {
            assertFalse(Component.translatable(key).getString().equals(key), key);
        }
    }

    @Test
    void hudNamesTheHeldItemInRarityColourOrWhiteButNotAnEmptyHandOrCooldown() {
        assertEquals(List.of(), game.hud(alice).drawn);
        game.run("give Alice artifacts:shattered_iris");
        // The x values fit text centred on the 320-wide screen with Font's 6 pixels per character:
        // "Shattered Iris" is 14 characters, or 84 pixels, and (320 - 84) / 2 = 118. "Stick" is 30
        // pixels, which gives 145.
        assertEquals(List.of(new Text("Shattered Iris", 118, 181, 0xFFFF4A35, true)), game.hud(alice).drawn);
        game.run("give Alice minecraft:stick");
        assertEquals(List.of(new Text("Stick", 145, 181, 0xFFFFFFFF, true)), game.hud(alice).drawn);
        // Raising tickCount to 40 while the stick is still held clears the label, so the label
        // depends on the player's tick count and not on the held item alone.
        alice.tickCount = 40;
        assertEquals(List.of(), game.hud(alice).drawn);
        game.run("give Alice artifacts:wraiths_grasp");
        game.use(alice);
        assertEquals(List.of(), game.hud(alice).drawn);
    }

    @Test
    void redVisionOverlayFillsTheScreenTwiceOnlyWhileTheEffectLasts() {
        game.run("give Alice artifacts:shattered_iris");
        game.use(alice);
        // Both fills cover the whole 320 by 240 screen. Bob joins without using the iris and gets
        // none, so the overlay follows each player's own effect.
        assertEquals(List.of(new Fill(0, 0, 320, 240, 0x1F520006), new Fill(0, 0, 320, 240, 0x0DFF0000)), game.hud(alice).drawn);
        assertEquals(List.of(), game.hud(join("Bob")).drawn);
    }
}
