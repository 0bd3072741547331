// Stand-in for the host: Minecraft 1.21.1's net.minecraft.commands.CommandBuildContext (plain working version: the registries arguments resolve against).
package net.minecraft.commands;

import net.minecraft.core.RegistryAccess;

public record CommandBuildContext(RegistryAccess registries) {
}
