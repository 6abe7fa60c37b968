// Stand-in for Minecraft 26.1.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient,
        boolean visible) {
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    @Override
    public String toString() {
        // Minecraft's own toString uses another format.
        return effect.key().identifier() + " " + duration + " ticks level " + (amplifier + 1);
    }
}
