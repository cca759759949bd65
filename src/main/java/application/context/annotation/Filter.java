package application.context.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime on types; order has no default and must always be given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Filter {
    /**
     * Order of filter
     *
     * @return position of this filter
     */
    int order();

    /**
     * Enable
     *
     * @return boolean of filter situation
     */
    boolean enabled() default true;
}
