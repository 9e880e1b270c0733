package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ValueEventListener;

// The listener for the main tabs.
final class TabSelectListener
        implements
        TabLayout.OnTabSelectedListener {

    /**
     * Shared with TabDataListener, which reaches the form's views through it.
     */
    final AddClient client;

    TabSelectListener(AddClient client) {
        this.client = client;
    }

    // Gets a call after a tab is selected.
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
// Stores selected tab info.
        client.selectedTab = tab.getPosition();

// Hides the on-screen keyboard.
        AddClient.hideKeyboard(client);

// For the static tabs, stores the selected tab as the default one and restarts the activity.
        if (tab.getPosition() == 0 && client.paymentCounter == 0 ) {
            // Tab 0 restarts only while paymentCounter is 0. With any other count it falls through
            // to the last branch, which also shows a toast.
            client.getSharedPreferences("ShidActivity", Context.MODE_PRIVATE).edit().remove("idActivitySharedPrefrence");

            SharedPreferences.Editor p = client.getSharedPreferences("ShidActivity", Context.MODE_PRIVATE).edit();
            p.putString("idActivitySharedPrefrence", tab.getPosition()+"");
            // commit() writes synchronously, so the value is stored before finish() and the
            // restart. For example, tab 2 stores "2".
            p.commit();

            // CLEAR_TOP followed by finish() and startActivity() starts AddClient over once the
            // choice is stored.
            Intent intent=new Intent(client.getApplicationContext(), AddClient.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            client.finish();
            client.startActivity(intent);
        } else if (tab.getPosition() == 3 || tab.getPosition() == 1 || tab.getPosition() == 2){
            // Tabs 1 to 3 restart whatever paymentCounter is.
            client.getSharedPreferences("ShidActivity", Context.MODE_PRIVATE).edit().remove("idActivitySharedPrefrence");

            SharedPreferences.Editor p = client.getSharedPreferences("ShidActivity", Context.MODE_PRIVATE).edit();
            p.putString("idActivitySharedPrefrence", tab.getPosition()+"");
            p.commit();

            Intent intent=new Intent(client.getApplicationContext(), AddClient.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            client.finish();
            client.startActivity(intent);
        } else if (tab.getPosition() >= 5 && client.paymentCounter >=5) {
// Loads the user's dynamic field settings.
            client.auth = FirebaseAuth.getInstance();
            // Needs a signed-in user, because getCurrentUser() is used directly. This branch needs
            // both tab.getPosition() and paymentCounter at 5 or more. For example, tab 6 with a
            // count of 3 goes to the last branch.
            client.dbRef = client.permissionRef.child("userDynamicactivity").child(client.auth.getCurrentUser().getUid()).getRef();
            // keepSynced keeps this path cached on the device, so the single read can be answered
            // from the cache.
            client.dbRef.keepSynced(true);

// Creates and attaches the data listener to the dynamic activity reference.
            final ValueEventListener tabDataListener = new TabDataListener(this,tab);
            client.dbRef.addListenerForSingleValueEvent(tabDataListener);
        } else if(tab.getPosition() == 4 && client.paymentCounter ==4){
        } else{
            // Tab 4 with paymentCounter 4 does nothing. Tab 4 with any other count lands here.
            client.getSharedPreferences("ShidActivity", Context.MODE_PRIVATE).edit().remove("idActivitySharedPrefrence");
            Toast.makeText(client, "تستطيع تغيير الواجهة الافتراضية من الاعدادات", Toast.LENGTH_SHORT).show();

            SharedPreferences.Editor p = client.getSharedPreferences("ShidActivity", Context.MODE_PRIVATE).edit();
            p.putString("idActivitySharedPrefrence", tab.getPosition()+"");
            p.commit();

            Intent intent=new Intent(client.getApplicationContext(), AddClient.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            client.finish();
            client.startActivity(intent);
        }


        // Set after every branch, including the ones that have already called finish().
        client.selectedTabId = String.valueOf(tab.getPosition());
    }

    /**
     * Empty: this callback does no work.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
