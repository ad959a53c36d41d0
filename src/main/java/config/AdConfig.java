/*
 * Carries two caller-supplied yes/no checks that are asked on demand rather than stored as values,
 * so each call sees the state at that moment. Either check may be null.
 */
package config;

import kotlin.jvm.functions.Function0;

/**
 * Settings of the app-open ad manager. isAppInForeground decides whether the first loaded ad acts
 * at once (cold start); showOnCondition decides whether an ad may show when the app is resumed.
 * A null check means no.
 */
public final class AdConfig {
    public final Function0<Boolean> isAppInForeground;
    public final Function0<Boolean> showOnCondition;

    public AdConfig(Function0<Boolean> isAppInForeground, Function0<Boolean> showOnCondition) {
        this.isAppInForeground = isAppInForeground;
        this.showOnCondition = showOnCondition;
    }
}
