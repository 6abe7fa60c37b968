// Stand-in for Minecraft 26.1.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /**
     * Fixed 6 pixels a character; Minecraft sums each glyph's width.
     */
    public int width(Component text) {
        return 6 * text.getString().length();
    }
}
