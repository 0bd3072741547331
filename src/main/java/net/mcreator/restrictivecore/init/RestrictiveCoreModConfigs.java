/*
 * Registers the client config spec on the client side during mod construction, under a fixed TOML
 * file name. It also adds the built-in NeoForge configuration screen so the values can be edited
 * from the mod list. Both steps run as enqueued work on the mod's own container.
 */
package net.mcreator.restrictivecore.init;

import net.mcreator.restrictivecore.configuration.RestrictiveCoreConfigConfiguration;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class RestrictiveCoreModConfigs {

    @EventBusSubscriber(modid = "restrictive_core", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientRegistry {

        @SubscribeEvent
        public static void register(FMLConstructModEvent event) {

            event.enqueueWork(() -> {

                // Optional.get() throws if no container has this id, so the id must match the one
                // in the subscriber annotation.
                ModContainer container = ModList.get().getModContainerById("restrictive_core").get();

                container.registerConfig(
                        ModConfig.Type.CLIENT,
                        RestrictiveCoreConfigConfiguration.SPEC,
                        "RestrictiveCoreConfig.toml"
                );

                container.registerExtensionPoint(
                        IConfigScreenFactory.class,
                        ConfigurationScreen::new
                );
            });
        }
    }

}
