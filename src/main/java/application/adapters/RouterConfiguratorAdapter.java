/*
 * Abstract subclass adding a static configure overload for a Router; empty body.
 */
package application.adapters;

import application.routing.Router;

public abstract class RouterConfiguratorAdapter extends ConfiguratorAdapter {
    public static void configure(Router router) { }
}
