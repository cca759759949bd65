/*
 * Stores named values of any type; getProperty casts the stored value back to the requested class.
 */
package application.session;

import java.util.HashMap;

public class Session {
    private HashMap<String, Object> properties = new HashMap<>();

    public <T> T getProperty(String key, Class<T> _class) {
        return _class.cast(properties.get(key));
    }

    public <T> void setProperty(String key, T value) {
        properties.put(key, value);
    }
}
