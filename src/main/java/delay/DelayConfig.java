/*
 * An immutable delay value that is compared by count and type. getDelayInMilliseconds turns it
 * into a duration.
 */
package delay;

/**
 * A delay of delayCount units of delayType (HOURS or DAYS). NONE is no delay.
 */
public final class DelayConfig {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_HOURS = 1;
    public static final int TYPE_DAYS = 2;

    public static final DelayConfig NONE = new DelayConfig(0, TYPE_NONE);

    public final int delayCount;
    public final int delayType;

    public DelayConfig(int delayCount, int delayType) {
        // Only the count is validated; an unknown type is accepted and later yields a delay of
        // zero.
        if (delayCount < 0) {
            throw new IllegalArgumentException("Delay Count cannot be Negative.");
        }
        this.delayCount = delayCount;
        this.delayType = delayType;
    }

    public long getDelayInMilliseconds() {
        long oneHourInMillis = 3600000L;
        // For example, 3 DAYS gives 3 × 86,400,000 = 259,200,000 ms and 5 HOURS gives 18,000,000
        // ms. The long unit widens the int count, so the product is computed in long.
        long unit = delayType == TYPE_DAYS ? oneHourInMillis * 24 : delayType == TYPE_HOURS ? oneHourInMillis : 0L;
        return delayCount * unit;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DelayConfig)) {
            return false;
        }
        DelayConfig that = (DelayConfig) other;
        return delayCount == that.delayCount && delayType == that.delayType;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal configs hash alike.
        return 31 * delayCount + delayType;
    }
}
