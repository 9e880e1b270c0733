/*
 * Keeps an alert dialog's scroll indicators in step with its list: on every scroll event it hands
 * the list and the two stored panel views to AlertController.manageScrollIndicators, and it
 * ignores scroll-state changes.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

public final class AlertScrollListener implements AbsListView.OnScrollListener {
    public final View firstView;
    public final View secondView;

    public AlertScrollListener(View topPanel, View buttonPanel) {
        this.firstView = topPanel;
        this.secondView = buttonPanel;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int i11, int i12, int i13) {
        View topPanel = this.firstView;
        View buttonPanel = this.secondView;
        // Runs on each scroll callback, so the panels are re-checked as the visible range moves;
        // the three position arguments are not used.
        AlertController.manageScrollIndicators(absListView, topPanel, buttonPanel);
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView view, int i11) {
    }
}
