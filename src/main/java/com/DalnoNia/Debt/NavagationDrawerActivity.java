package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.PreferencesHelper;
import unnamed.SessionManager;

/**
 * The signed-in user's home: a drawer whose menu DrawerItemListener handles, with HomeFragment as
 * its content, and the subscription checks that keep the session's level.
 */
public class NavagationDrawerActivity extends AppCompatActivity {
    public static int requestCode = 1;
    public DrawerLayout drawer;
    public PreferencesHelper settings;
    public SessionManager subscription, expiryHandler;
    public FirebaseAuth auth;
    public DatabaseReference maxValueRef;
    public Dialog progressDialog;
    public String alertValue;
    public boolean isSubscribed, showFiveDayNotice = true, showThreeDayNotice = true;
    public int recordCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final String currentDate() {
        return new SimpleDateFormat("yyyy-MM-dd a", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public boolean isOnline(Context context) {
        return true;
    }

    public void handleBackupAction(int mode) {
    }

    public void showAccountTypeDialog() {
    }

    public void contatce_with_admin_app() {
    }

    public void logOut() {
    }

    public void logOutPayment() {
    }
}
