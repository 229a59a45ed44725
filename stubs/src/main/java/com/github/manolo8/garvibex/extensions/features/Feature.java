// Stand-in of the host bot's feature annotation, not the real host.
package com.github.manolo8.garvibex.extensions.features;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Feature {
    String name();

    String description();
}
