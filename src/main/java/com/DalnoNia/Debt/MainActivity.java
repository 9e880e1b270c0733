/*
 * This screen backs up and restores the local database file "sajal" through Google Drive after
 * Google sign-in with the drive.file scope. onCreate binds the views and shows a progress dialog.
 * When the device is online and a Firebase user exists, it calls signInToDrive, whose result comes
 * back through onActivityResult. driveHelper, progressDialog, backupList and the no-connection and
 * no-backup layouts are shared by every path, and each path toggles the two messages against the
 * list. Every Drive call first checks that driveHelper is non-null; while it is null, backup and
 * restore start sign-in instead. A restore first uploads the current file under a before_resore
 * label and only then passes the chosen backup id to RestoreSuccessListener.
 */
package com.DalnoNia.Debt;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ButtonClickListener;
import unnamed.ResultSuccessListener;
import unnamed.ReadFileCallable;
import unnamed.ActivityFailureListener;
import unnamed.RestoreSuccessListener;
import unnamed.DriveCallable;
import unnamed.DriveHelper;
import unnamed.FailureListener;
import unnamed.DriveBackupManager;
import unnamed.BackupItem;
import unnamed.DebtDatabaseHelper;
import unnamed.SessionManager;
import unnamed.PreferencesHelper;

public class MainActivity extends AppCompatActivity implements DriveBackupManager.DriveBackupCallback {
    public EditText fileTitleEdit;
    public EditText docContentEdit;
    public PreferencesHelper preferences;
    public DatabaseReference databaseRef;
    public static final int
            DEFAULT_VALUE = 0;
    /**
     * Set to 1 in the constructor and to 4 in onCreate.
     */
    public int mode;
    /**
     * This one dialog serves sign-in, backup, refresh and restore. refreshBackups shows it only
     * when it is not already showing, and onDestroy dismisses it.
     */
    public ProgressDialog progressDialog;
    public final JacksonFactory jsonFactory = new JacksonFactory();
    /**
     * Every Drive operation in this class checks this for null first and falls back to
     * signInToDrive, or does nothing, while it is null.
     */
    public DriveHelper driveHelper;
    public LinearLayout switchAccountButton;
    public LinearLayout googleVideoButton;
    public DriveBackupManager backupManager;
    public final ArrayList<BackupItem> backupItems = new ArrayList<>();
    public RecyclerView backupList;
    public SessionManager dialogHelper;
    public LinearLayout noConnectionMessage;
    public LinearLayout noBackupMessage;
    public FirebaseUser currentUser;
    public TextView accountName;
    public HashMap<String, Object> pendingData;

    public MainActivity() {
        new DebtDatabaseHelper(this);
        mode = 1;
    }

    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read first because both the database reference and the sign-in call below depend on a
        // non-null user.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();

        fileTitleEdit = findViewById(R.id.file_title_edittext);
        docContentEdit = findViewById(R.id.doc_content_edittext);
        //RecyclerView
        backupList = findViewById(R.id.recyer_google_back_up);
        noConnectionMessage = findViewById(R.id.mesaage_when_no_conecttion);
        noBackupMessage = findViewById(R.id.message_when_no_back_up);
        switchAccountButton = findViewById(R.id.swith_acounte);
        googleVideoButton = findViewById(R.id.video_google);

        accountName = findViewById(R.id.name_gmail);
        View openButton = findViewById(R.id.open_btn);
        View createButton = findViewById(R.id.create_btn);
        View authenticateButton = findViewById(R.id.name_user);
        View queryButton = findViewById(R.id.query_btn);

