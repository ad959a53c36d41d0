// Stand-in for Firebase Crashlytics (not served): a component that may become available later; its
// Handler is told when it does.
package deferred;

public interface DeferredValue<T> {
    interface Handler {
        void onAnalyticsAvailable(ValueProvider provider);
    }
}
