/*
 * Creates the resource keys, registers five single-stack artifact items and builds the creative
 * tab that lists them. Items are registered as the static fields initialize, in the order written,
 * so each key field must sit above the item that uses it. initialize() forces that loading and
 * then registers the tab under its own key.
 */
package net.welvitro.artifacts.item;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;

public class ModItems {

    public static final ResourceKey<Item> SHATTERED_IRIS_KEY = createId("shattered_iris");
    public static final ResourceKey<Item> REFLECTION_CLAWS_KEY = createId("reflection_claws");
    public static final ResourceKey<Item> WRAITHS_GRASP_KEY = createId("wraiths_grasp");
    public static final ResourceKey<Item> BLOOD_SWORD_KEY = createId("blood_sword");
    public static final ResourceKey<Item> POCKET_DIMENSION_KEY = createId("pocket_dimension");

    public static final Item SHATTERED_IRIS =
            register(SHATTERED_IRIS_KEY, ShatteredIrisItem::new, new Item.Properties().stacksTo(1));

    public static final Item REFLECTION_CLAWS =
            register(REFLECTION_CLAWS_KEY, ReflectionClawsItem::new, new Item.Properties().stacksTo(1));

    public static final Item WRAITHS_GRASP =
            register(WRAITHS_GRASP_KEY, WraithsGraspItem::new, new Item.Properties().stacksTo(1));

    /**
     * The sword properties give the item iron-tier melee stats. The -2.4 is added to the player's
     * base attack speed of 4.0, which leaves 1.6 attacks per second.
     */
    public static final Item BLOOD_SWORD =
            register(
                    BLOOD_SWORD_KEY,
                    BloodSwordItem::new,
                    new Item.Properties()
                            .sword(ToolMaterial.IRON, 1.0F, -2.4F)
                            .stacksTo(1)
            );

    public static final Item POCKET_DIMENSION =
            register(POCKET_DIMENSION_KEY, PocketDimensionItem::new, new Item.Properties().stacksTo(1));

    public static final ResourceKey<CreativeModeTab> ARTIFACTS_TAB_KEY =
            ResourceKey.create(
                    BuiltInRegistries.CREATIVE_MODE_TAB.key(),
                    Identifier.fromNamespaceAndPath("artifacts", "artifacts_tab")
            );

    public static final CreativeModeTab ARTIFACTS_TAB =
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(SHATTERED_IRIS))
                    .title(Component.translatable("creativeTab.artifacts"))
                    .displayItems((params, output) -> {
                        // The order of these calls is the order in which the items appear in the
                        // tab.
                        output.accept(SHATTERED_IRIS);
                        output.accept(REFLECTION_CLAWS);
                        output.accept(WRAITHS_GRASP);
                        output.accept(BLOOD_SWORD);
                        output.accept(POCKET_DIMENSION);
                    })
                    .build();

    /**
     * Builds an item key in the artifacts namespace; for example, "blood_sword" becomes
     * artifacts:blood_sword.
     */
    public static ResourceKey<Item> createId(String name) {
        return ResourceKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath("artifacts", name)
        );
    }

    public static <T extends Item> T register(
            ResourceKey<Item> key,
            Function<Item.Properties, T> factory,
            Item.Properties properties
    ) {
        // The key is set on the properties before the factory runs, so the new item is built with
        // its id. The registered item is returned so the fields can hold it directly.
        T item = factory.apply(properties.setId(key));
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

    public static void initialize() {
        // Registering the tab needs the items above, and they already exist once this class has
        // loaded.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ARTIFACTS_TAB_KEY, ARTIFACTS_TAB);
    }
}
