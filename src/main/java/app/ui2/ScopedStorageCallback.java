/*
 * Adds no behaviour of its own; it only gives the inherited callback a distinct type.
 */
package app.ui2;

import com.brarelix.tex.activities.MainActivity;

/**
 * The name the save option gives its deferred save from API 29, where scoped storage needs no
 * permission: MainDisableCallback's saveShare(false).
 */
public final class ScopedStorageCallback extends MainDisableCallback {

  public ScopedStorageCallback(MainActivity activity) {
    super(activity);
  }
}
