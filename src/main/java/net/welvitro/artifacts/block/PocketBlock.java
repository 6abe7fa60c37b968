/*
 * Block subclass that adds no behaviour of its own and passes its properties straight to Block.
 */
package net.welvitro.artifacts.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PocketBlock extends Block {

    public PocketBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
