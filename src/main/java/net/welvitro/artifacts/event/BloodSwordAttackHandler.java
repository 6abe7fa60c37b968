/*
 * Hooks player attacks on the server and counts, for each player, the hits they land on living
 * entities while holding the blood sword. Every fifth counted hit heals the attacker, plays a
 * sound at the target and sprays red dust around it, and then the count restarts. The counts live
 * in a static map keyed by player UUID and are shared across all targets, so hits on different
 * mobs add up.
 */
package net.welvitro.artifacts.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.welvitro.artifacts.item.ModItems;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;

public class BloodSwordAttackHandler {

    private static final Map<UUID, Integer> HIT_COUNTER = new HashMap<>();

    public static void initialize() {

        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {

            if (level.isClientSide()) return InteractionResult.PASS;
            if (!(entity instanceof LivingEntity target)) return InteractionResult.PASS;

            if (!player.getItemInHand(hand).is(ModItems.BLOOD_SWORD)) {
                return InteractionResult.PASS;
            }

            UUID id = player.getUUID();

            // A player with no entry starts at 0. For example, a stored 4 becomes 5 here and
            // triggers the reward, after which 0 is stored.
            int hits = HIT_COUNTER.getOrDefault(id, 0);
            hits++;

            System.out.println("BLOOD SWORD HIT: " + hits + "/5");

            if (hits >= 5) {

                // heal player
                player.heal(4.0F);

                // sound
                target.playSound(SoundEvents.BEE_STING, 2.1F, 0.8F);

                if (level instanceof ServerLevel serverLevel) {

                    DustParticleOptions redDust = new DustParticleOptions(0xFF0000, 1.2f);

serverLevel.sendParticles(
        redDust,
        target.getX(),
        target.getY() + target.getBbHeight() * 0.5,
        target.getZ(),
        25,
        0.35,
        0.45,
        0.35,
        0.08
);

                }

                hits = 0;

                System.out.println("BLOOD SWORD: HEAL + TARGET BLOOD FLASH + SOUND!");
            }

            HIT_COUNTER.put(id, hits);

            // Always PASS, so the normal attack and its damage still go through.
            return InteractionResult.PASS;
        });
    }
}
