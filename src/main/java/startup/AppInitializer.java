/*
 * Finds startup initializers listed in a Bundle and runs each one once, dependencies first.
 * discoverAndInitialize keeps every key whose string value equals the androidx_startup resource,
 * loads it as a class, and records it if it implements Initializer. It then calls doInitialize for
 * each discovered class with one shared in-progress set. doInitialize builds an initializer
 * through its no-argument constructor, initializes its dependencies recursively, and caches the
 * result of create in initialized, so later requests get the cached object. getInstance hands out
 * a single instance through double-checked locking on LOCK.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.brarelix.tex.R;

import trace.TraceSupport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null value also sees a fully built object.
     */
    public static volatile AppInitializer instance;
    public static final Object LOCK = new Object();
    public final Context appContext;
    public final HashSet discovered;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String marker = appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // Holds the classes whose initialization is under way during this whole discovery
                // run, so a class reached again through its own dependency chain counts as a
                // cycle.
                HashSet fastCascade = new HashSet<>();
                Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (marker.equals(bundle.getString(key, null))) {
                        Class type = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(type)) {
                            discovered.add(type);
                        }
                    }
                }
                for (Class type : (HashSet<Class>) discovered) {
                    doInitialize(type, fastCascade);
                }
            } catch (ClassNotFoundException ex) {
                throw new StartupException(ex);
            }
        }
    }

    public final Object doInitialize(Class type, HashSet fastCascade) {
        boolean tracing = TraceSupport.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(type.getSimpleName());
            }
            // If A depends on B and B depends on A, A is still in the set when B asks for it, so
            // this throws; the catch in A's call then wraps the error in StartupException.
            if (fastCascade.contains(type)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", type.getName()));
            }
            Object result;
            if (!initialized.containsKey(type)) {
                fastCascade.add(type);
                try {
                    Initializer initializer = (Initializer) type.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, fastCascade);
                            }
                        }
                    }
                    result = initializer.create(appContext);
                    // The type leaves the in-progress set only after create succeeds; if create
                    // fails, the failure surfaces as StartupException and nothing is cached.
                    fastCascade.remove(type);
                    initialized.put(type, result);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            } else {
                result = initialized.get(type);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
