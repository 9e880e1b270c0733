/*
 * Base for notification styles that apply themselves through a builder accessor and name a compat
 * template stored in the extras bundle.
 */
package unnamed;

import android.os.Bundle;

public abstract class ExtendableStyle {
  public NotificationBuilder builder;

  public abstract void apply(BuilderAccessor accessor);

  public void addCompatExtras(Bundle bundle) {
    String templateName = getTemplateName();
    // A style whose template name is null adds no template key to the bundle.
    if (templateName != null) {
      bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateName);
    }
  }

  public abstract String getTemplateName();
}
