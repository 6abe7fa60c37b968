// Stand-in for Minecraft 26.1.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BEE_STING = new SoundEvent(Identifier.withDefaultNamespace("entity.bee.sting"));
}
