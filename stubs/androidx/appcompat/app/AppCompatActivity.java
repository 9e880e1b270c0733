// Stands in for androidx.appcompat.app.AppCompatActivity (androidx.appcompat:appcompat): a
// FragmentActivity whose support action bar is the framework one; setSupportActionBar hands the
// Toolbar to Activity.setActionBar (the activity needs a NoActionBar theme for that).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
