/*
 * Checks a remote version record against the installed app. Missing keys lead to a log-out, and a
 * package-name mismatch signs out and clears. A higher remote version code opens an update dialog
 * whose kind comes from typeUpdate2.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.DalnoNia.Debt.AcountsPuplice;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UpdateCheckListener implements ValueEventListener {
    public final AcountsPuplice activity;

    public UpdateCheckListener(AcountsPuplice activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // A missing node sets status 1 and may log out; there is nothing to compare then.
        if (!snapshot.exists()) {
            activity.premiumManager.setStatus(1);
            if (activity.firebaseUser.getUid() == null) {
                activity.logOut();
            }
            return;
        }

        // Reads the remote version code, version name and package name from the snapshot's child
        // keys.
        int r = snapshot.child("version_code2").getValue(Integer.class).intValue();
        String version_name = snapshot.child("version_name2").getValue(String.class);
        String pname = snapshot.child("pname2").getValue(String.class);
        if (!snapshot.hasChild("pname2") || !snapshot.hasChild("version_code2")) {
            activity.logOut();
        }

        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    activity.getPackageName(), 0);
            // Stores the installed version code on the activity for the comparison below.
            activity.versionCode = info.versionCode;       // VersionCode
            // Both names are trimmed, so surrounding whitespace in the stored value does not cause
            // a mismatch.
            if (!pname.trim().equals(activity.getPackageName().trim())) {
                activity.signOutAndClear();
                return;
            }
            // Only a strictly newer remote code prompts an update; an equal or older code ends
            // without a dialog.
            if (r > activity.versionCode) {
                String s = snapshot.child("typeUpdate2").getValue(String.class);

                int typeSelect;
                // Maps the stored string to a selector: "1" gives 0, "2" gives 1, "3" gives 2, and
                // anything else gives -1. For example, remote code 12, installed code 10 and
                // typeUpdate2 "3" lead to showUpdateDialog(3, pname).
                switch (s) {
                    case "1":
                        typeSelect = 0;
                        break;
                    case "2":
                        typeSelect = 1;
                        break;
                    case "3":
                        typeSelect = 2;
                        break;
                    default:
                        typeSelect = -1;
                        break;
                }

                if (typeSelect != 0) {
                    if (typeSelect == 1) {
                        activity.showUpdateDialog(2, pname);
                        return;
                    }
                    if (typeSelect == 2) {
                        activity.showUpdateDialog(3, pname);
                        return;
                    }
                }
                // Type "1" and unknown types both fall back to dialog type 1
                activity.showUpdateDialog(1, pname);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be read, the stack trace is printed and no
            // check is made.
            e.printStackTrace();
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        error.toException();
    }
}
