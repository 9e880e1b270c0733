/*
 * Settings screen that loads stored flags from several SharedPreferences files into switches and
 * writes them back as the user toggles them. onCreate first checks the package name and the
 * sign-out condition, then reads each stored value, often into final locals that the listeners
 * compare against. Those comparisons therefore see the value from when the screen opened, and
 * several handlers restart the activity with finish() and startActivity(getIntent()) so the
 * switches are set again from storage. The hide-phone switch only changes when the SessionManager
 * code equals requiredCode. The password switch opens a dialog whose dismissal unchecks the switch
 * when no password has been saved.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.PasswordChangeListener;
import unnamed.PreferencesHelper;

public class Setting_Apps extends AppCompatActivity {
    /**
     * Source of the code checked by the hide-phone listener; it is reset to 0 on sign-out.
     */
    public SessionManager dataHelper;
    /**
     * Set to 4 in onCreate; the hide-phone option only changes while dataHelper.getCode() returns
     * this value.
     */
    public int requiredCode =0;
    public FirebaseAuth auth;
    public PreferencesHelper settingsHelper;
    /**
     * Joined with a suffix in onCreate to form the only package name under which this screen stays
     * open.
     */
    public final String packagePrefix = "com.Glopa" ;
    public Switch  taxSwitch,duplicateNameSwitch,hidePhoneSwitch,passwordSwitch,dialogAfterAddSwitch,colorPrintSwitch,backUpSwitch;
    /**
     * Visible only when PreferencesHelper reports backup status "true".
     */
    public LinearLayout backUpLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_apps);
        final Toolbar toolbar = findViewById(R.id.toolbar_title_setting_app);
        setSupportActionBar(toolbar);
        auth = FirebaseAuth.getInstance();
        requiredCode = 4 ;
        settingsHelper = new PreferencesHelper(this);
        // leave the app when it runs under another package name
        if(!this.getPackageName().equals(packagePrefix + "lApps.Debt")){ finish();  System.exit(0);}
        this.dataHelper = new SessionManager(this);
        // When AppUtils.shouldSignOut returns true, the stored userInfo preferences and the
        // session code are cleared, Firebase signs out, and RslkjifalfjeeoilkkasjffjfhhsJossskr
        // starts in place of this task; the rest of onCreate still runs.
        if (AppUtils.shouldSignOut(auth, null)){
            final SharedPreferences sharedPreference = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreference.edit();
            editor.clear();
            // commit writes synchronously, so the cleared values are on disk before the next
            // activity starts.
            editor.commit();
            dataHelper.setCode(0);
            FirebaseAuth.getInstance().signOut();
            Intent i = new Intent(Setting_Apps.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            this.finishAffinity();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        taxSwitch = findViewById(R.id.status_tax);
        duplicateNameSwitch = findViewById(R.id.dublcate_name);
        hidePhoneSwitch = findViewById(R.id.hide_phone_number_from_undr_logo);
        passwordSwitch = findViewById(R.id.enaple_pas);
        dialogAfterAddSwitch = findViewById(R.id.display_dialog_after_add_oprator);
        colorPrintSwitch = findViewById(R.id.color_print_data);
        backUpSwitch = findViewById(R.id.enable_back_up_before_close_app);
        backUpLayout = findViewById(R.id.linear_back_up);
        // statusTax lives in the default SharedPreferences, not in a named file, and reads "false"
        // when absent.
        final String taxStatus = PreferenceManager.getDefaultSharedPreferences(this).getString("statusTax", "false");
        final SharedPreferences userSp = getSharedPreferences("userPass", Context.MODE_PRIVATE);
        final String ceckPass = userSp.getString("pass", "");
        if (taxStatus != "false") {taxSwitch.setChecked(true);}
        else {taxSwitch.setChecked(false);}
        // A stored password counts as set only when it is longer than one character; the dismiss
        // listener below uses the same threshold.
        if (ceckPass.length() > 1) {passwordSwitch.setChecked(true);}
        else {passwordSwitch.setChecked(false);}
        // "1" means the dialog after adding is enabled; any other stored value leaves the switch
        // off.
        if(settingsHelper.getDialogAfterAdd().equals("1")) {dialogAfterAddSwitch.setChecked(true);}
        else {dialogAfterAddSwitch.setChecked(false);}
        if (!settingsHelper.getBackupStatus().equals("true"))backUpLayout.setVisibility(View.GONE);
        else backUpLayout.setVisibility(View.VISIBLE);
        String ceckDebel = settingsHelper.preferences.getString("dialoge_back_up", "");
        if (ceckDebel.equals("true")) backUpSwitch.setChecked(true);
        else backUpSwitch.setChecked(false);
        final SharedPreferences  duplicateNameSp = getSharedPreferences("dublcate_name_Client", Context.MODE_PRIVATE);
        final  String duplicateNameValue = duplicateNameSp.getString("dublcate_name", "false");
        if (duplicateNameValue != "false") duplicateNameSwitch.setChecked(true);
        else duplicateNameSwitch.setChecked(false);

        final SharedPreferences sPerfHide = getSharedPreferences("hide_phone_number", Context.MODE_PRIVATE);

        // The default is "true", so with nothing stored the hide-phone switch starts on.
        final String hidePhoneValue = sPerfHide.getString("hide_phone_number_from_undr_logo","true");

        if (!"false".equals(hidePhoneValue)) {hidePhoneSwitch.setChecked(true); }
        else {hidePhoneSwitch.setChecked(false); }

        final String ceckColor = settingsHelper.getColorPrint();
        if (ceckColor.equals("true")) colorPrintSwitch.setChecked(true);
        else  colorPrintSwitch.setChecked(false);

        // All switches get their initial state above, before any listener is attached, so loading
        // the stored values triggers no toasts, writes or restarts.
        duplicateNameSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enabling writes "true" unless the value read at startup was already "true".
                // Disabling clears the whole dublcate_name_Client file and restarts the screen so
                // every switch is read again.
                if (isChecked) {
                    if (duplicateNameValue != "true") {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor spName = getSharedPreferences("dublcate_name_Client", Context.MODE_PRIVATE).edit();
                    spName.putString("dublcate_name", "true");
                    spName.apply();
                    }
                } else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editor = getSharedPreferences("dublcate_name_Client", MODE_PRIVATE).edit();
                    editor.clear();
                    editor.commit();
                    editor.apply();
                    finish();
                    startActivity(getIntent());
                }
            }
        });
        // Unlike most switches here, this one reads PreferencesHelper at toggle time, so a value
        // written earlier in the same session is seen; setChecked(true) on a switch already
        // checked fires no second callback.
        dialogAfterAddSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if(!settingsHelper.getDialogAfterAdd().equals("1")) {
                        Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                        settingsHelper.setDialogAfterAdd("1");
                        dialogAfterAddSwitch.setChecked(true);
                    }
                } else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    settingsHelper.setDialogAfterAdd("0");
                }
            }
        });
        backUpSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store the new state through setBackupDialog and show a toast for
                // it.
                if (isChecked) {
                    String messeg = "";
                    String ceckDebel = settingsHelper.preferences.getString("dialoge_back_up", "");
                    if (ceckDebel.equals("false"))
                        messeg += "";
                    messeg += "" + getResources().getString(R.string.enable_success);
                    Toast.makeText(Setting_Apps.this, messeg, Toast.LENGTH_SHORT).show();
                    settingsHelper.setBackupDialog("true");
                    backUpSwitch.setChecked(true);
                } else {
                    Toast.makeText(Setting_Apps.this, "" + getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    settingsHelper.setBackupDialog("false");
                    backUpSwitch.setChecked(false);
                }
            }
        });

        hidePhoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // the option stays locked unless the required code is set
                if(dataHelper.getCode() != requiredCode){
                    // Forcing the switch back on makes a locked switch always end checked; if the
                    // user had unchecked it, this setChecked fires the listener once more with
                    // true, which hits this branch again and stops.
                    hidePhoneSwitch.setChecked(true);
                    Toast.makeText(Setting_Apps.this,getResources().getText(R.string.mslkjfgdfsdfhSld), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isChecked) {
                    String messeg = "";
                    // hidePhoneValue is the value read at startup; otherwise setHidePhoneNumber
                    // stores the value and restarts the screen, while the rest of this handler
                    // still runs and shows its toast.
                    if (hidePhoneValue == "true" ){ return; }
                    else {setHidePhoneNumber("true");hidePhoneSwitch.setChecked(true);messeg+=" "+getResources().getString(R.string.display_name_app);}
                    Toast.makeText(Setting_Apps.this, messeg, Toast.LENGTH_SHORT).show();
                } else {
                    String messeg = "";
                    if (hidePhoneValue == "false" ) {
                        return;
                    } else {
                        messeg+=""+getResources().getString(R.string.hide_name_app_note);
                        setHidePhoneNumber("false");
                        hidePhoneSwitch.setChecked(false);
                    }
                    Toast.makeText(Setting_Apps.this, messeg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    final Dialog dilog = new Dialog(Setting_Apps.this);
                    dilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dilog.setCancelable(true);
                    dilog.setContentView(R.layout.custom_dialog);
                    final EditText password_old = dilog.findViewById(R.id.password_old);
                    final EditText password_new = dilog.findViewById(R.id.password_new);
                    final ProgressBar prgress_par_pass= dilog.findViewById(R.id.prgress_par_pass);
                    Button submit_button = dilog.findViewById(R.id.submit_button);
                    Button canel_chagne_password = dilog.findViewById(R.id.canel_chagne_password);
                    // The cancel button only dismisses the dialog, which triggers the dismiss
                    // check below.
                    canel_chagne_password.setOnClickListener(new DismissDialogClickListener(dilog));
                    // PasswordChangeListener handles the save. Closing the dialog without a saved
                    // password unchecks the switch.
                    submit_button.setOnClickListener(new PasswordChangeListener(Setting_Apps.this,password_old,password_new,dilog,prgress_par_pass));
                    dilog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            // The stored password is read again when the dialog closes; if it is
                            // one character or less, for example empty after cancelling, the
                            // switch unchecks, and that runs the disabling branch below.
                            if (getSharedPreferences("userPass", MODE_PRIVATE).getString("pass", "").length() <= 1) {
                                passwordSwitch.setChecked(false);
                            }
                        }
                    });
                    dilog.show();

                }else{
                    // Disabling stores an empty string instead of removing the key; length 0 reads
                    // as off at the next start.
                    SharedPreferences sp = getSharedPreferences("userPass", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("pass", "");
                    editor.commit();
                    editor.apply();
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.stope_sequrity_passw), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Stores "true" or "false" through PreferencesHelper; onCreate checks the switch only when
        // the stored value equals "true".
        colorPrintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    Toast.makeText(Setting_Apps.this,""+getResources().getString(R.string.acive_fund),Toast.LENGTH_SHORT).show();
                    settingsHelper.setColorPrint("true");
                }else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.no_active_fund), Toast.LENGTH_SHORT).show();
                    settingsHelper.setColorPrint("false");

                }
            }
        });
        // Enabling writes "true" to the default preferences unless the value read at startup was
        // already "true".
        taxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (taxStatus != "true") {
                        Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.enable_success), Toast.LENGTH_SHORT).show();
                        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Setting_Apps.this);
                        final SharedPreferences.Editor editor2 = sharedPreferences.edit();
                        editor2.putString("statusTax", "true");
                        editor2.commit();
                    }
                } else {
                    Toast.makeText(Setting_Apps.this, ""+getResources().getString(R.string.disable_activittion), Toast.LENGTH_SHORT).show();
                    final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Setting_Apps.this);
                    final SharedPreferences.Editor editor2 = sharedPreferences.edit();
                    // Removes only statusTax, so onCreate reads the "false" default.
                    editor2.remove("statusTax");
                    editor2.commit();
                    editor2.apply();
                }
            }
        });
    }
    /**
     * apply updates the in-memory SharedPreferences at once and writes to disk in the background,
     * so the restarted activity reads the new value while setting up its switches.
     */
    public final void setHidePhoneNumber(String value) {
        SharedPreferences.Editor  editor = getSharedPreferences("hide_phone_number", MODE_PRIVATE).edit();
        editor.putString("hide_phone_number_from_undr_logo",value);
        editor.apply();
        this.finish();
        this.startActivity(this.getIntent());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }


}
