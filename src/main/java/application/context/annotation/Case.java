/*
 * Runtime-retained method annotation carrying a message string, defaulting to "*", that code can
 * read by reflection while running.
 */
package application.context.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Case {
    /**
     * Message
     *
     * @return string data of command case
     */
    String message() default "*";
}
