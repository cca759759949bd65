/*
 * Builds a reflection-based dispatcher for Telegram updates. At construction it instantiates
 * annotated classes into one map keyed by type, fills their @Inject fields from that map, indexes
 * handler methods by state and text keys, and collects the enabled filters in order. Each route
 * call passes the update through the filters, reads the sender's state from the injected user
 * service, and invokes the matching handler on its component. Configurators run last, after
 * injection, so they can already route users.
 */
package application.routing;

import application.adapters.RouterConfiguratorAdapter;
import application.adapters.UserServiceAdapter;
import application.context.annotation.*;
import application.context.filter.FilterAdapter;
import application.exception.ApplicationStartException;
import application.exception.FilterException;
import application.session.SessionManager;

import org.reflections.Reflections;
import org.telegram.telegrambots.meta.api.objects.Update;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import static org.reflections.scanners.Scanners.TypesAnnotated;

public class Router {
    private HashMap<Class<?>, Object> components = new HashMap<>();
    private HashMap<String, Method> methods = new HashMap<>();
    private ArrayList<FilterAdapter> filters = new ArrayList<>();
    @Inject
    private UserServiceAdapter userService;
    @Inject
    private SessionManager sessionManager;

    /**
     * Starts the components of application and the source's package, then the configurators.
     */
    public Router(Class<?> source) throws Exception {
        Reflections reflections = new Reflections("application", source.getPackage().getName());
        components.put(Router.class, this);
        for (Class<?> _class : reflections.get(
                TypesAnnotated.with(Component.class, State.class, Callback.class, Filter.class).asClass())) {
            // Each scanned class needs a public no-argument constructor, or getConstructor throws
            // and start-up fails.
            components.put(_class, _class.getConstructor().newInstance());
        }
        for (Object component : components.values()) {
            Class<?> _class = component.getClass();
            // Only fields declared on the component's own class are injected, not inherited ones.
            for (Field field : _class.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    // This takes the first assignable component in map order, so with several
                    // matches the pick is unspecified. With none, start-up aborts.
                    field.set(component, components.values().stream().filter(field.getType()::isInstance).findFirst()
                            .orElseThrow(() -> new ApplicationStartException("No component of " + field.getType())));
                }
            }
            State state = _class.getAnnotation(State.class);
            Callback callback = _class.getAnnotation(Callback.class);
            for (Method method : _class.getDeclaredMethods()) {
                Case message = method.getAnnotation(Case.class);
                Callback command = method.getAnnotation(Callback.class);
                if (state != null && message != null) {
                    methods.put(state.value() + " " + message.message(), method);
                }
                if (callback != null && command != null) {
                    methods.put(callback.caseNumber() + "/" + command.command(), method);
                }
            }
            Filter filter = _class.getAnnotation(Filter.class);
            if (filter != null && filter.enabled()) {
                filters.add((FilterAdapter) component);
            }
        }
        // Filters with lower order values run first.
        filters.sort(Comparator.comparingInt(filter -> filter.getClass().getAnnotation(Filter.class).order()));
        for (Class<?> _class : reflections.getSubTypesOf(RouterConfiguratorAdapter.class)) {
            // The null target means configure must be static.
            _class.getMethod("configure", Router.class).invoke(null, this);
        }
    }

    public void routeToClass(int userid, Class<?> _class) {
        // Message states and callback case numbers are written to the same per-user number. A
        // class lacking the annotation throws NullPointerException here.
        userService.setUserState(userid, _class.getAnnotation(State.class).value());
    }

    public void routeCallbackToClass(int userid, Class<?> _class) {
        userService.setUserState(userid, _class.getAnnotation(Callback.class).caseNumber());
    }

    /**
     * Returns the handler's answer, null when a filter stops the update or none matches.
     */
    public Object route(Update update) throws Exception {
        try {
            for (FilterAdapter filter : filters) {
                // A filter may return a replacement update, and later filters and the handler see
                // that replacement.
                update = filter.filter(update);
            }
        } catch (FilterException e) {
            return null;
        }
        boolean callback = update.hasCallbackQuery();
        int userid = (callback ? update.getCallbackQuery().getFrom() : update.getMessage().getFrom()).getId();
        sessionManager.load(userid);
        String key = userService.getUserState(userid) + (callback ? "/" : " ");
        String text = callback ? update.getCallbackQuery().getData() : update.getMessage().getText();
        // An exact text match wins, otherwise the wildcard is used: with state 3 and text "hi" the
        // lookup tries "3 hi", then "3 *".
        Method method = methods.getOrDefault(key + text, methods.get(key + "*"));
        // The handler runs on the component registered for its declaring class, takes the update
        // as its only argument, and its return value is the router's answer.
        return method == null ? null : method.invoke(components.get(method.getDeclaringClass()), update);
    }
}
