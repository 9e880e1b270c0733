/*
 * Success callback for a backup task that records the time of the last backup in the
 * getlastDateBackUpGoogle preferences of the owning activity. The branch is chosen by kind, which
 * also fixes which activity class the owner is cast to. For two of the kinds, the mode string then
 * decides the follow-up. US shows a success toast, closes the progress dialog and finishes the
 * task's activities. US2 closes the dialog and shows the toast. Any other mode stops after the
 * preference is saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.DalnoNia.Debt.AcountsPuplice;
import com.DalnoNia.Debt.AllAcountes.AllAcountesCliente;
import com.DalnoNia.Debt.NavagationDrawerActivity;
import com.DalnoNia.Debt.R;
import com.google.android.gms.tasks.OnSuccessListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BackupResultListener implements OnSuccessListener {
    /**
     * Selects the owner's concrete type: 0 for AcountsPuplice, 1 for AllAcountesCliente, and any
     * other value for NavagationDrawerActivity. An owner of a different class fails with
     * ClassCastException in onSuccess.
     */
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;
    /**
     * Compared with equals in the kind 0 and default branches, so a null mode throws
     * NullPointerException there. Kind 1 never reads it.
     */
    public final String mode;

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                AcountsPuplice acountsPuplice = (AcountsPuplice) this.owner;
                // The timestamp is written before any mode check, so it is saved even when the
                // mode is neither US nor US2.
                SharedPreferences.Editor editSharedPreferences = acountsPuplice.getSharedPreferences(  "getlastDateBackUpGoogle", Context.MODE_PRIVATE).edit();
                editSharedPreferences.putString(  "getlastDateBackUpFileGoogle", acountsPuplice.todayDateWithAmPm());
                editSharedPreferences.apply();
                // US dismisses the dialog only if it is showing, then finishes this activity and
                // those below it in the task.
                if (this.mode.equals( "US")) {
                        Toast.makeText(acountsPuplice, "" + acountsPuplice.getResources().getString(R.string.save_backup_sucess), Toast.LENGTH_SHORT).show();
                        if (acountsPuplice.progressDialog.isShowing()) {
                            acountsPuplice.progressDialog.dismiss();
                        }
                        acountsPuplice.finishAffinity();
                    } else if (this.mode.equals( "US2")) {
                        if (acountsPuplice.progressDialog.isShowing()) {
                            acountsPuplice.progressDialog.dismiss();
                        }
                        Toast.makeText(acountsPuplice, "" + acountsPuplice.getResources().getString(R.string.save_backup_sucess), Toast.LENGTH_SHORT).show();
                    } else {
                        return;
                    }
                    return;
            }
            case 1: {
                    AllAcountesCliente allAcountesCliente = (AllAcountesCliente) this.owner;
                    SharedPreferences.Editor editSharedPreferences2 = allAcountesCliente.getSharedPreferences(  "getlastDateBackUpGoogle", Context.MODE_PRIVATE).edit();
                    // Only the date and an AM/PM marker are kept, so two backups on the same
                    // morning store the same string. This kind shows no toast and touches no
                    // dialog.
                    editSharedPreferences2.putString(  "getlastDateBackUpFileGoogle", new SimpleDateFormat(  "yyyy-MM-dd a", Locale.ENGLISH).format(  Calendar.getInstance().getTime()));
                    editSharedPreferences2.apply();
                    return;
            }
            default: {
                    NavagationDrawerActivity navagationDrawerActivity = (NavagationDrawerActivity) this.owner;
                    SharedPreferences.Editor editSharedPreferences3 = navagationDrawerActivity.getSharedPreferences(  "getlastDateBackUpGoogle", Context.MODE_PRIVATE).edit();
                    // Uses the activity's own currentDate string rather than the pattern used for
                    // kind 1.
                    editSharedPreferences3.putString(  "getlastDateBackUpFileGoogle",   navagationDrawerActivity.currentDate());
                    editSharedPreferences3.apply();
                    if (this.mode.equals( "US")) {
                                Toast.makeText(navagationDrawerActivity, "" + navagationDrawerActivity.getResources().getString(R.string.save_backup_sucess), Toast.LENGTH_SHORT).show();
                                if (navagationDrawerActivity.progressDialog.isShowing()) {
                                    navagationDrawerActivity.progressDialog.dismiss();
                                }
                                navagationDrawerActivity.finishAffinity();
                            } else if (this.mode.equals( "US2")) {
                                if (navagationDrawerActivity.progressDialog.isShowing()) {
                                    navagationDrawerActivity.progressDialog.dismiss();
                                }
                                Toast.makeText(navagationDrawerActivity, "" + navagationDrawerActivity.getResources().getString(R.string.save_backup_sucess), Toast.LENGTH_SHORT).show();
                            } else {
                                return;
                            }
                            return;
            }
        }
    }

    public BackupResultListener(  androidx.appcompat.app.AppCompatActivity owner, String mode, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.mode = mode;
    }
}
