package random;

import java.io.Serializable;

import platform.RandomProvider;

/**
 * A source of random bits used to power random number generation.
 */
public abstract class RandomSource {
    /**
     * Default holds no reference to Secure and reads it on every call, so building it before
     * Secure is assigned is fine.
     */
    public static final DefaultRandomSource Default = new DefaultRandomSource();

    /**
     * The platform's default source of randomness.
     */
    public static final RandomSource Secure = RandomProvider.current.defaultRandom();

    /**
     * Generates a uniformly distributed random Int.
     */
    public abstract int nextInt();

    /**
     * Delegates to the platform's default source of randomness.
     */
    public static final class DefaultRandomSource extends RandomSource implements Serializable {
        @Override
        public final int nextInt() {
            // Looked up on each call, so every draw goes to whatever Secure currently holds.
            return RandomSource.Secure.nextInt();
        }
    }
}
