/*
 * Abstract base for navigators that create destinations of type D, report whether they are
 * available and perform navigation to a destination with arguments and options. Saving and
 * restoring state do nothing unless a subclass overrides them.
 */
package unnamed;

import android.os.Bundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class Navigator<D extends androidx.navigation.a> {
  /**
   * Retained at runtime so the name can be read by reflection from a navigator class.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.TYPE})
  public @interface NavigatorName {
    String value();
  }

  public abstract D createDestination();

  public abstract boolean isAvailable();

  public abstract androidx.navigation.a navigate(androidx.navigation.a destination, Bundle bundle, NavigateOptions options);

  public void onRestoreState(Bundle bundle) {
  }

  /**
   * A null return means there is no state to save, and the empty onRestoreState matches that
   * default.
   */
  public Bundle onSaveState() {
    return null;
  }
}
