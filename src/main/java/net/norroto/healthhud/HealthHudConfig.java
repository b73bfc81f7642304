/*
 * Builds the client options in a static initializer: each option is defined inside one "Health
 * HUD" section, and the builder is then frozen into CONFIG_SPEC. The HUD renderer and the config
 * screen read these value handles, and the screen writes the position back before saving the spec.
 */
package net.norroto.healthhud;

import net.neoforged.neoforge.common.ModConfigSpec;

public class HealthHudConfig {
    public static final ModConfigSpec CONFIG_SPEC;

    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.IntValue X_POSITION;
    public static final ModConfigSpec.IntValue Y_POSITION;
    public static final ModConfigSpec.DoubleValue SCALE;
    public static final ModConfigSpec.BooleanValue SHOW_BACKGROUND;
    public static final ModConfigSpec.BooleanValue SHOW_HEART;
    public static final ModConfigSpec.IntValue DECIMAL_PLACES;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("Health HUD");

        ENABLED = builder
                .define("enabled", true);

        X_POSITION = builder
                .defineInRange("x_position", 10, 0, 10000);

        Y_POSITION = builder
                .defineInRange("y_position", 10, 0, 10000);

        // The 0.25 floor keeps the scale above zero, since the renderer and preview divide the
        // position by it.
        SCALE = builder
                .defineInRange("scale", 1.0, 0.25, 5.0);

        SHOW_BACKGROUND = builder
                .define("show_background", true);

        SHOW_HEART = builder
                .define("show_heart", true);

        // The renderer splices this number into a format string, so 0 to 2 gives "%.0f" to "%.2f".
        DECIMAL_PLACES = builder
                .defineInRange("decimal_places", 1, 0, 2);

        // Closes the section opened by push, before build freezes the spec.
        builder.pop();

        CONFIG_SPEC = builder.build();
    }
}
