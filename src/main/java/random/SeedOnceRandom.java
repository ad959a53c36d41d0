/*
 * A Random subclass whose overridden draw methods each throw a NullPointerException through throw
 * null, and whose setSeed accepts a single call; the seed value is ignored and only the seeded
 * flag changes.
 */
package random;

import java.util.Random;

public final class SeedOnceRandom extends Random {
    // Set by the seeding done in Random's constructor, hence no initializer
    public boolean seeded;

    @Override
    public final int next(int bitCount) {
        throw null;
    }

    @Override
    public final boolean nextBoolean() {
        throw null;
    }

    @Override
    public final void nextBytes(byte[] bytes) {
        throw null;
    }

    @Override
    public final double nextDouble() {
        throw null;
    }

    @Override
    public final float nextFloat() {
        throw null;
    }

    @Override
    public final int nextInt() {
        throw null;
    }

    @Override
    public final int nextInt(int until) {
        throw null;
    }

    @Override
    public final long nextLong() {
        throw null;
    }

    @Override
    public final void setSeed(long seed) {
        // Random's constructor makes the first call, so any later call from outside throws.
        if (seeded) {
            throw new UnsupportedOperationException("Setting seed is not supported.");
        }
        seeded = true;
    }
}
