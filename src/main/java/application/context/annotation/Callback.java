package application.context.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime so handlers can be found by reflection on types or methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Callback {
    /**
     * Callback command handled here
     *
     * @return string data of callback command
     */
    String command() default "*";

    // Defaults to zero when not given.
    int caseNumber() default 0;
}
