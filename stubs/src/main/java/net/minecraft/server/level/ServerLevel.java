// Stand-in for Minecraft 26.1.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension);
    }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer player && filter.test(player)) {
                players.add(player);
            }
        }
        return players;
    }

    public void sendParticles(DustParticleOptions options, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        // Spreads and speed are ignored; Minecraft sends particle packets to players instead.
        particles.add(new Particle(options, x, y, z, count));
    }
}
