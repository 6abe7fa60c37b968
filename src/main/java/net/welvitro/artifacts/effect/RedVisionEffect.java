/*
 * A beneficial mob effect with a dark red color that asks for an effect tick on every game tick,
 * whatever its duration or amplifier.
 */
package net.welvitro.artifacts.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class RedVisionEffect extends MobEffect {
    public RedVisionEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x880000);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
