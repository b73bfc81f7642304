// Stand-in for NeoForge's @Mod: a mod's entry class, constructed by the loader on each side in dist.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    // The stand-in has the client side alone.
    Dist[] dist() default Dist.CLIENT;
}
