/*
 * A plain item subclass for the blood sword with no added behavior.
 */
package net.welvitro.artifacts.item;

import net.minecraft.world.item.Item;

public class BloodSwordItem extends Item {

    public BloodSwordItem(Properties properties) {
        super(properties);
    }
}
