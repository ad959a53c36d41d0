/*
 * Uses the Random returned by its storage, read again on every random() call, as RandomBase's
 * delegate.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public final Random random() {
        Object random = storage.get();
        return (Random) random;
    }
}
