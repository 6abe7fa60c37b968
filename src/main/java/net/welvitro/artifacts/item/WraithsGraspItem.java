package net.welvitro.artifacts.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Casts a 15-block green beam along the look direction and applies a level-II effect to living
 * entities near it.
 */
public class WraithsGraspItem extends class_1792 {
    private static final int COOLDOWN = 175; // 8.75 seconds
    private static final double RANGE = 15.0;

    public WraithsGraspItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (!world.method_8608() && world instanceof class_3218 serverWorld) {
            class_243 start = user.method_5836(1.0f);
            class_243 direction = user.method_5828(1.0f);
            // The end point is exactly RANGE blocks from the eye, because the look vector is unit
            // length.
            class_243 end = start.method_1019(direction.method_1021(RANGE));

            // green particle beam
            int green = 0xFF1EFF00;
            class_2390 greenDust = new class_2390(green, 1.0f);
            // 40 steps for t from 0 up to 0.975, so the particles stop one step short of the end
            // point.
            for (int i = 0; i < 40; i++) {
                double t = (double) i / 40.0;
                class_243 pos = start.method_1019(direction.method_1021(RANGE * t));
                serverWorld.method_65096(greenDust, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
            }

            // apply status effect to entities in beam
            class_238 box = new class_238(start, end).method_1014(1.0);
            List<class_1309> targets = serverWorld.method_8390(
                    class_1309.class,
                    box,
                    entity -> entity != user
            );

            for (class_1309 target : targets) {
                // 100 ticks is 5 seconds at amplifier 1, which is level II.
                target.method_6092(new class_1293(class_1294.field_5899, 100, 1));
            }

            // The cooldown is set only on the server, but SUCCESS is returned on both sides so the
            // client plays the swing animation.
            user.method_7357().method_62835(stack, COOLDOWN);
        }

        return class_1269.field_5812;
    }
}
