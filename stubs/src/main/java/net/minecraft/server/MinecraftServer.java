// Stand-in for Minecraft 26.1.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Holds the overworld, and a level for each data/<ns>/dimension/<path>.json on the class path.
 */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        Identifier id = key.identifier();
        // Levels appear on first lookup here; Minecraft creates every level at startup.
        if (!levels.containsKey(key)
                && getClass().getResource("/data/" + id.namespace() + "/dimension/" + id.path() + ".json") != null) {
            levels.put(key, new ServerLevel(this, key));
        }
        return levels.get(key);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }
}
