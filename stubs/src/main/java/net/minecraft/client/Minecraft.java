// Stand-in for Minecraft 26.1.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player player;
    public Gui gui = new Gui();
    public final Font font = new Font();
    public boolean shiftDown;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Reads this field, not the keyboard as Minecraft does.
     */
    public boolean hasShiftDown() {
        return shiftDown;
    }
}
