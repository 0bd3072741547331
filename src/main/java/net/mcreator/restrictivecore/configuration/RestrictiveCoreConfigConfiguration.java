/*
 * Declares a client config spec with two boolean toggles, both defaulting to true. The static
 * initializer builds it once, so SPEC is ready before any code registers it.
 */
package net.mcreator.restrictivecore.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class RestrictiveCoreConfigConfiguration {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.ConfigValue<Boolean> SHOW_HIGHLIGHT;
    public static final ModConfigSpec.ConfigValue<Boolean> CREATIVE_RESTRICTIONS_LIFTED;

    static {
        SHOW_HIGHLIGHT = BUILDER.comment("Enables/disables inventory highlighting of restricted items")
                .define("show_highlight", true);
        CREATIVE_RESTRICTIONS_LIFTED = BUILDER.comment("Allows creative mode users to bypass restrictions (only affects you)")
                .define("creative_restrictions_lifted", true);
        // build() must run after both define calls, because a value defined after this point would
        // not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
