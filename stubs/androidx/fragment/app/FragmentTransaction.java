// Stands in for androidx.fragment.app.FragmentTransaction (androidx.fragment:fragment): a list of
// add/replace operations that its FragmentManager runs once committed (the tag-only add and
// commitAllowingStateLoss are what play-services' lifecycle fragment uses).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds a fragment without a view (a tag only). */
    public FragmentTransaction add(Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, 0, null, tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(() -> {
            for (Fragment old : manager.inContainer(containerViewId)) if (old != fragment) manager.remove(old);
            manager.add(fragment, containerViewId, null, null);
        });
        return this;
    }

    public int commit() {
        manager.enqueue(this);
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    void run() {
        for (Runnable op : ops) op.run();
        ops.clear();
    }
}
