// Stand-in for Minecraft 26.1.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    /**
     * Only the stick's name; Minecraft loads every vanilla string.
     */
    private static final Map<String, String> TABLE = new HashMap<>(Map.of("item.minecraft.stick", "Stick"));

    public static void load(Map<String, String> entries) {
        TABLE.putAll(entries);
    }

    public static String getOrDefault(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
