// Forge stand-in.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.Dist;

/**
 * With no Retention annotation, Mod cannot be read by reflection at run time, unlike Forge's.
 */
public @interface Mod {
    String value();
    @Retention(RetentionPolicy.RUNTIME) @interface EventBusSubscriber {
        String modid() default "";
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
    }
}
