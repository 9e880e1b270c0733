/*
 * Finds the NavController for a view by walking up from it through its parent views and reading
 * each one's navigation tag. The tag may hold the controller directly or inside a WeakReference,
 * and the first non-null controller found is returned. If the walk reaches a parent that is not a
 * View, or the starting view is null, it throws IllegalStateException naming the starting view.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import com.DalnoNia.Debt.R;

import java.lang.ref.WeakReference;

public final class NavControllerFinder {
    public static NavController findNavController(View view) {
        View currentView = view;
        NavController navController = null;
        while (true) {
            if (currentView == null) {
                break;
            }
            NavController controller = null;
            Object tag = currentView.getTag(R.id.nav_controller_view_tag);
            if (tag instanceof WeakReference) {
                // A cleared reference yields null, so the search continues upward instead of
                // stopping.
                tag = ((WeakReference) tag).get();
                controller = (NavController) tag;
            } else if (tag instanceof NavController) {
                controller = (NavController) tag;
            }
            if (controller != null) {
                navController = controller;
                break;
            }
            ViewParent parent = currentView.getParent();
            if (parent instanceof View) {
                currentView = (View) parent;
            } else {
                currentView = null;
            }
        }
        if (navController != null) {
            return navController;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
