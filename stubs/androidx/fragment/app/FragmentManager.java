// Stands in for androidx.fragment.app.FragmentManager (androidx.fragment:fragment): keeps the
// fragments of one activity, runs committed transactions (on the main looper, or at the
// activity's start) and moves each fragment through the activity's lifecycle states.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    static final int DESTROYED = -1, NONE = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    private final FragmentActivity activity;
    private final List<Fragment> added = new ArrayList<>();
    private final List<FragmentTransaction> pending = new ArrayList<>();
    private int state = NONE;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) if (tag != null && tag.equals(f.tag)) return f;
        return null;
    }

    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        while (!pending.isEmpty()) pending.remove(0).run();
        return any;
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        new Handler(Looper.getMainLooper()).post(this::executePendingTransactions);
    }

    /** Adds f with its view in container (found by id in the activity when container is null). */
    void add(Fragment f, int containerId, ViewGroup container, String tag) {
        if (container == null && containerId != 0) container = activity.findViewById(containerId);
        f.container = container;
        f.tag = tag;
        f.detached = false;
        f.removing = false;
        if (!added.contains(f)) added.add(f);
        bringUp(f, state);
    }

    void remove(Fragment f) {
        f.removing = true;
        bringDown(f, NONE);
        added.remove(f);
        if (f.state >= NONE) f.onDestroy();
        f.activity = null;
    }

    /** Takes f's view away, keeping f for a later add (FragmentPagerAdapter's detach). */
    void detach(Fragment f) {
        f.detached = true;
        // The fragment drops to NONE here, so a later add runs onCreate again before onCreateView.
        // The library keeps a detached fragment created and rebuilds only its view.
        bringDown(f, NONE);
    }

    List<Fragment> inContainer(int containerId) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : added) if (f.container != null && f.container.getId() == containerId) list.add(f);
        return list;
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(added)) {
            if (newState == DESTROYED) {
                remove(f);
            } else if (f.detached) {
                continue;
            } else if (newState > f.state) {
                bringUp(f, newState);
            } else {
                bringDown(f, newState);
            }
        }
    }

    private void bringUp(Fragment f, int target) {
        if (target >= CREATED && f.state < CREATED) {
            f.activity = activity;
            f.onCreate(null);
            f.view = f.onCreateView(LayoutInflater.from(activity), f.container, null);
            if (f.view != null && f.container != null) {
                if (f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
                f.container.addView(f.view);
            }
            f.state = CREATED;
        }
        if (target >= STARTED && f.state < STARTED) {
            f.state = STARTED;
            f.onStart();
        }
        if (target >= RESUMED && f.state < RESUMED) {
            f.state = RESUMED;
            f.onResume();
        }
    }

    private void bringDown(Fragment f, int target) {
        if (target < RESUMED && f.state >= RESUMED) {
            f.state = STARTED;
            f.onPause();
        }
        if (target < STARTED && f.state >= STARTED) {
            f.state = CREATED;
            f.onStop();
        }
        if (target < CREATED && f.state >= CREATED) {
            View view = f.view;
            if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            f.view = null;
            f.state = NONE;
        }
    }
}
