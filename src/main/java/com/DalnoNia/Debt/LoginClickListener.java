/*
 * Handles the login button. It hides the keyboard, checks connectivity and the input, then either
 * passes a phone number to Manageotp or signs in to Firebase Auth with email and password. Input
 * that begins with a digit counts as a phone number, and that same rule also waives both password
 * checks. The email sign-in result goes to LoginCompleteListener, which keeps this listener to
 * reach the Login fields.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import unnamed.AppUtils;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Activity whose public views, progress bar and auth field this listener reads and assigns.
     */
    public final Login login;

    public LoginClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = login.getCurrentFocus();
        // With nothing focused, a new View stands in so that getWindowToken is not called on null.
        if (view == null) {
            view = new View(login);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        String email = login.emailField.getText().toString().trim();
        final String password = login.passwordField.getText().toString().trim();
        // Offline stops the login with a toast. An exception in the check itself only shows a
        // toast and lets the login continue.
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (!isConnected) {
                Toast.makeText(login, "تأكد من اتصالك ب الانترنت", Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            Toast.makeText(login, "هناك مشكلة في الشبكة", Toast.LENGTH_SHORT).show();
        }
        // The same field takes either an email or a phone number, so an empty value is flagged as
        // the required number.
        if (TextUtils.isEmpty(email)) {
            login.emailField.setError("الرقم مطلوب");
            return;
        }

        if (TextUtils.isEmpty(password) && !login.emailField.getText().toString().matches("[0-9].*")) {
            login.passwordField.setError("كلمة السر مطلوبة");
            return;
        }
        // Checks the trimmed length. For example, "abc12" (5 characters) is rejected and "abc123"
        // (6) passes.
        if (password.length() < 6 && !login.emailField.getText().toString().matches("[0-9].*")) {
            login.passwordField.setError("كلمة السر يجب ان تكون اكبر من 6 قيم");
            return;
        }
        login.progressBar.setVisibility(View.VISIBLE);

        //authenticate the user
        login.auth = FirebaseAuth.getInstance();
        if (AppUtils.isEqual(login.auth, null)) {

            // finishAffinity does not end this method, so execution carries on to the checks
            // below.
            login.finishAffinity();


        }
        // A leading digit means the user entered a phone number
        if (login.emailField.getText().toString().matches("[0-9].*")) {
            // Joins the country label, trimmed and without '+', to the typed number. For example,
            // a label of "+44 " and input "7700" give "447700", and Manageotp receives "+447700".
            String phoneNumber = login.countryCodeView.getText().toString().trim().replace("+", "") + login.emailField.getText().toString().trim();


            Intent intent = new Intent(login, Manageotp.class);

            intent.putExtra("phoneNumber", "+" + phoneNumber);
            Toast.makeText(login, "+" + phoneNumber, Toast.LENGTH_SHORT).show();

            login.startActivity(intent);
            return;
        }
        // Reads the fields again, which gives the same trimmed values as the locals above. The
        // result goes to LoginCompleteListener.
        login.auth.signInWithEmailAndPassword(login.emailField.getText().toString().trim(), login.passwordField.getText().toString().trim())
                .addOnCompleteListener(new LoginCompleteListener(LoginClickListener.this));

    }
}
