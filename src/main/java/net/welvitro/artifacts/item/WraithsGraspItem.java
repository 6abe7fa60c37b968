/*
 * Fires a straight 15-block beam from the user's eyes along their view, drawing it with particles
 * and poisoning living entities near it. A coarse box around the whole beam picks candidates, then
 * isNearBeam keeps those close to the line. Effects and the cooldown happen only on the server.
 */
package net.welvitro.artifacts.item;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.phys.Vec3;
import net.minecraft.server.level.ServerLevel;

public class WraithsGraspItem extends Item {
    private static final int COOLDOWN = 175; // 8.75 seconds
    private static final double RANGE = 15.0;

    public WraithsGraspItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        ItemStack stack = user.getItemInHand(hand);

        if (!world.isClientSide() && world instanceof ServerLevel serverWorld) {
            Vec3 start = user.getEyePosition(1.0f);
            Vec3 direction = user.getViewVector(1.0f);
            Vec3 end = start.add(direction.scale(RANGE));

            // green particle beam
            DustParticleOptions greenDust = new DustParticleOptions(0xFF1EFF00, 1.0f);
            // Forty steps of 15/40 = 0.375 blocks place particles from the eye out to 14.625
            // blocks; the end point itself gets none.
            for (int i = 0; i < 40; i++) {
                double t = i / 40.0;
                Vec3 pos = start.add(direction.scale(RANGE * t));
                serverWorld.sendParticles(greenDust, pos.x, pos.y, pos.z, 1, 0, 0, 0, 0);
            }

            // apply status effect to entities in beam
            AABB box = new AABB(start, end).inflate(1.0);
            // The box spans start to end plus 1 on every side, so it also holds entities well off
            // the line; the filter removes those.
            List<LivingEntity> targets = serverWorld.getEntitiesOfClass(
                    LivingEntity.class,
                    box,
                    entity -> entity != user && isNearBeam(entity, start, direction)
            );

            for (LivingEntity target : targets) {
                // Amplifier 1 means Poison II, lasting 100 ticks, or 5 seconds.
                target.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 1));
            }

            user.getCooldowns().addCooldown(stack, COOLDOWN);
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * True when the beam point nearest the entity's centre lies in its box inflated by 1.
     */
    private static boolean isNearBeam(LivingEntity entity, Vec3 start, Vec3 direction) {
        // Dotting the offset to the entity's mid-height with the unit view vector gives its
        // distance along the beam, clamped to 0..RANGE to stay on the segment. Example: looking
        // along +z with the centre 4 ahead and 3 aside, along is 4 and the point lies 3 blocks
        // off, outside the inflated box.
        double along = (entity.getX() - start.x) * direction.x
                + (entity.getY() + entity.getBbHeight() / 2.0 - start.y) * direction.y
                + (entity.getZ() - start.z) * direction.z;
        Vec3 nearest = start.add(direction.scale(Math.max(0.0, Math.min(RANGE, along))));
        return entity.getBoundingBox().inflate(1.0).intersects(new AABB(nearest, nearest));
    }
}
