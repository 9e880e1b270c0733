/*
 * On a successful write, shows a toast that depends on how the activity was opened, then closes
 * the activity.
 */
package unnamed;

import android.widget.Toast;

import com.DalnoNia.Debt.AddClient;
import com.google.android.gms.tasks.OnSuccessListener;

public final class EditClientSuccessListener implements OnSuccessListener {
    public final AddClient activity;

    @Override
    public final void onSuccess(Object obj) {
        Void unused = (Void) obj;
        // A "status" extra marks the data-edit case, which gets a short toast; otherwise a long
        // toast reports a renewed measurement request.
        if (activity.getIntent().getExtras() != null && activity.getIntent().hasExtra("status")) {
            Toast.makeText(activity, "تم تعديل البيانات بنجاح", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "تم تجديد طلب مقاس العميل بنجاح", Toast.LENGTH_LONG).show();
        }

        // Closes the activity whichever message was shown.
        activity.finish();
    }

    public EditClientSuccessListener(AddClient addClient) {
        activity = addClient;
    }
}
