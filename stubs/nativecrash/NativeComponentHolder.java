// Stand-in for Firebase Crashlytics (not served): holds the native crash component once it is available.
package nativecrash;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>(null);
}
