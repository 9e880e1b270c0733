package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.Sualkszbscripalksjdlztions;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs once a paid subscription has been sent: keeps its end date in "userSub", where the profile
 * reads it, and tells the person.
 */
public final class PushSuccessListener implements OnSuccessListener<Void> {
    public final Sualkszbscripalksjdlztions activity;
    public final String orderId;
    public final long endSub;

    public PushSuccessListener(Sualkszbscripalksjdlztions activity, String orderId, long endSub) {
        this.activity = activity;
        this.orderId = orderId;
        this.endSub = endSub;
    }

    @Override
    public final void onSuccess(Void unused) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("userSub", Context.MODE_PRIVATE).edit();
        editor.putString("end_date", "" + endSub);
        editor.apply();
        Toast.makeText(activity, "" + activity.getResources().getString(R.string.sub_sucess), Toast.LENGTH_SHORT).show();
    }
}
