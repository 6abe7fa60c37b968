package net.welvitro.artifacts.dimension;

import java.util.UUID;

import net.welvitro.artifacts.ArtifactsMod;
import net.welvitro.artifacts.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The pocket level and the rooms in it, one per player.
 */
public class PocketDimension {
    public static final ResourceKey<Level> POCKET_DIMENSION = ResourceKey.create(
            Registries.DIMENSION,
            Identifier.fromNamespaceAndPath(ArtifactsMod.MOD_ID, "pocket_dimension")
    );

    // Rooms sit 1024 blocks apart, far more than their 9 blocks, so two rooms never meet; at most
    // 16383 cells out is about 16.8 million blocks, inside the world border.
    private static final int SPACING = 1024;
    /**
     * Cells run from -16383 to 16383 on each axis, because the remainder below keeps the sign of
     * the bits.
     */
    private static final int CELLS = 16384;
    private static final int FLOOR_Y = 64;
    // The far wall's offset from the origin on x and z, and the ceiling's above the floor.
    private static final int SIZE = 8;
    /**
     * With the floor at y 64, the ceiling sits at 69, leaving four rows of air from 65 to 68.
     */
    private static final int HEIGHT = 5;

    /**
     * The same UUID always gives the same origin: its high half picks the cell on x, its low half
     * on z.
     */
    public static BlockPos getRoomOrigin(UUID uuid) {
        int cellX = (int) (uuid.getMostSignificantBits() % CELLS);
        int cellZ = (int) (uuid.getLeastSignificantBits() % CELLS);
        // A cell of -3 gives an origin x of -3 × 1024 = -3072.
        return new BlockPos(cellX * SPACING, FLOOR_Y, cellZ * SPACING);
    }

    /**
     * Places the floor, the four walls and the ceiling of pocket blocks from the origin to
     * origin + 8 on x and z. Nothing else is touched, so it is safe to run on every entry.
     */
    public static void createRoom(ServerLevel level, BlockPos origin) {
        BlockState wall = ModBlocks.POCKET_BLOCK.defaultBlockState();

        for (int x = 0; x <= SIZE; x++) {
            for (int y = 0; y <= HEIGHT; y++) {
                for (int z = 0; z <= SIZE; z++) {
                    // Of the 9 × 6 × 9 = 486 positions, the 7 × 4 × 7 = 196 inside are skipped, so
                    // 290 blocks are set.
                    boolean shell = y == 0 || y == HEIGHT || x == 0 || x == SIZE || z == 0 || z == SIZE;
                    if (shell) {
                        level.setBlockAndUpdate(origin.offset(x, y, z), wall);
                    }
                }
            }
        }
    }
}
