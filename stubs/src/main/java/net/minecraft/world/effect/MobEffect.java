// Stand-in for Minecraft 26.1.
package net.minecraft.world.effect;

public class MobEffect {
    /**
     * Category, colour ignored here.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }
}
