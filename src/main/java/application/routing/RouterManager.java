/*
 * Component that forwards both routing calls unchanged to a Router; nothing here assigns that
 * field, so it must be injected before either method runs.
 */
package application.routing;

import application.context.annotation.Component;
import application.context.annotation.Inject;

@Component
public class RouterManager {
    @Inject
    private Router router;

    public void routeToClass(int userid, Class _class) {
        router.routeToClass(userid, _class);
    }

    public void routeCallbackToClass(int userid, Class _class) {
        router.routeCallbackToClass(userid, _class);
    }
}
