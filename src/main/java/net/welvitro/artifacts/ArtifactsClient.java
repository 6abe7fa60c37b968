/*
 * Registers client-only behaviour for the mod's five artifact items and one status effect:
 * rarity-coloured tooltip names and extra tooltip sections, a replacement for the held-item name
 * shown above the hotbar, and a pulsing red screen tint. Tooltip building runs from the callback
 * through getArtifactRarity and one per-item method, which all share the same helpers in a fixed
 * order: header, description, optional owner block, then hint or details. The HUD name renderer
 * keeps lastHeldItem and heldSinceTick as static state across frames to time its fade. Nothing is
 * hooked up until onInitializeClient runs.
 */
package net.welvitro.artifacts;

import java.util.List;

import net.welvitro.artifacts.client.ArtifactRarity;
import net.welvitro.artifacts.effect.ModEffects;
import net.welvitro.artifacts.item.ModItems;
import net.welvitro.artifacts.item.PocketDimensionItem;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ArtifactsClient implements ClientModInitializer {
    /**
     * Tooltip text colours packed as ARGB with an opaque top byte and passed to withColor by the
     * helper methods below.
     */
    private static final int ARTIFACT_TYPE = 0xFF80758C;
    private static final int DESCRIPTION = 0xFFE65A61;
    private static final int DETAIL = 0xFFB0B0B0;
    private static final int MUTED = 0xFF707078;
    private static final int OWNER = 0xFFB8C4CC;
    private static final int ABILITY = 0xFFD0D0D0;
    private static final int SEPARATOR = 0xFF44364D;
    // The main-hand item last seen on the HUD and the player tick at which it was first seen.
    private static Item lastHeldItem;
    private static int heldSinceTick;

    @Override
    public void onInitializeClient() {
        // Index 0 is recoloured before any lines are appended, so it still points at the name
        // line. The isEmpty guard keeps set(0) from throwing on an empty list.
        ItemTooltipCallback.EVENT.register((stack, context, tooltipType, lines) -> {
            ArtifactRarity rarity = getArtifactRarity(stack);
            if (rarity != null && !lines.isEmpty()) {
                lines.set(0, stack.getHoverName().copy().withStyle(style -> style.withColor(rarity.getColor())));
            }

            // Each stack matches at most one of these items, so at most one artifact section is
            // appended. Other items get no added lines.
            if (stack.is(ModItems.SHATTERED_IRIS)) {
                addShatteredIrisTooltip(lines);
            } else if (stack.is(ModItems.BLOOD_SWORD)) {
                addBloodSwordTooltip(lines);
            } else if (stack.is(ModItems.WRAITHS_GRASP)) {
                addWraithsGraspTooltip(lines);
            } else if (stack.is(ModItems.REFLECTION_CLAWS)) {
                addReflectionClawsTooltip(lines);
            } else if (stack.is(ModItems.POCKET_DIMENSION)) {
                addPocketDimensionTooltip(stack, lines);
            }
        });

        // The vanilla renderer passed in is ignored, so the default held-item name is never drawn.
        // Items that are not artifacts are drawn by renderVanillaHeldItemName instead.
        HudElementRegistry.replaceElement(VanillaHudElements.HELD_ITEM_TOOLTIP,
            vanillaRenderer -> ArtifactsClient::renderHeldItemName);
        // Attached before the chat layer so the tint is drawn beneath chat text.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT,
            Identifier.fromNamespaceAndPath(ArtifactsMod.MOD_ID, "red_vision"), ArtifactsClient::renderRedVision);

        System.out.println("Artifacts client loaded!");
    }

    /**
     * Draws the main-hand item name for 40 ticks after it changes, fading over the last 10; nothing
     * is drawn without a player or gui, for an empty hand, or while the item is on cooldown.
     */
    private static void renderHeldItemName(GuiGraphicsExtractor guiGraphics, DeltaTracker tickCounter) {
        var mc = Minecraft.getInstance();
        if (mc.player == null) {
            return;
        }
        if (mc.gui == null) {
            return;
        }

        ItemStack stack = mc.player.getMainHandItem();
        // lastHeldItem starts as null, so the first frame records the current item and tick. A
        // tick count below the stored tick also restarts the timer, which prevents a stale start
        // tick from stretching the display time.
        if (stack.getItem() != lastHeldItem || mc.player.tickCount < heldSinceTick) {
            lastHeldItem = stack.getItem();
            heldSinceTick = mc.player.tickCount;
        }
        // For example, 0 ticks after a change gives 40*256/10 = 1024, clamped to 255. At 35 ticks
        // it gives 5*256/10 = 128, and at 40 ticks it gives 0, so drawing stops.
        int alpha = Math.min(255, (heldSinceTick + 40 - mc.player.tickCount) * 256 / 10);
        if (stack.isEmpty() || alpha <= 0) {
            return;
        }
        // Only the cooldown check suppresses the name. Once the cooldown ends, the name can show
        // again if the 40-tick window has not run out.
        if (mc.player.getCooldowns().isOnCooldown(stack)) {
            return;
        }

        ArtifactRarity rarity = getArtifactRarity(stack);
        if (rarity == null) {
            renderVanillaHeldItemName(guiGraphics, stack, alpha);
            return;
        }

        Component name = stack.getHoverName();
        // Shifts bind tighter than & and | here, so this is (alpha << 24) | (rarity colour's RGB).
        // Any alpha already in the rarity colour is replaced.
        int color = alpha << 24 | rarity.getColor() & 0xFFFFFF;

        var font = mc.font;
        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();
        int textWidth = font.width(name);
        int x = (screenWidth - textWidth) / 2;
        // This is the same position the fallback method uses, so switching between artifact and
        // plain items does not move the text.
        int y = screenHeight - 59;

        guiGraphics.text(font, name, x, y, color, true);
    }

    /**
     * Draws the name in white with the fading alpha, using the same centring and height as the
     * artifact path.
     */
    private static void renderVanillaHeldItemName(GuiGraphicsExtractor guiGraphics, ItemStack stack, int alpha) {
        var mc = Minecraft.getInstance();
        var font = mc.font;
        Component name = stack.getHoverName();
        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();
        int textWidth = font.width(name);
        int x = (screenWidth - textWidth) / 2;
        int y = screenHeight - 59;

        guiGraphics.text(font, name, x, y, alpha << 24 | 0xFFFFFF, true);
    }

    /**
     * Maps each artifact item to a fixed rarity. A null result tells both callers to use default
     * behaviour: no recolouring in the tooltip and plain white text on the HUD.
     */
    private static ArtifactRarity getArtifactRarity(ItemStack stack) {
        if (stack.is(ModItems.SHATTERED_IRIS)) {
            return ArtifactRarity.MYTHIC;
        }
        if (stack.is(ModItems.BLOOD_SWORD)) {
            return ArtifactRarity.RARE;
        }
        if (stack.is(ModItems.WRAITHS_GRASP)) {
            return ArtifactRarity.EPIC;
        }
        if (stack.is(ModItems.REFLECTION_CLAWS)) {
            return ArtifactRarity.UNCOMMON;
        }
        if (stack.is(ModItems.POCKET_DIMENSION)) {
            return ArtifactRarity.LEGENDARY;
        }
        return null;
    }

    private static void renderRedVision(GuiGraphicsExtractor guiGraphics, DeltaTracker tickCounter) {
        var mc = Minecraft.getInstance();
        if (mc.player == null || !mc.player.hasEffect(ModEffects.RED_VISION)) {
            return;
        }

        // Adding the partial tick makes the waves advance between game ticks, so the tint changes
        // smoothly on every frame.
        float time = mc.player.tickCount + tickCounter.getGameTimeDeltaPartialTick(false);
        // pulse runs from 0 to 1. heartbeat clamps the negative half of a faster sine to 0, giving
        // short beats separated by flat gaps.
        float pulse = (float) ((Math.sin(time * 0.12F) + 1.0D) * 0.5D);
        float heartbeat = Math.max(0.0F, (float) Math.sin(time * 0.32F));
        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();
        int baseAlpha = 22 + (int) (pulse * 18.0F);
        int heartbeatAlpha = (int) (heartbeat * 18.0F);
        // baseAlpha ranges from 22 to 40 and heartbeatAlpha from 0 to 18, and the sum is capped at
        // 75.
        int alpha = Math.min(75, baseAlpha + heartbeatAlpha);
        int redColor = (alpha << 24) | 0x0052_0006;

        // Two full-screen fills are blended on top of each other. The second fill's alpha ranges
        // from 8 to 18 and follows only the slow pulse.
        guiGraphics.fill(0, 0, width, height, redColor);

        int pulseAlpha = 8 + (int) (pulse * 10.0F);
        int pulseColor = (pulseAlpha << 24) | 0x00FF_0000;
        guiGraphics.fill(0, 0, width, height, pulseColor);
    }

    private static void addShatteredIrisTooltip(List<Component> lines) {
        addHeader(lines, ArtifactRarity.MYTHIC);
        addDescription(lines, "item.artifacts.shattered_iris.description");

        addShiftHintOrDetails(lines,
            "item.artifacts.shattered_iris.ability",
            "item.artifacts.shattered_iris.effects",
            "item.artifacts.shattered_iris.duration",
            "item.artifacts.shattered_iris.cooldown");
    }

    private static void addBloodSwordTooltip(List<Component> lines) {
        addHeader(lines, ArtifactRarity.RARE);
        addDescription(lines, "item.artifacts.blood_sword.description");

        addShiftHintOrDetails(lines,
            "item.artifacts.blood_sword.ability",
            "item.artifacts.blood_sword.healing");
    }

    private static void addWraithsGraspTooltip(List<Component> lines) {
        addHeader(lines, ArtifactRarity.EPIC);
        addDescription(lines, "item.artifacts.wraiths_grasp.description");

        addShiftHintOrDetails(lines,
            "item.artifacts.wraiths_grasp.ability",
            "item.artifacts.wraiths_grasp.poison",
            "item.artifacts.wraiths_grasp.range",
            "item.artifacts.wraiths_grasp.cooldown");
    }

    private static void addReflectionClawsTooltip(List<Component> lines) {
        addHeader(lines, ArtifactRarity.UNCOMMON);
        addDescription(lines, "item.artifacts.reflection_claws.description");

        addShiftHintOrDetails(lines,
            "item.artifacts.reflection_claws.ability",
            "item.artifacts.reflection_claws.range",
            "item.artifacts.reflection_claws.effects",
            "item.artifacts.reflection_claws.cooldown");
    }

    private static void addPocketDimensionTooltip(ItemStack stack, List<Component> lines) {
        addHeader(lines, ArtifactRarity.LEGENDARY);
        addDescription(lines, "item.artifacts.pocket_dimension.description");
        // The owner block goes between the description and the shift section, so Pocket Dimension
        // tooltips show binding state without needing shift.
        addPocketOwner(stack, lines);
        addShiftHintOrDetails(lines,
            "item.artifacts.pocket_dimension.ability",
            "item.artifacts.pocket_dimension.return");
    }

    /**
     * Appends three lines: a bold type label, the rarity label followed by the rarity name in its
     * own colour, and an empty spacer line.
     */
    private static void addHeader(List<Component> lines, ArtifactRarity rarity) {
        lines.add(Component.translatable("item.artifacts.artifact_type")
            .withStyle(style -> style.withColor(ARTIFACT_TYPE).withBold(true)));

        Component rarityLabel = Component.translatable("item.artifacts.rarity")
            .withStyle(style -> style.withColor(MUTED));
        Component rarityName = rarity.getName().copy()
            .withStyle(style -> style.withColor(rarity.getColor()).withBold(true));
        lines.add(Component.empty()
            .append(rarityLabel)
            .append(Component.literal(" "))
            .append(rarityName));
        lines.add(Component.empty());
    }

    private static void addDescription(List<Component> lines, String key) {
        lines.add(Component.translatable(key)
            .withStyle(style -> style.withColor(DESCRIPTION).withItalic(true)));
    }

    /**
     * Adds a blank spacer first. An unbound stack then gets one muted line, and a bound stack gets
     * an owner line filled with the stored owner name plus a bound note.
     */
    private static void addPocketOwner(ItemStack stack, List<Component> lines) {
        lines.add(Component.empty());

        if (!PocketDimensionItem.hasOwner(stack)) {
            lines.add(Component.translatable("item.artifacts.pocket_dimension.unbound")
                .withStyle(style -> style.withColor(MUTED).withItalic(true)));
            return;
        }

        String owner = PocketDimensionItem.getOwnerName(stack);
        lines.add(Component.translatable("item.artifacts.pocket_dimension.owner", owner)
            .withStyle(style -> style.withColor(OWNER).withBold(true)));
        lines.add(Component.translatable("item.artifacts.pocket_dimension.bound")
            .withStyle(style -> style.withColor(MUTED)));
    }

    /**
     * Shift state is read while the tooltip is being built. Without shift, only the hint line is
     * added. With shift, a separator and an ability heading are added, then one line per key in
     * the order given.
     */
    private static void addShiftHintOrDetails(List<Component> lines, String... detailKeys) {
        if (!Minecraft.getInstance().hasShiftDown()) {
            lines.add(Component.translatable("item.artifacts.hold_shift")
                .withStyle(style -> style.withColor(MUTED).withItalic(true)));
            return;
        }

        addSeparator(lines);
        lines.add(Component.translatable("item.artifacts.ability")
            .withStyle(style -> style.withColor(ABILITY).withBold(true)));

        for (String detailKey : detailKeys) {
            lines.add(Component.translatable(detailKey)
                .withStyle(style -> style.withColor(DETAIL)));
        }
    }

    private static void addSeparator(List<Component> lines) {
        lines.add(Component.translatable("item.artifacts.separator")
            .withStyle(style -> style.withColor(SEPARATOR)));
    }
}
