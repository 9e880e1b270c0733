/*
 * Shows the payment and activation screen: it fills five country phone labels from stored
 * preferences and lets the user pass the device's ANDROID_ID to a chosen number. Each country
 * handler reads one preference key and hands its value to showShareDialog, so a label and the
 * number used for sharing come from the same key. showShareDialog displays the ID with a copy
 * button and a share button; share hands over to ShareIdClickListener together with the number. In
 * onCreate the screen closes when the package name differs from the built value, and when no
 * Firebase user is signed in it clears stored user info and starts logInApp. A separate handler
 * opens a contact dialog wired to five social contact listeners.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import unnamed.FacebookContactClickListener;
import unnamed.InstagramContactClickListener;
import unnamed.PreferencesHelper;
import unnamed.SessionManager;
import unnamed.TwitterContactClickListener;
import unnamed.WebsiteContactClickListener;
import unnamed.WhatsAppContactClickListener;

public class PaymentApp extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public SessionManager sessionManager;
    public FirebaseUser currentUser;
    public final String basePackage = "om.GlopalApp";
    public String expectedPackage;
    public TextView yemenPhone,sudiPhone,egyptPhone,iraqPhone,malaysiaPhone;
    public PreferencesHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_app);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        prefs = new PreferencesHelper(this);

        // Exit when running under a different package name
        expectedPackage = "c" + basePackage + "s.Debt";
        // "c" + basePackage + "s.Debt" gives "com.GlopalApps.Debt", so any other application id
        // fails this equals check.
        if (!getPackageName().equals(expectedPackage)) {
            finish();
            // finish() alone would let onCreate run on, while System.exit(0) ends the process at
            // once, so nothing below runs in that case.
            System.exit(0);
        }
        yemenPhone=findViewById(R.id.phone_yemen);
        sudiPhone=findViewById(R.id.phone_sudi);
        egyptPhone=findViewById(R.id.phone_egypet);
        iraqPhone=findViewById(R.id.phone_iraqe);
        malaysiaPhone=findViewById(R.id.phone_malizya);
        sessionManager = new SessionManager(this);
        // With no signed-in user, the userInfo preferences are wiped, the session login state is
        // set to 0 and Firebase is signed out before the login screen starts; NEW_TASK | CLEAR_TOP
        // together with finishAffinity leaves no earlier screen of this task to go back to.
        if (this.currentUser == null) {
            SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = userInfo.edit();
            editor.clear();
            // commit() writes synchronously, so the cleared values are stored before the login
            // activity is started.
            editor.commit();
            sessionManager.setLoginState(0);
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(PaymentApp.this, logInApp.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        }
        // Neither branch above returns, so these lines still run after the login redirect; each
        // label shows the value stored under its key, or prefs.defaultValue when the key is
        // absent.
        yemenPhone.setText(prefs.sharedPreferences.getString("phoneMaine", prefs.defaultValue));
        sudiPhone.setText(prefs.sharedPreferences.getString("phoneSudi", prefs.defaultValue));
        egyptPhone.setText(prefs.sharedPreferences.getString("phoneEgypet", prefs.defaultValue));
        iraqPhone.setText(prefs.sharedPreferences.getString("phoneEraqe", prefs.defaultValue));
        malaysiaPhone.setText(prefs.sharedPreferences.getString("phoneMalizya", prefs.defaultValue));
    }

    public void conteact_with_us_to_enable(View view) {
        // The Yemen label's key phoneMaine supplies the number here; add_price and update_payment
        // reach the same dialog with the same key.
        String numberPhone=prefs.sharedPreferences.getString("phoneMaine", prefs.defaultValue);
        showShareDialog(numberPhone);

    }

    public void add_price(View view) {
        conteact_with_us_to_enable(view);

    }

    public void clients(View view) {
        // No action beyond a short toast of the soon string.
        Toast.makeText(this, ""+getResources().getString(R.string.soon), Toast.LENGTH_SHORT).show();

    }

    public void enable_in_defrent_device(View view) {
        // A new dialog is built on every call, and each of the five rows gets its own listener
        // that receives this activity as its context.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_content_contact_with_us);
        LinearLayout phone = dialog.findViewById(R.id.contacte_with_us_by_whtsap);
        LinearLayout facebbok = dialog.findViewById(R.id.contacte_with_us_by_facebbok);
        LinearLayout twitter = dialog.findViewById(R.id.contacte_with_us_by_twitter);
        LinearLayout inst = dialog.findViewById(R.id.contacte_with_us_by_inst);
        LinearLayout web_site = dialog.findViewById(R.id.contacte_with_us_by_web_site);

        facebbok.setOnClickListener(new FacebookContactClickListener(this));
        twitter.setOnClickListener(new TwitterContactClickListener(this));
        inst.setOnClickListener(new InstagramContactClickListener(this));
        web_site.setOnClickListener(new WebsiteContactClickListener(this));
        phone.setOnClickListener(new WhatsAppContactClickListener(this));

        dialog.show();


    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

    }

    public void update_payment(View view) {
        String numberPhone=prefs.sharedPreferences.getString("phoneMaine", prefs.defaultValue);
        showShareDialog(numberPhone);

    }

    public void conact_sudia(View view) {
        // As with each country handler, the key read here matches its label in onCreate, e.g.
        // phoneSudi for sudiPhone.
        String numberPhone=prefs.sharedPreferences.getString("phoneSudi", prefs.defaultValue);
        showShareDialog(numberPhone);

    }

    public void conact_egyept(View view) {
        String numberPhone=prefs.sharedPreferences.getString("phoneEgypet", prefs.defaultValue);
        showShareDialog(numberPhone);

    }

    public void conact_eiraqe(View view) {
        String numberPhone=prefs.sharedPreferences.getString("phoneEraqe", prefs.defaultValue);
        showShareDialog(numberPhone);

    }

    public void conact_malaysia(View view) {
        String numberPhone=prefs.sharedPreferences.getString("phoneMalizya", prefs.defaultValue);
        showShareDialog(numberPhone);


    }

    public final void showShareDialog(String numberPhone) {
        // ANDROID_ID is read twice, once for the dialog text and once inside the copy handler, so
        // the copied value is the one shown; the cancel button is relabeled as copy, and confirm
        // passes the number on to ShareIdClickListener.
        try {

            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(getResources().getString(R.string.my_cod))
                    .setContentText(android.provider.Settings.Secure.getString(getContentResolver(),
                            android.provider.Settings.Secure.ANDROID_ID))
                    .setConfirmText(getResources().getString(R.string.share))
                    .setConfirmClickListener(new ShareIdClickListener(this, numberPhone))
                    .setCancelButton("" + getResources().getString(R.string.copy),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Get clipboard manager
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                                    // Create clipboard data
                                    ClipData clipData = ClipData.newPlainText("label",
                                            android.provider.Settings.Secure.getString(getContentResolver(),
                                            android.provider.Settings.Secure.ANDROID_ID));

                                    // Set clipboard data
                                    clipboard.setPrimaryClip(clipData);

                                    // The dialog closes only after the clip is set, so the ID is
                                    // already on the clipboard when it disappears.
                                    sDialog.dismissWithAnimation();
                                }
                            }).show();

        } catch (Exception e) {
            // Any exception while building or showing the alert lands here and is dropped, so the
            // user sees no dialog and no message.
            e.toString();

        }




    }


}
