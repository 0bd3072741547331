// Stand-in for the host: NeoForge 21.1's net.neoforged.neoforge.common.util.TriState (plain working version).
package net.neoforged.neoforge.common.util;

public enum TriState { TRUE, DEFAULT, FALSE }
