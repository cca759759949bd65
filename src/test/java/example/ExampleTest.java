/*
 * Serves as the application under test and as its test. The router builds its own instance of this
 * class as the user-state service, text filter, message and callback handler, and configurator.
 * Users start in state 0, and the test expects "/menu" to move a user to callback case 1, whose
 * "back" returns them to the message state. The second test expects start-up to fail when the scan
 * covers only the router's package.
 */
package example;

import application.adapters.RouterConfiguratorAdapter;
import application.adapters.UserServiceAdapter;
import application.context.annotation.*;
import application.context.filter.FilterAdapter;
import application.exception.ApplicationStartException;
import application.exception.FilterException;
import application.routing.Router;
import application.routing.RouterManager;
import application.session.SessionManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Test;
import org.telegram.telegrambots.meta.api.objects.Update;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@Component
@State
@Callback(caseNumber = 1)
@Filter(order = 1)
public class ExampleTest extends RouterConfiguratorAdapter implements UserServiceAdapter, FilterAdapter {
    /**
     * Holds the state for each user id, read as 0 when unset. It lives in the router-built
     * instance, not in the one JUnit creates.
     */
    private HashMap<Integer, Integer> states = new HashMap<>();
    @Inject
    private RouterManager routerManager;
    @Inject
    private SessionManager sessionManager;
    /**
     * Only the JUnit instance sets this field; in the router-built instance it stays null.
     */
    private Router router;

    public static void configure(Router router) {
        // Runs during router start-up, so user 7 is in callback case 1 before any update arrives.
        router.routeCallbackToClass(7, ExampleTest.class);
    }

    public int getUserState(int userid) {
        return states.getOrDefault(userid, 0);
    }

    public void setUserState(int userid, int state) {
        states.put(userid, state);
    }

    public Update filter(Update update) throws FilterException {
        // Only messages without text are stopped; callback updates pass unchanged.
        if (update.hasMessage() && !update.getMessage().hasText()) {
            throw new FilterException("No text");
        }
        return update;
    }

    @Case(message = "/menu")
    public String menu(Update update) {
        routerManager.routeCallbackToClass(update.getMessage().getFrom().getId(), ExampleTest.class);
        return "Press back";
    }

    @Case
    public String count(Update update) {
        Integer count = sessionManager.getProperty("count", Integer.class);
        // The session holds no count on a user's first message, so counting starts at 1.
        count = count == null ? 1 : count + 1;
        sessionManager.setProperty("count", count);
        return "Message " + count;
    }

    @Callback(command = "back")
    public String back(Update update) {
        routerManager.routeToClass(update.getCallbackQuery().getFrom().getId(), ExampleTest.class);
        return "Back";
    }

    private Object route(String update) throws Exception {
        // Single quotes are swapped for double quotes so the test JSON can stay inline.
        return router.route(new ObjectMapper().readValue(update.replace('\'', '"'), Update.class));
    }

    @Test
    public void conversation() throws Exception {
        router = new Router(ExampleTest.class);
        String hi = "{'message':{'from':{'id':1},'text':'hi'}}";
        assertEquals("Message 1", route(hi));
        // The filter rejects a message without text, so route returns null.
        assertNull(route("{'message':{}}"));
        assertEquals("Message 2", route(hi));
        // User 2 gets a separate count because a session is loaded for each user id.
        assertEquals("Message 1", route("{'message':{'from':{'id':2},'text':'hi'}}"));
        assertEquals("Press back", route("{'message':{'from':{'id':1},'text':'/menu'}}"));
        assertEquals("Back", route("{'callback_query':{'from':{'id':1},'data':'back'}}"));
        assertEquals("Message 3", route(hi));
        // User 7 never sent "/menu", but configure already placed that user in case 1, so the key
        // "1/back" matches.
        assertEquals("Back", route("{'callback_query':{'from':{'id':7},'data':'back'}}"));
    }

    @Test(expected = ApplicationStartException.class)
    public void startFailsWithoutUserService() throws Exception {
        new Router(Router.class);
    }
}
