// Stand-in game for Minecraft 26.1 with Fabric: it loads the mod as Fabric does and plays the engine's side
// of each command read from standard input.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

public class Game {
    private static boolean loaded;

    private final MinecraftServer server = new MinecraftServer();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();

    public Game() {
        load();
    }

    /**
     * Once per JVM, as Fabric does: each main entrypoint of fabric.mod.json, then each client one.
     */
    @SuppressWarnings("unchecked")
    private static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        // Only stick is registered ahead of the mod, not all of Minecraft's items.
        ResourceKey<Item> stick = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace("stick"));
        Registry.register(BuiltInRegistries.ITEM, stick, new Item(new Item.Properties().setId(stick)));
        try {
            JsonObject mod = read("/fabric.mod.json", JsonObject.class);
            // Only this mod's en_us file is loaded, not every resource pack's language.
            Language.load(read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class));
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Unlike Fabric, an entrypoint given as an object, or a missing main or client array,
            // fails here.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        } catch (IOException | ReflectiveOperationException exception) {
            throw new IllegalStateException("The mod could not be loaded", exception);
        }
    }

    private static <T> T read(String path, Class<T> type) throws IOException {
        try (var reader = new InputStreamReader(Game.class.getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    public static void main(String[] args) throws IOException {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                System.out.print(game.run(line));
            }
        }
    }

    /**
     * Runs one command; returns the result, each player who acted or changed, and what the levels showed.
     */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        Map<ServerPlayer, String> before = new HashMap<>();
        players.values().forEach(player -> before.put(player, describe(player)));
        ServerPlayer actor = null;
        try {
            switch (words[0]) {
                case "join" -> {
                    if (players.containsKey(words[1])) {
                        throw new IllegalArgumentException("Already joined: " + words[1]);
                    }
                    actor = new ServerPlayer(server.getLevel(Level.OVERWORLD), new GameProfile(UUID.randomUUID(), words[1]));
                    actor.setPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    players.put(words[1], actor);
                }
                case "give" -> {
                    Item item = BuiltInRegistries.ITEM.entries().get(Identifier.parse(words[2]));
                    if (item == null) {
                        throw new IllegalArgumentException("Unknown item: " + words[2]);
                    }
                    (actor = player(words[1])).setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
                }
                case "health" -> (actor = player(words[1])).setHealth(Float.parseFloat(words[2]));
                case "use" -> out.append("result: ").append(use(actor = player(words[1]))).append('\n');
                case "attack" -> out.append("result: ").append(attack(actor = player(words[1]), player(words[2]))).append('\n');
                case "loot" -> out.append("pools: ").append(loot(words[1], words.length > 2 && words[2].equals("data_pack")).pools).append('\n');
                case "tooltip" -> tooltip(player(words[1]), words.length > 2 && words[2].equals("shift"))
                        .forEach(tooltipLine -> out.append(describe(tooltipLine)).append('\n'));
                case "hud" -> out.append("drawn: ").append(hud(player(words[1])).drawn).append('\n');
                case "tab" -> BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> out.append("tab ").append(id)
                        .append(" \"").append(tab.getDisplayName().getString()).append("\", icon ").append(tab.getIconItem().getItem())
                        .append(": ").append(tab.getDisplayItems().stream().map(stack -> stack.getHoverName().getString()).toList()).append('\n'));
                default -> out.append("Unknown command: ").append(words[0]).append('\n');
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException exception) {
            return (exception.getClass() == IllegalArgumentException.class ? exception.getMessage() : "Bad arguments: " + line) + "\n";
        }
        for (ServerPlayer player : players.values()) {
            String now = describe(player);
            out.append(player == actor || !now.equals(before.get(player)) ? now : "");
            player.messages.forEach(message -> out.append("  message: ").append(message.getString()).append('\n'));
            player.messages.clear();
        }
        for (ServerLevel level : server.getAllLevels()) {
            String dimension = level.dimension().identifier() + ": ";
            level.particles.forEach(particle -> out.append(dimension).append(particle).append('\n'));
            level.sounds.forEach(sound -> out.append(dimension).append(sound).append('\n'));
            level.particles.clear();
            level.sounds.clear();
        }
        return out.toString();
    }

    public ServerPlayer player(String name) {
        ServerPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("Unknown player: " + name);
        }
        return player;
    }

    /**
     * A right click with the main hand; refused while the held item cools down.
     */
    public String use(ServerPlayer player) {
        ItemStack stack = player.getMainHandItem();
        // A cooldown gives this text here, where Minecraft returns PASS; Fabric's UseItemCallback
        // is not fired either.
        if (player.getCooldowns().isOnCooldown(stack)) {
            return "refused, " + stack.getItem() + " is cooling down";
        }
        return "" + (stack.isEmpty() ? InteractionResult.PASS : stack.getItem().use(player.level(), player, InteractionHand.MAIN_HAND));
    }

    /**
     * A left click: the listeners in order, then 1 damage unless one answers other than PASS.
     */
    public InteractionResult attack(ServerPlayer player, ServerPlayer target) {
        for (AttackEntityCallback listener : AttackEntityCallback.EVENT.listeners()) {
            InteractionResult result = listener.interact(player, player.level(), InteractionHand.MAIN_HAND, target, null);
            if (result != InteractionResult.PASS) {
                return result;
            }
        }
        // A flat 1 damage, not the weapon's attack damage, cooldown or critical hits.
        target.hurt(new DamageSource("player"), 1.0F);
        return InteractionResult.PASS;
    }

    /**
     * Loads an empty table through the modify event, as built in or from a data pack.
     */
    public LootTable.Builder loot(String id, boolean dataPack) {
        LootTable.Builder builder = new LootTable.Builder();
        ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.parse(id));
        LootTableSource source = dataPack ? LootTableSource.DATA_PACK : LootTableSource.VANILLA;
        // The registry lookup argument is null here, where Fabric would give the registries.
        LootTableEvents.MODIFY.listeners().forEach(listener -> listener.modifyLootTable(key, builder, source, null));
        return builder;
    }

    /**
     * The held item's name, as the game starts a tooltip, then what the listeners add.
     */
    public List<Component> tooltip(ServerPlayer player, boolean shift) {
        Minecraft.getInstance().shiftDown = shift;
        ItemStack stack = player.getMainHandItem();
        List<Component> lines = new ArrayList<>();
        if (!stack.isEmpty()) {
            lines.add(stack.getHoverName());
            // Context, tooltip type and flag are null; Minecraft passes real ones and adds more
            // vanilla lines.
            ItemTooltipCallback.EVENT.listeners().forEach(listener -> listener.getTooltip(stack, null, null, lines));
        }
        return lines;
    }

    /**
     * One frame of every HUD element in order, with this player as the client's.
     */
    public GuiGraphicsExtractor hud(ServerPlayer player) {
        Minecraft.getInstance().player = player;
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
        // A fixed 320 by 240 screen and a zero partial tick; Minecraft renders to a real window
        // each frame.
        HudElementRegistry.elements().forEach(entry -> entry.element().render(graphics, runsNormally -> 0.0F));
        return graphics;
    }

    private static String describe(ServerPlayer player) {
        ItemStack held = player.getMainHandItem();
        return String.format("%s: %s (%d blocks) at %.2f %.2f %.2f, health %.1f%n  effects %s, cooldowns %s, holding %s%n",
                player.getGameProfile().name(), player.level().dimension().identifier(), player.level().blocks.size(), player.getX(), player.getY(),
                player.getZ(), player.getHealth(), player.getActiveEffects(), player.getCooldowns().cooldowns,
                held.isEmpty() ? "nothing" : held.getItem() + " " + held.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY));
    }

    /**
     * Each piece of a tooltip line that has text, with its colour and weight.
     */
    private static String describe(Component line) {
        List<Component> parts = new ArrayList<>(List.of(line));
        parts.addAll(line.getSiblings());
        List<String> pieces = new ArrayList<>();
        for (Component part : parts) {
            Style style = part.getStyle();
            if (!part.getContents().isEmpty()) {
                pieces.add("\"" + part.getContents() + "\"" + (style.color() == null ? "" : String.format(" #%08X", style.color()))
                        + (style.bold() ? " bold" : "") + (style.italic() ? " italic" : ""));
            }
        }
        return pieces.isEmpty() ? "(blank)" : String.join(", ", pieces);
    }
}
