// Stand-in for Minecraft 26.1.
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
}
