package unnamed;

import android.content.pm.PackageManager;

import com.DalnoNia.Debt.AllAcountes.Dailay_acount;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Compares the version record version_app/versions with the installed build and offers the
 * update: typeUpdate "1" is the forced dialog, "2" closes the screen, anything else can be
 * dismissed. A record for another package name signs the user out.
 */
public final class VersionListener implements ValueEventListener {
    public final Dailay_acount activity;

    public VersionListener(Dailay_acount activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.hasChild("version_code") || !snapshot.hasChild("pname")) {
            return;
        }
        int versionApp = snapshot.child("version_code").getValue(Integer.class);
        String pname = snapshot.child("pname").getValue(String.class);
        String typeUpdate = snapshot.child("typeUpdate").getValue(String.class);
        try {
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            if (!pname.trim().equals(activity.getPackageName().trim())) {
                activity.logOut();
                return;
            }
            if (versionApp > versionCode) {
                activity.showUpdateDialog("1".equals(typeUpdate) ? 1 : "2".equals(typeUpdate) ? 2 : 3, pname);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
