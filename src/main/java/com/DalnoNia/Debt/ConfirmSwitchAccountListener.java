/*
 * Handles the confirm button of the switch-account dialog. It closes the dialog, clears the stored
 * Drive folder and backup email, turns auto-backup off and marks first launch as true. It then
 * signs the Google client out and calls MainActivity.signInToDrive so the account picker opens
 * again. Last, it refreshes the account label from preferences.
 */
package com.DalnoNia.Debt;

import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

public final class ConfirmSwitchAccountListener implements SweetAlertDialog.OnSweetClickListener {
    public final SwitchAccountClickListener switchClickListener;


    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        // These options match the ones built in MainActivity.signInToDrive (default sign-in,
        // email, drive.file scope), so signOut acts on a client configured like the one that
        // signed in.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(new Scope("https://www.googleapis.com/auth/drive.file")).build();
        GoogleSignInClient client = GoogleSignIn.getClient(switchClickListener.mainActivity, signInOptions);
        SharedPreferences.Editor folderEditor = switchClickListener.mainActivity.preferences.editor;
        folderEditor.putString("backUpFolderDrive", "");
        folderEditor.apply();
        // The folder and email keys are written straight through the shared editor, while
        // auto-backup and first-launch go through PreferencesHelper setters.
        switchClickListener.mainActivity.preferences.setAutoBackup("false");
        switchClickListener.mainActivity.preferences.setFirstLaunch("true");
        SharedPreferences.Editor accountEditor = switchClickListener.mainActivity.preferences.editor;
        accountEditor.putString("emailGoogleBackUp", "");
        accountEditor.apply();
        // The Task returned by signOut is not awaited; signInToDrive runs right after the call is
        // issued.
        client.signOut();
        switchClickListener.mainActivity.signInToDrive();
        switchClickListener.mainActivity.accountName.setText(switchClickListener.mainActivity.preferences.getAccountEmail());
    }

    public ConfirmSwitchAccountListener(SwitchAccountClickListener switchClickListener) {
        this.switchClickListener = switchClickListener;
    }
}
