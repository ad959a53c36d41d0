package random;

import java.util.Random;

/**
 * Every draw goes through the java.util.Random returned by random(). Subclasses only supply that
 * instance.
 */
public abstract class RandomBase extends RandomSource {

    /**
     * Returns the next pseudorandom Int value.
     *
     * This operation is delegated to the corresponding method
     * of a java.util.Random instance.
     */
    @Override
    public final int nextInt() {
        return random().nextInt();
    }

    /** Returns a java.util.Random delegate for this RandomBase instance. */
    public abstract Random random();

    /**
     * Returns a pseudorandom integer in the range [0, until), where until must be positive.
     *
     * This operation is delegated to the corresponding method
     * of a java.util.Random instance.
     */
    public final int nextInt(int until) {
        // An until of zero or less makes java.util.Random throw IllegalArgumentException.
        return random().nextInt(until);
    }
}
