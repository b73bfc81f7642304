/*
 * Mod entry point whose constructor registers the shared config spec with the mod container as a
 * CLIENT-type config.
 */
package net.norroto.healthhud;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(Healthhud.MOD_ID)
public class Healthhud {

    public static final String MOD_ID = "healthhud";

    public Healthhud(ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, HealthHudConfig.CONFIG_SPEC);
    }
}
