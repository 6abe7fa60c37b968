/*
 * Plays each artifact through a Game on the server side, using the join, give, health, use and
 * attack actions a player would take, then checks the outcome. A fresh Game per test instance
 * keeps players and levels from carrying over between tests. Most checks compare one line from
 * state: dimension, position, health, active effects and cooldowns in ticks.
 */
package net.welvitro.artifacts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.welvitro.artifacts.block.ModBlocks;
import net.welvitro.artifacts.dimension.PocketDimension;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import standin.Game;

/**
 * The mod's server side, acted out through the stand-in game as a player would.
 */
class ArtifactsModTest {
    private final Game game = new Game();

    private ServerPlayer join(String name, String position, String item) {
        game.run("join " + name + " " + position);
        game.run("give " + name + " " + item);
        return game.player(name);
    }

    /**
     * Cooldowns print as item id to ticks, so {artifacts:shattered_iris=800} means 800 / 20 = 40
     * seconds.
     */
    private static String state(ServerPlayer player) {
        return player.level().dimension().identifier() + " " + player.getX() + " " + player.getY() + " " + player.getZ()
                + " " + player.getHealth() + " " + player.getActiveEffects() + " " + player.getCooldowns().cooldowns;
    }

    @Test
    void loadingRegistersEverything() {
        // The item registry keeps insertion order, so this also fixes the order in which the mod
        // registers its items, after the stick already present.
        assertEquals("[minecraft:stick, artifacts:shattered_iris, artifacts:reflection_claws, artifacts:wraiths_grasp, "
                + "artifacts:blood_sword, artifacts:pocket_dimension]", BuiltInRegistries.ITEM.entries().keySet().toString());
        assertEquals("[artifacts:pocket_block] [artifacts:artifacts_tab]", BuiltInRegistries.BLOCK.entries().keySet() + " "
                + BuiltInRegistries.CREATIVE_MODE_TAB.entries().keySet());
        assertEquals("artifacts:red_vision", BuiltInRegistries.MOB_EFFECT.entries().keySet().iterator().next().toString());
        assertEquals(3, AttackEntityCallback.EVENT.listeners().size() + LootTableEvents.MODIFY.listeners().size());
        // The red vision element sits between the two vanilla elements, which is where
        // attachElementBefore with chat would insert it.
        assertEquals("[minecraft:held_item_tooltip, artifacts:red_vision, minecraft:chat]",
                HudElementRegistry.elements().stream().map(HudElementRegistry.Entry::id).toList().toString());
    }

    @Test
    void shatteredIrisCostsTwoHealthForPowerAndIsRefusedAtTwoOrLess() {
        ServerPlayer alice = join("Alice", "0 64 0", "artifacts:shattered_iris");
        // Health 2 is refused and 2.5 is accepted, leaving 0.5, so use needs more than 2 health
        // and costs exactly 2.
        game.run("health Alice 2");
        assertEquals("FAIL", game.use(alice));
        game.run("health Alice 2.5");
        assertEquals("SUCCESS", game.use(alice));
        assertEquals("minecraft:overworld 0.0 64.0 0.0 0.5 [artifacts:red_vision 300 ticks level 1, minecraft:strength "
                + "300 ticks level 2, minecraft:speed 300 ticks level 2] {artifacts:shattered_iris=800}", state(alice));
    }

    @Test
    void reflectionClawsSwapOnlyWithAPlayerWithinTwentyBlocks() {
        ServerPlayer alice = join("Alice", "0 64 0", "artifacts:reflection_claws");
        ServerPlayer bob = join("Bob", "0 64 30", "minecraft:stick");
        // With Bob 30 blocks away the result is PASS and nothing changes, not even the cooldown.
        assertEquals("PASS", game.use(alice));
        assertEquals("minecraft:overworld 0.0 64.0 0.0 20.0 [] {}", state(alice));

        bob.setPos(5, 64, 0);
        // At 5 blocks the two players trade places: Alice ends at Bob's 5 64 0 and Bob at her 0 64
        // 0. Only Alice gains effects and the cooldown.
        assertEquals("SUCCESS", game.use(alice));
        assertEquals("minecraft:overworld 5.0 64.0 0.0 20.0 [minecraft:invisibility 200 ticks level 1, minecraft:levitation "
                + "60 ticks level 1] {artifacts:reflection_claws=800}", state(alice));
        assertEquals("minecraft:overworld 0.0 64.0 0.0 20.0 [] {}", state(bob));
    }

    @Test
    void wraithsGraspPoisonsAlongFifteenBlocksOfTheLookButNeverTheUser() {
        ServerPlayer alice = join("Alice", "0 64 0", "artifacts:wraiths_grasp");
        List<ServerPlayer> others = List.of(join("Ahead", "0 64 15.5", "minecraft:stick"),
                join("Beyond", "0 64 16.5", "minecraft:stick"), join("Behind", "0 64 -5", "minecraft:stick"));
        // Alice keeps yaw 0, which in Minecraft looks along +z. The player at z 15.5 is poisoned,
        // while the one at 16.5 and the one behind are not.
        assertEquals("SUCCESS", game.use(alice));
        assertEquals("[[minecraft:poison 100 ticks level 2], [], []]",
                others.stream().map(ServerPlayer::getActiveEffects).toList().toString());
        assertEquals("minecraft:overworld 0.0 64.0 0.0 20.0 [] {artifacts:wraiths_grasp=175}", state(alice));
        // The last of the 40 particles sits at z 14.625, which fits points 0.375 apart starting at
        // z 0: 39 times 0.375 is 14.625, and 40 steps make 15 blocks.
        assertEquals(40, alice.level().particles.size());
        assertEquals("dust #1EFF00 scale 1.0 14.625", alice.level().particles.get(39).options() + " " + alice.level().particles.get(39).z());

        ServerPlayer dan = join("Dan", "50 64 0", "artifacts:wraiths_grasp");
        // Yaw -45 looks toward +x and +z at once. Along, 5 blocks out on each axis, lies on that
        // diagonal about 7.07 blocks away and is poisoned. Aside, 8 blocks straight along x, lies
        // off the beam.
        dan.teleportTo((ServerLevel) dan.level(), 50, 64, 0, Set.of(), -45, 0, false);
        others = List.of(join("Aside", "58 64 0", "minecraft:stick"), join("Along", "55 64 5", "minecraft:stick"));
        game.use(dan);
        assertEquals("[[], [minecraft:poison 100 ticks level 2]]", others.stream().map(ServerPlayer::getActiveEffects).toList().toString());
    }

