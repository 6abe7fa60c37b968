/*
 * Moves a player between their current world and a personal room in the pocket dimension. The
 * first use binds the stack to that player, and later uses by anyone else are refused. Entering
 * records the player's position and dimension in the stack's custom data. Using the item inside
 * the pocket dimension reads that data back to return the player. All stored values share one
 * custom data tag, read through getData and rewritten by the two setters.
 */
package net.welvitro.artifacts.item;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.welvitro.artifacts.dimension.PocketDimension;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class PocketDimensionItem extends Item {

    private static final String OWNER_UUID = "OwnerUUID";
    private static final String OWNER_NAME = "OwnerName";
    private static final String RETURN_X = "ReturnX";
    private static final String RETURN_Y = "ReturnY";
    private static final String RETURN_Z = "ReturnZ";
    private static final String RETURN_DIMENSION = "ReturnDimension";

    public PocketDimensionItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client only reports success so the hand swing plays; binding and teleporting happen
        // on the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.PASS;
        }

        ItemStack stack = serverPlayer.getItemInHand(hand);
        UUID ownerUUID = getOwner(stack);

        // Unbound stacks, including ones whose stored UUID fails to parse, are bound to whoever
        // uses them, and the same use then goes on to teleport.
        if (ownerUUID == null) {
            ownerUUID = serverPlayer.getUUID();
            setOwner(stack, ownerUUID, serverPlayer.getGameProfile().name());
            serverPlayer.sendSystemMessage(Component.literal("Pocket Dimension bound to you."));
        }

        if (!ownerUUID.equals(serverPlayer.getUUID())) {
            serverPlayer.sendSystemMessage(Component.literal("This Pocket Dimension belongs to another soul."));
            return InteractionResult.FAIL;
        }

        MinecraftServer server = serverPlayer.level().getServer();
        if (server == null) {
            return InteractionResult.FAIL;
        }

        // Used inside the pocket dimension, the item sends the player back instead of entering
        // again.
        if (serverPlayer.level().dimension().equals(PocketDimension.POCKET_DIMENSION)) {
            ServerLevel returnLevel = getReturnLevel(stack, server);

            // If the server cannot find the stored dimension, the result is null and the use
            // fails, leaving the player where they are.
            if (returnLevel == null) {
                return InteractionResult.FAIL;
            }

            CompoundTag data = getData(stack);
            // Missing coordinates fall back to (0.5, 100.0, 0.5), the middle of block column 0,0
            // at height 100.
            double x = data.getDouble(RETURN_X).orElse(0.5);
            double y = data.getDouble(RETURN_Y).orElse(100.0);
            double z = data.getDouble(RETURN_Z).orElse(0.5);

            // An empty relative set makes all coordinates absolute; the player's yaw and pitch are
            // kept.
            serverPlayer.teleportTo(
                    returnLevel,
                    x,
                    y,
                    z,
                    Set.of(),
                    serverPlayer.getYRot(),
                    serverPlayer.getXRot(),
                    false
            );

            return InteractionResult.SUCCESS;
        }

        // Saved before teleporting, while the player still stands at the spot they should come
        // back to.
        saveReturnLocation(stack, serverPlayer);

        ServerLevel pocketLevel = server.getLevel(PocketDimension.POCKET_DIMENSION);
        if (pocketLevel == null) {
            return InteractionResult.FAIL;
        }

        // The room position comes from the user's UUID, which the owner check has made equal to
        // the bound owner.
        BlockPos roomOrigin = PocketDimension.getRoomOrigin(serverPlayer.getUUID());
        PocketDimension.createRoom(pocketLevel, roomOrigin);

        // Puts the player in the middle of the block four along each horizontal axis from the
        // origin, one block above it; for example, origin (0, 64, 0) gives (4.5, 65, 4.5).
        serverPlayer.teleportTo(
                pocketLevel,
                roomOrigin.getX() + 4.5,
                roomOrigin.getY() + 1,
                roomOrigin.getZ() + 4.5,
                Set.of(),
                serverPlayer.getYRot(),
                serverPlayer.getXRot(),
                false
        );

        return InteractionResult.SUCCESS;
    }

    /**
     * Returns null when the UUID entry is absent or is not a valid UUID string, and use treats
     * that as unbound.
     */
    private static UUID getOwner(ItemStack stack) {
        CompoundTag tag = getData(stack);
        Optional<String> uuid = tag.getString(OWNER_UUID);

        if (uuid.isEmpty()) {
            return null;
        }

        try {
            return UUID.fromString(uuid.get());
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    public static boolean hasOwner(ItemStack stack) {
        return getOwner(stack) != null;
    }

    /**
     * Returns an empty string for a stack that was never bound.
     */
    public static String getOwnerName(ItemStack stack) {
        CompoundTag tag = getData(stack);
        return tag.getString(OWNER_NAME).orElse("");
    }

    /**
     * Edits go to the tag from copyTag and reach the stack only through stack.set, so other custom
     * data entries are kept.
     */
    private static void setOwner(ItemStack stack, UUID uuid, String name) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();

        tag.putString(OWNER_UUID, uuid.toString());
        tag.putString(OWNER_NAME, name);

        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    private static void saveReturnLocation(ItemStack stack, ServerPlayer player) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();

        // Overwrites any earlier return point, so only the latest entry is remembered.
        tag.putDouble(RETURN_X, player.getX());
        tag.putDouble(RETURN_Y, player.getY());
        tag.putDouble(RETURN_Z, player.getZ());
        // stored as a plain identifier so getReturnLevel can parse it back
        tag.putString(RETURN_DIMENSION, player.level().dimension().identifier().toString());

        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    private static ServerLevel getReturnLevel(ItemStack stack, MinecraftServer server) {
        CompoundTag tag = getData(stack);
        Optional<String> dimensionText = tag.getString(RETURN_DIMENSION);

        // A stack with no saved dimension, or one that fails to parse, returns to the overworld.
        if (dimensionText.isEmpty()) {
            return server.getLevel(Level.OVERWORLD);
        }

        try {
            Identifier identifier = Identifier.parse(dimensionText.get());
            ResourceKey<Level> dimensionKey = ResourceKey.create(Registries.DIMENSION, identifier);
            return server.getLevel(dimensionKey);
        } catch (Exception exception) {
            return server.getLevel(Level.OVERWORLD);
        }
    }

    /**
     * Gives an empty tag when the stack has no custom data, so callers can read keys without a
     * null check.
     */
    private static CompoundTag getData(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);

        if (customData == null) {
            return new CompoundTag();
        }

        return customData.copyTag();
    }
}
