/*
 * Runs after a new category record is written successfully. It stores the AddClient screen's
 * current tab count under idActivitySharedPrefrence in the ShidActivity preferences, finishes that
 * activity, starts a fresh AddClient with FLAG_ACTIVITY_CLEAR_TOP so the screen reloads, and shows
 * a success toast. It reaches the activity through the SaveCategoryClickListener that created it
 * and that listener's ConnectionCheckListener.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ActivityRestartListener implements OnSuccessListener<Void> {

    public final SaveCategoryClickListener saveCategoryClickListener;

    public ActivityRestartListener(SaveCategoryClickListener saveCategoryClickListener) {
        this.saveCategoryClickListener = saveCategoryClickListener;
    }

    @Override
    public void onSuccess(Void aVoid) {
        SharedPreferences pref = saveCategoryClickListener.connectionCheckListener.addClient.getSharedPreferences("ShidActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("idActivitySharedPrefrence");
        SharedPreferences prefs = saveCategoryClickListener.connectionCheckListener.addClient.getSharedPreferences("ShidActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editors = prefs.edit();
        // The stored value is the tab count as text, for example "3" when three tabs exist, which
        // matches the id given to the new record. commit writes it synchronously before the
        // activity restarts.
        editors.putString("idActivitySharedPrefrence",
                "" + saveCategoryClickListener.connectionCheckListener.addClient.tabLayout.getTabCount());
        editors.commit();

        Intent refresh = new Intent(saveCategoryClickListener.connectionCheckListener.addClient.getApplicationContext(), AddClient.class);
        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        saveCategoryClickListener.connectionCheckListener.addClient.finish();
        saveCategoryClickListener.connectionCheckListener.addClient.startActivity(refresh);
        Toast.makeText(saveCategoryClickListener.connectionCheckListener.addClient, "تم انشاء اسم الوواجهة بنجاح", Toast.LENGTH_SHORT).show();

    }
}
