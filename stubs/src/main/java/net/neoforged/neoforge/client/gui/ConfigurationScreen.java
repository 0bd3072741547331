// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.client.gui.ConfigurationScreen (plain working version: the screen listing a mod's configs).
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getModId() + " configuration"));
        this.mod = mod;
        this.parent = parent;
    }

    public ModContainer getMod() { return mod; }

    public Screen getParent() { return parent; }
}
