package net.welvitro.artifacts.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * As in ModItems, the key is declared above the block that uses it.
 */
public class ModBlocks {

    /**
     * Static fields are set in textual order, so this key must stay above POCKET_BLOCK; placed
     * below it, setId and register would both get null.
     */
    public static final ResourceKey<Block> POCKET_BLOCK_KEY =
            ResourceKey.create(
                    Registries.BLOCK,
                    Identifier.fromNamespaceAndPath("artifacts", "pocket_block")
            );

    /**
     * Bedrock-like strength: a destroy time of -1 cannot be broken, so the walls of a pocket room
     * hold.
     */
    public static final Block POCKET_BLOCK =
            Registry.register(
                    BuiltInRegistries.BLOCK,
                    POCKET_BLOCK_KEY,
                    new PocketBlock(
                            BlockBehaviour.Properties.of()
                                    .setId(POCKET_BLOCK_KEY)
                                    .strength(-1.0F, 3600000.0F)
                    )
            );

    /**
     * Empty: calling it loads the class, which registers the block above.
     */
    public static void initialize() {
    }
}