    @Test
    void bloodSwordHealsOnEveryFifthSwordHitAndTheAttackAlwaysGoesAhead() {
        ServerPlayer bob = join("Bob", "0 64 0", "artifacts:blood_sword");
        ServerPlayer carol = join("Carol", "2 64 0", "minecraft:stick");
        bob.setHealth(10.0F);
        for (int hit = 1; hit <= 4; hit++) {
            game.attack(bob, carol);
        }
        game.run("give Bob minecraft:stick");
        game.attack(bob, carol);
        assertEquals(10.0F, bob.getHealth());

        game.run("give Bob artifacts:blood_sword");
        // Bob goes from 10 to 14, so a heal gives 4. The stick hit before neither counted as the
        // fifth hit, since it did not heal, nor reset the count of four sword hits.
        game.attack(bob, carol);
        assertEquals("14.0 14.0", bob.getHealth() + " " + carol.getHealth());
        Level.Sound sound = bob.level().sounds.get(0);
        Level.Particle blood = bob.level().particles.get(0);
        // The sound and the blood are placed at x 2.0, which is Carol's position and not Bob's.
        assertEquals("minecraft:entity.bee.sting 2.0", sound.sound().location() + " " + sound.x());
        assertEquals("dust #FF0000 scale 1.2 25 2.0", blood.options() + " " + blood.count() + " " + blood.x());

        // Four more sword hits leave Bob at 14, so the count starts over after a heal.
        for (int hit = 1; hit <= 4; hit++) {
            game.attack(bob, carol);
        }
        assertEquals(14.0F, bob.getHealth());
    }

    @Test
    void pocketDimensionTakesItsOwnerToTheirRoomAndBackAndRefusesOthers() {
        ServerPlayer alice = join("Alice", "3 70 -2", "artifacts:pocket_dimension");
        ServerPlayer bob = join("Bob", "0 64 0", "minecraft:stick");
        assertEquals("SUCCESS", game.use(alice));
        assertEquals("Pocket Dimension bound to you.", alice.messages.get(0).getString());
        BlockPos origin = PocketDimension.getRoomOrigin(alice.getUUID());
        assertNotEquals(origin, PocketDimension.getRoomOrigin(bob.getUUID()));
        // Alice lands at the room origin plus 4.5, 1, 4.5. That is the centre of the block at
        // offset 4, midway between the walls at 0 and 8, standing on the floor.
        assertEquals("artifacts:pocket_dimension " + (origin.getX() + 4.5) + " " + (origin.getY() + 1.0) + " "
                + (origin.getZ() + 4.5) + " 20.0 [] {}", state(alice));
        Map<BlockPos, ?> blocks = alice.level().blocks;
        // Only the shell is placed. A 9 by 6 by 9 box holds 486 positions and its 7 by 4 by 7
        // inside holds 196, so 486 - 196 = 290.
        assertEquals(290, blocks.size());
        // Offset (8, 3, 4) lies in the wall at x = 8; (4, 1, 4), where Alice stands, stays empty.
        assertEquals(ModBlocks.POCKET_BLOCK.defaultBlockState(), blocks.get(origin.offset(8, 3, 4)));
        assertNull(blocks.get(origin.offset(4, 1, 4)));

        // Bob is handed Alice's own bound stack, so the refusal comes from the binding and not
        // from an unbound item.
        bob.setItemInHand(InteractionHand.MAIN_HAND, alice.getMainHandItem());
        assertEquals("FAIL", game.use(bob));
        assertEquals("This Pocket Dimension belongs to another soul.", bob.messages.get(0).getString());
        assertEquals("minecraft:overworld 0.0 64.0 0.0 20.0 [] {}", state(bob));

        // A second use returns Alice to the exact overworld spot she left.
        assertEquals("SUCCESS", game.use(alice));
        assertEquals("minecraft:overworld 3.0 70.0 -2.0 20.0 [] {}", state(alice));
    }

    @Test
    void onlyBuiltInTreasureTablesGetAPool() {
        String pool = "[LootPool[rolls=ConstantValue[value=1.0], conditions=[LootItemRandomChanceCondition[probability=%s]], "
                + "entries=[LootItem[item=artifacts:%s]]]]";
        // Bastion treasure gets the iris at 0.25 and end city treasure gets the claws at 0.15.
        // With the flag true neither gets a pool, and an unrelated table gets none either.
        assertEquals(String.format(pool, 0.25, "shattered_iris"), game.loot("minecraft:chests/bastion_treasure", false).pools.toString());
        assertEquals(String.format(pool, 0.15, "reflection_claws"), game.loot("minecraft:chests/end_city_treasure", false).pools.toString());
        assertEquals(List.of(), game.loot("minecraft:chests/bastion_treasure", true).pools);
        assertEquals(List.of(), game.loot("minecraft:chests/end_city_treasure", true).pools);
        assertEquals(List.of(), game.loot("minecraft:chests/simple_dungeon", false).pools);
    }
}
