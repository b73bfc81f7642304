// Stand-in for NeoForge's @EventBusSubscriber: a class whose static listeners the loader registers.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();

    Dist[] value();

    Bus bus();

    enum Bus {
        MOD
    }
}