        // The four buttons share one listener class and are told apart only by the integer 0 to 3
        // passed with the activity.
        openButton.setOnClickListener(new ButtonClickListener(this, 0));
        createButton.setOnClickListener(new ButtonClickListener(this, 1));
        authenticateButton.setOnClickListener(new ButtonClickListener(this, 2));
        queryButton.setOnClickListener(new ButtonClickListener(this, 3));
        // preferences must exist before accountName is filled and before the googleDrive check
        // below.
        preferences = new PreferencesHelper(this);
        dialogHelper = new SessionManager(this);
        FirebaseAuth.getInstance();
        mode = 4;
        // A signed-out user is redirected to login below
        if (currentUser != null) {
            // keepSynced keeps a local copy of this uid's subtree under "acountesEmaile" current
            // even when no listener is attached.
            databaseRef = FirebaseDatabase.getInstance().getReference("acountesEmaile").child(currentUser.getUid());
            databaseRef.keepSynced(true);
        }
        //start code about drive
        progressDialog = new ProgressDialog(this);
        // The dialog is shown before the connectivity test so it covers the wait for sign-in. The
        // offline branch dismisses it at once, and a failed sign-in in onActivityResult dismisses
        // it too.
        progressDialog.setMessage(getResources().getString(R.string.weatite));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(-3);
        progressDialog.setCancelable(true);
        progressDialog.show();
        accountName.setText(preferences.getAccountEmail());
        // Offline: the list is swapped for the no-connection message, which acts as a retry button
        // (see its listener below).
        if (!isOnline(this)) {
            Toast.makeText(this, "" + getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
            backupList.setVisibility(View.GONE);
            noConnectionMessage.setVisibility(View.VISIBLE);
            progressDialog.dismiss();
        } else if (currentUser != null) {
            signInToDrive();
        }
        // A stored googleDrive value shorter than 5 characters, including the default "", hides
        // the video button. Only a value of 5 or more characters leaves the button visible.
        if (preferences.sharedPreferences.getString("googleDrive", "").length() < 5) {
            googleVideoButton.setVisibility(View.GONE);
        }

        Toolbar toolbar = findViewById(R.id.toolt_bar_google_drive);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given a
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        new DebtDatabaseHelper(this);

        // A signed-out user has "userInfo" cleared and is sent to Login. onCreate returns
        // right after finishAffinity, so the code below never runs with currentUser null.
        if (currentUser == null) {
            SharedPreferences pref = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, Login.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        backupList.setLayoutManager(layoutManager);

        googleVideoButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                String s;
                // The offline check returns before the stored string is parsed, so no intent is
                // built without a network.
                if (!isOnline(MainActivity.this)) {
                    s = "" + getResources().getString(R.string.no_inter_conection);
                    Toast.makeText(MainActivity.this, s, Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The stored googleDrive string is opened with ACTION_VIEW, limited to the
                    // package set below. If no activity can take it, startActivity throws
                    // ActivityNotFoundException, which the catch turns into a toast with the
                    // display_note_video text.
                    Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(preferences.sharedPreferences.getString("googleDrive", "")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.google.android.youtube");
                    startActivity(intent);
                } catch (Exception ex) {
                    s = getResources().getString(R.string.display_note_video) + ex;
                    Toast.makeText(MainActivity.this, "" + s, Toast.LENGTH_SHORT).show();

                }
            }
        });

        noConnectionMessage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // This is a retry: while offline it keeps the message shown; once online it shows
                // the list and starts sign-in again.
                if (!isOnline(MainActivity.this)) {
                    Toast.makeText(MainActivity.this, "" + getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
                    backupList.setVisibility(View.GONE);
                    noConnectionMessage.setVisibility(View.VISIBLE);
                } else {
                    backupList.setVisibility(View.VISIBLE);
                    noConnectionMessage.setVisibility(View.GONE);
                    signInToDrive();
                    try {
                        // An empty message is never toasted, because refreshBackups needs more
                        // than 3 characters. The call also does nothing while driveHelper is null.
                        // Any exception is ignored.
                        refreshBackups("");
                    } catch (Exception e) {

                    }
                }
            }
        });
        // This starts sign-in when a helper exists and then tries a backup at once. If
        // driveHelper is still null, backupToDrive starts sign-in itself.
        noBackupMessage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                if (driveHelper != null) {
                    signInToDrive();
                }
                backupToDrive();
                noBackupMessage.setVisibility(View.GONE);
                backupList.setVisibility(View.VISIBLE);
            }
        });
        // Switching accounts goes through a confirm dialog; see SwitchAccountClickListener.
        switchAccountButton.setOnClickListener(new SwitchAccountClickListener(this));
    }


    /**
     * Uploads the current database file under a size label. With no network, it shows the
     * no-connection message and returns. With no helper, it starts sign-in instead of uploading.
     */
    public final void backupToDrive() {
        if (!isOnline(MainActivity.this)) {
            Toast.makeText(MainActivity.this, "" + getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
            backupList.setVisibility(View.GONE);
            noConnectionMessage.setVisibility(View.VISIBLE);
            return;
        } else {
            backupList.setVisibility(View.VISIBLE);
            noConnectionMessage.setVisibility(View.GONE);
        }
        if (driveHelper != null) {
            progressDialog.show();
            // getDatabasePath gives the file path whether or not the file exists. A missing file
            // has length 0 and is labelled 0 in the kb unit.
            File file = new File(this.getDatabasePath("sajal").toString());
            long h = file.length();
            // Integer division truncates. 1,500 bytes give 1 KB. 3,000,000 bytes give ty = 2929,
            // which is over 1024, so the label becomes 2929 / 1024 = 2 in the tydm unit.
            long ty = h / 1024;
            String y = "";
            // Values up to and including 1024 KB stay in the kb unit, so exactly 1 MB reads as
            // 1024, and 2047 KB reads as 1 MB.
            if (ty <= 1024) {
                y = ty + " " + getResources().getString(R.string.tydk);// size in kb
            } else {
                y = (ty / 1024) + " " + getResources().getString(R.string.tydm);// size in mb
            }
            // Labels shorter than 7 characters are padded with underscores to exactly 7; a
            // 5-character label gets "__". The label always holds a number and a space, so it is
            // never empty. Labels of 7 or more characters are left as they are.
            if (y.length() < 7) {
                switch (y.length()) {
                    case 1:
                        y = y + "______";
                        break;
                    case 2:
                        y = y + "_____";
                        break;
                    case 3:
                        y = y + "____";
                        break;
                    case 4:
                        y = y + "___";
                        break;
                    case 5:
                        y = y + "__";
                        break;
                    case 6:
                        y = y + "_";
                        break;
                    default:
                        break;
                }

            }
            // The "US " prefix separates ordinary backups from the uploads made in
            // showRestoreDialog, which start with the before_resore string instead.
            y = "US " + y;
            driveHelper.createFile(y).addOnSuccessListener(new ResultSuccessListener(this, 2)).addOnFailureListener(new ActivityFailureListener(this, 1));
        } else {
            // Without a helper nothing is uploaded; sign-in is started, and the list is shown in
            // place of the no-backup message.
            signInToDrive();
            noBackupMessage.setVisibility(View.GONE);
            backupList.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shows message as a toast only when it is longer than 3 characters, so callers pass "" for a
     * silent refresh. While driveHelper is null the method does nothing else. Otherwise it runs
     * DriveCallable on the helper's own executor and hands the result to ResultSuccessListener
     * with 3, and any failure to FailureListener with 2.
     */
    public final void refreshBackups(String message) {
        if (message.length() > 3) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        // The field is copied into a local, so the null check and the use below see the same
        // helper.
        DriveHelper driveHelper = this.driveHelper;
        if (driveHelper != null) {
            // Callers may already have shown the dialog; it is shown only if it is not already up.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }


            Tasks.call(driveHelper.executor, new DriveCallable(driveHelper)).addOnSuccessListener(new ResultSuccessListener(this, 3)).addOnFailureListener(new FailureListener(2));

        }
    }


    @Override

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 is the one signInToDrive passes to startActivityForResult.
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The returned intent is turned into the signed-in account asynchronously.
                    // Success goes to ResultSuccessListener with 0, and failure to
                    // ActivityFailureListener with 0.
                    GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(new ResultSuccessListener(this, 0))
                            .addOnFailureListener(new ActivityFailureListener(this, 0));
                } else {
                    // A cancelled sign-in, or one without data, ends the wait and shows the
                    // no-backup message. Tapping that message calls backupToDrive, which starts
                    // sign-in again while no helper exists.
                    progressDialog.dismiss();
                    backupList.setVisibility(View.GONE);
                    noBackupMessage.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // A result for request code 2 carries a content Uri. It is read through the
                // ContentResolver by ReadFileCallable on the helper's executor, and the result
                // goes to ResultSuccessListener with 1. With no Uri or no helper, the result is
                // dropped without any message.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    if (uri != null && driveHelper != null) {
                        uri.getPath();
                        DriveHelper helper = driveHelper;
                        ContentResolver contentResolver = getContentResolver();


                        Tasks.call(helper.executor, new ReadFileCallable(0, contentResolver, uri)).addOnSuccessListener(new ResultSuccessListener(this, 1)).addOnFailureListener(new FailureListener(1));
                    }
                }
                break;

            default:
                break;
        }
        // super runs for every request code, after this class has handled its own codes.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Asks the user to confirm restoring the backup idBackUp, quoting titleBackup in the question.
     * On confirm, it uploads a copy of the current database under a before_resore label.
     * RestoreSuccessListener receives idBackUp only when that upload succeeds; a failed upload
     * goes to ActivityFailureListener with 2 instead. Any exception while building the dialog is
     * shown as a toast and not rethrown.
     */
    public final void showRestoreDialog(String idBackUp, String titleBackup) {
        try {
            Dialog restorDialog = new Dialog(this);
            restorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            restorDialog.setCancelable(true);
            restorDialog.setContentView(R.layout.restore_backup_from_google_drive);
            Button restoreButton, cancelButton;
            TextView nameBackUpTitling;
            restoreButton = restorDialog.findViewById(R.id.restore_back_up_to_google_drive);
            nameBackUpTitling = restorDialog.findViewById(R.id.name_back_up_title);
            cancelButton = restorDialog.findViewById(R.id.cancel_resore_back_up);
            String e = getResources().getString(R.string.message_when_restor_backup_from_google_drive) + " " + titleBackup + " " + getResources().getString(R.string.question) + " ";
            nameBackUpTitling.setText(e);
            restoreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The progress dialog is shown before the connectivity check and dismissed
                    // again in the offline branch.
                    progressDialog.show();
                    restorDialog.dismiss();
                    if (!isOnline(MainActivity.this)) {
                        Toast.makeText(MainActivity.this, "" + getResources().getString(R.string.no_inter_conection), Toast.LENGTH_SHORT).show();
                        backupList.setVisibility(View.GONE);
                        noConnectionMessage.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        return;
                    } else {
                        backupList.setVisibility(View.VISIBLE);
                        noConnectionMessage.setVisibility(View.GONE);

                    }
                    if (driveHelper != null) {
                        progressDialog.show();
                        // This repeats the size-label code in backupToDrive, including the 1024 KB
                        // boundary and the padding to 7 characters. The two labels stay alike only
                        // if both copies are edited together.
                        File file = new File(MainActivity.this.getDatabasePath("sajal").toString());
                        long h = file.length();
                        long ty = h / 1024;
                        String y = "";
                        if (ty <= 1024) {
                            y = ty + " " + getResources().getString(R.string.tydk);// size in kb
                        } else {
                            y = (ty / 1024) + " " + getResources().getString(R.string.tydm);// size in mb
                        }
                        if (y.length() < 7) {
                            switch (y.length()) {
                                case 1:
                                    y = y + "______";
                                    break;
                                case 2:
                                    y = y + "_____";
                                    break;
                                case 3:
                                    y = y + "____";
                                    break;
                                case 4:
                                    y = y + "___";
                                    break;
                                case 5:
                                    y = y + "__";
                                    break;
                                case 6:
                                    y = y + "_";
                                    break;
                                default:
                                    break;
                            }

                        }
                        y = getResources().getString(R.string.before_resore) + " " + y;
                        driveHelper.createFile(y).addOnSuccessListener(new RestoreSuccessListener(MainActivity.this, idBackUp, 0)).addOnFailureListener(new ActivityFailureListener(MainActivity.this, 2));
                    } else {

                        // Without a helper, sign-in is started and nothing in this branch keeps
                        // idBackUp, so the confirmed restore does not run here.
                        signInToDrive();
                        noBackupMessage.setVisibility(View.GONE);
                        backupList.setVisibility(View.VISIBLE);
                    }


                }

            });
            // Cancel only dismisses the restore dialog; no upload or restore starts.
            cancelButton.setOnClickListener(new DismissDialogClickListener(restorDialog));
            restorDialog.show();
        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        // The null check guards against the dialog never having been created. Dismissing a dialog
        // that is still showing keeps it from leaking its window when the activity is destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void onStart() {
        super.onStart();

    }


    /**
     * Launches the account picker with request code 1, so the result lands in case 1 of
     * onActivityResult. The drive.file scope is requested along with the email.
     */
    public final void signInToDrive() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(new Scope("https://www.googleapis.com/auth/drive.file")).build();
        GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);
        startActivityForResult(client.getSignInIntent(), 1);
    }

    /**
     * Returns true only when there is an active network that reports itself connected; no active
     * network (null) counts as offline. This does not check that any server can be reached.
     */
    public final boolean isOnline(Context context) {
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }

        return false;
    }
}
