// Stands in for androidx.appcompat.app.ActionBar (androidx.appcompat:appcompat): the support action
// bar, here a view onto the activity's framework action bar (android.app.ActionBar).
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void setElevation(float elevation) {
        bar.setElevation(elevation);
    }
}
