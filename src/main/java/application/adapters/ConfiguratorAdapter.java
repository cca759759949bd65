/*
 * Abstract base offering a static configure hook whose body does nothing.
 */
package application.adapters;

public abstract class ConfiguratorAdapter {
    public static void configure(Object t) { }
}
