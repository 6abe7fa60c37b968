// Stand-in for Minecraft 26.1.
package net.minecraft.network.chat;

public record Style(Integer color, boolean bold, boolean italic) {
    public static final Style EMPTY = new Style(null, false, false);

    public Style withColor(int color) {
        return new Style(color, bold, italic);
    }

    public Style withBold(Boolean bold) {
        // Null throws here; Minecraft accepts null.
        return new Style(color, bold, italic);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, bold, italic);
    }
}
