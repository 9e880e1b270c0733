// Stands in for androidx.fragment.app.Fragment (androidx.fragment:fragment): a piece of a screen
// whose view (from onCreateView) its FragmentManager puts into a container of the hosting
// FragmentActivity and whose start/resume/pause/stop/destroy follow the activity's.
// onSaveInstanceState, onActivityResult, dump and isRemoving serve play-services' lifecycle
// fragment, which the app's activity-scoped task listeners add.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    View view;
    ViewGroup container;
    String tag;
    int state;
    boolean detached;
    boolean removing;
    Bundle arguments;

    public Fragment() {
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /**
     * This stub always passes null here, because its FragmentManager keeps no saved state. The
     * library passes the saved Bundle to a recreated fragment.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    public final boolean isRemoving() {
        return removing;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    private Context requireContext() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return activity;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        activity.startActivity(intent);
    }
}
