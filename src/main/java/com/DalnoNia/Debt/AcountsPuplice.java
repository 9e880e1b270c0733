package com.DalnoNia.Debt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.firebase.auth.FirebaseUser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.SessionManager;

/**
 * Public accounts: the accounts of one account type ("typeAcount" extra, "0" for all types) with
 * their balances in the current currency, the calculator dialog, the update and trial checks and
 * the Google Drive prompt.
 */
public class AcountsPuplice extends AppCompatActivity {
    public static final JacksonFactory jsonFactory = new JacksonFactory();
    public Button addFormButton, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button,
            digit7Button, digit8Button, digit9Button, digit0Button, equalsButton, multiplyButton,
            divideButton, plusButton, minusButton, clearButton, dotButton, percentButton, addButton;
    public TextView totalBalanceText, resultText;
    public double calcValue = Double.NaN;
    public char pendingOperator;
    public View continueDriveLayout;
    public Dialog progressDialog;
    public FirebaseUser firebaseUser;
    public SessionManager premiumManager;
    public int versionCode;

    /**
     * Owner handed to the language and contact listeners of the settings dialog.
     */
    public static final class SettingsHandler {
        public final AcountsPuplice owner;

        public SettingsHandler(AcountsPuplice owner) {
            this.owner = owner;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void clearErrorText(AcountsPuplice activity) {
        if (activity.resultText.getText().toString().equals("Error")) {
            activity.resultText.setText("");
        }
    }

    public static void shrinkDisplayText(AcountsPuplice activity) {
        if (activity.totalBalanceText.getText().toString().length() > 10) {
            activity.totalBalanceText.setTextSize(2, 20.0f);
        }
    }

    public static boolean isWholeNumber(AcountsPuplice activity) {
        return activity.calcValue == ((int) activity.calcValue);
    }

    public static void applyPendingOperation(AcountsPuplice activity) {
    }

    public final String todayDateWithAmPm() {
        return new SimpleDateFormat("yyyy-MM-dd a", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public void showUpdateDialog(int type, String packageName) {
    }

    public void logOut() {
    }

    public void signOutAndClear() {
    }

    public void setAppLanguage(String language) {
    }

    public void contatce_with_admin_app() {
    }
}
