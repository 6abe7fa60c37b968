package net.welvitro.artifacts.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Swaps positions with another player within 20 blocks, then slows and cools down the user.
 */
public class ReflectionClawsItem extends class_1792 {
    public ReflectionClawsItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (world.method_8608()) return class_1269.field_5811;

        // Squared distance: 400.0 is 20 blocks, which avoids a square root for each player.
        List<class_3222> players = ((class_3218) world).method_18766(
                player -> player != user && player.method_5858(user) <= 400.0
        );

        if (players.isEmpty()) return class_1269.field_5811;

        // The first match in the list's order is picked, not the nearest player.
        class_3222 target = players.get(0);

        // The user's position is saved first because the next teleport overwrites it.
        double x = user.method_23317();
        double y = user.method_23318();
        double z = user.method_23321();

        user.method_6082(target.method_23317(), target.method_23318(), target.method_23321(), true);

        target.method_6082(x, y, z, true);

        user.method_6092(new class_1293(class_1294.field_5905, 200, 0));
        user.method_6092(new class_1293(class_1294.field_5902, 60, 0));
        // 800 ticks is 40 seconds, set only after a successful swap.
        user.method_7357().method_62835(user.method_5998(hand), 800);
        return class_1269.field_5812;
    }
}
