// Stand-in for Firebase Crashlytics (not served): the FirebaseApp component registry, which
// returns the component registered for a class, or null.
package firebase;

import java.util.Map;

public final class ComponentRuntime {
    private final Map<Class<?>, Object> components;

    ComponentRuntime(Map<Class<?>, Object> components) {
        this.components = components;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
