// Stand-in for Minecraft 26.1.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public record Fill(int x1, int y1, int x2, int y2, int color) {
        @Override
        public String toString() {
            return String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color);
        }
    }

    public record Text(String text, int x, int y, int color, boolean shadow) {
        @Override
        public String toString() {
            return String.format("text \"%s\" at %d,%d #%08X%s", text, x, y, color, shadow ? " shadow" : "");
        }
    }

    private final int width;
    private final int height;
    public final List<Record> drawn = new ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Fill(x1, y1, x2, y2, color));
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add(new Text(text.getString(), x, y, color, shadow));
    }
}
