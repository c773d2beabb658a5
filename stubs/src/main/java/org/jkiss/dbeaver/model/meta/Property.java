// Stand-in for the host's annotation of a property that the host shows.
package org.jkiss.dbeaver.model.meta;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Property {

    boolean viewable() default false;

    int order() default 0;
}
