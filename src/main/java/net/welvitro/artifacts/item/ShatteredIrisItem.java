/*
 * Trades 2 health for a short combat boost. On use it applies hidden red vision plus Strength II
 * and Speed II for 300 ticks (15 seconds), and starts an 800-tick (40-second) cooldown.
 */
package net.welvitro.artifacts.item;

import net.welvitro.artifacts.effect.ModEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ShatteredIrisItem extends Item {

    public ShatteredIrisItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player user, InteractionHand hand) {
        // Checked on both sides, so the 2 magic damage below is only taken when health is above 2.
        if (user.getHealth() <= 2.0F) {
            return InteractionResult.FAIL;
        }

        if (!level.isClientSide()) {
            user.getCooldowns().addCooldown(user.getItemInHand(hand), 800);

            // The two false flags mark the effect as not ambient and hide its particles.
            user.addEffect(new MobEffectInstance(ModEffects.RED_VISION, 300, 0, false, false));
            user.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 300, 1));
            user.addEffect(new MobEffectInstance(MobEffects.SPEED, 300, 1));

            user.hurt(level.damageSources().magic(), 2.0F);
        }

        return InteractionResult.SUCCESS;
    }
}
