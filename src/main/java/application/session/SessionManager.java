/*
 * Holds one Session per user id and a current pointer; property calls act on whichever user was
 * loaded last, so load must come first.
 */
package application.session;

import application.context.annotation.Component;

import java.util.HashMap;

@Component
public class SessionManager {
    private HashMap<Integer, Session> sessions = new HashMap<>();
    private Session currentSession;

    public void load(int userid) {
        // First load creates the session; later loads reuse it.
        if (!sessions.containsKey(userid)) {
            sessions.put(userid, new Session());
        }
        currentSession = sessions.get(userid);
    }

    public <T> T getProperty(String key, Class<T> _class) {
        return currentSession.getProperty(key, _class);
    }

    public <T> void setProperty(String key, T value) {
        currentSession.setProperty(key, value);
    }
}
