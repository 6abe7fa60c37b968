// Stand-in for Minecraft 26.1.
package net.minecraft.world.item;

public final class ToolMaterial {
    public static final ToolMaterial IRON = new ToolMaterial();
}
