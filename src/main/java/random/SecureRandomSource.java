/*
 * Hands the SecureRandom given at construction to RandomBase as its delegate, so both nextInt
 * methods draw from it.
 */
package random;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomSource extends RandomBase implements Serializable {
    public final Random random;

    public SecureRandomSource(SecureRandom random) {
        this.random = random;
    }

    @Override
    public final Random random() {
        return random;
    }
}
