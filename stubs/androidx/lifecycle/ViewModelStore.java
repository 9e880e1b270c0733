// Stands in for androidx.lifecycle.ViewModelStore (androidx.lifecycle:lifecycle-viewmodel): the
// view models of one activity, by key.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    final Map<String, ViewModel> models = new HashMap<>();

    public final void clear() {
        for (ViewModel model : models.values()) model.onCleared();
        models.clear();
    }
}
