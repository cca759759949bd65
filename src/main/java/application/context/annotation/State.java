/*
 * Runtime-retained type annotation tagging a class with an integer state number, zero when not
 * given, readable by reflection.
 */
package application.context.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface State {
    /**
     * Number of this state
     *
     * @return state number
     */
    int value() default 0;
}
