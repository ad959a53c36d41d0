// Stand-in for Firebase Crashlytics (not served): a provider of a component, read with get().
package deferred;

public interface ValueProvider {
    Object get();
}
