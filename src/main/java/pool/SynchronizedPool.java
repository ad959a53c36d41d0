/*
 * Makes the inherited b and e calls take one shared lock, so calls to them from different threads
 * run one at a time; the constructor passes 12 to the superclass.
 */
package pool;

import com.google.android.gms.internal.ads.oa;

public final class SynchronizedPool<T> extends oa {

    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12);
    }

    @Override
    public final T b() {
        synchronized (lock) {
            return (T) super.b();
        }
    }

    @Override
    public final boolean e(T instance) {
        synchronized (lock) {
            return super.e(instance);
        }
    }
}
