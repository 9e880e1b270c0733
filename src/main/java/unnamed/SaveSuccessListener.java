package unnamed;

import android.view.View;
import android.widget.Toast;

import com.DalnoNia.Debt.taliors_backages.AddTailor;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

/**
 * Once the new tailor is stored, tells so with the tailor's name and closes AddTailor, back to the
 * list of tailors.
 */
public final class SaveSuccessListener implements OnSuccessListener<Void> {
    public final AddTailor activity;
    public final HashMap<String, Object> map;

    public SaveSuccessListener(AddTailor activity, HashMap<String, Object> map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public final void onSuccess(Void result) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "تم اضافة المخيط " + map.get("name") + " بنجاح", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
