/*
 * Trades places between the user and the first other player in range, on the server only, then
 * applies effects and a cooldown to the user.
 */
package net.welvitro.artifacts.item;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Swaps positions with another player within 20 blocks, then hides, lifts and cools down the user.
 */
public class ReflectionClawsItem extends Item {
    public ReflectionClawsItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        if (world.isClientSide()) return InteractionResult.PASS;

        // 400.0 is 20 squared to match distanceToSqr, so a player exactly 20 blocks away is
        // included and one 20.1 away is not.
        List<ServerPlayer> players = ((ServerLevel) world).getPlayers(
                player -> player != user && player.distanceToSqr(user) <= 400.0
        );

        if (players.isEmpty()) return InteractionResult.PASS;

        // The first match is taken, so the chosen player depends on the order of the returned
        // list, not on who is nearest.
        ServerPlayer target = players.get(0);

        // The user's coordinates are saved first because after the user's jump they would already
        // be the target's.
        double x = user.getX();
        double y = user.getY();
        double z = user.getZ();

        user.randomTeleport(target.getX(), target.getY(), target.getZ(), true);

        target.randomTeleport(x, y, z, true);

        user.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 200, 0));
        user.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 60, 0));
        user.getCooldowns().addCooldown(user.getItemInHand(hand), 800);
        return InteractionResult.SUCCESS;
    }
}
