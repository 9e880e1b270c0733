/*
 * Wraps a target as a BaseAction, handing the callback to the superclass; each run() call forwards
 * to the target's execute().
 */
package unnamed;

public final class ActionRunner extends BaseAction {
    public final ActionTarget owner;

    public ActionRunner(final ActionHost.Session.Target target, final ActionCallback callback) {
        super(callback);
        this.owner = target;
    }

    @Override
    public final void run() {
        this.owner.execute();
    }
}
