// Stand-in for Minecraft 26.1.
package net.minecraft.core.particles;

/**
 * Scale is kept as given; Minecraft clamps it to 0.01 to 4.
 */
public record DustParticleOptions(int color, float scale) {
    @Override
    public String toString() {
        return String.format("dust #%06X scale %.1f", color & 0xFFFFFF, scale);
    }
}
