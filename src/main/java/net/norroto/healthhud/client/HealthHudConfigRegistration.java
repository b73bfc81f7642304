/*
 * Client-only entry for the same mod id that registers a config screen factory, so opening the
 * mod's config shows the drag-to-position screen with the calling screen as its parent.
 */
package net.norroto.healthhud.client;

import net.norroto.healthhud.Healthhud;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = Healthhud.MOD_ID, dist = Dist.CLIENT)
public class HealthHudConfigRegistration {

    public HealthHudConfigRegistration(ModContainer container) {
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (minecraft, parent) -> new HealthHudConfigScreen(parent)
        );
    }
}
