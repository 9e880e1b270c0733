/*
 * Reacts to a Boolean connection-state value from the database. When it is true, it builds a
 * dialog for creating a new category: a name field, a category spinner filled from the
 * permissionRef userDynamicactivity/categoryDaynamic node, and a save button handled by
 * SaveCategoryClickListener. When it is false, it shows a cancelable progress dialog asking the
 * user to check the connection. Either dialog is shown at the end. The AddClient activity is
 * shared state: this listener sets its auth and dbRef fields, and the helper listeners it creates
 * read and write that activity through it.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public final class ConnectionCheckListener implements ValueEventListener {

    public final AddClient addClient;

    public ConnectionCheckListener(AddClient addClient) {
        this.addClient = addClient;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        boolean connected = snapshot.getValue(Boolean.class);

        final Dialog dialog;

        if (connected) {
            dialog = new Dialog(addClient);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.d_activity);

            final EditText name = dialog.findViewById(R.id.dy_name);

            final TextView textSpnier = dialog.findViewById(R.id.hinit_spiner);

            final Button saveShpe = dialog.findViewById(R.id.dy_name_activity);
            final Spinner spinerDy = dialog.findViewById(R.id.spiner_type_dy);
            saveShpe.setOnClickListener(new SaveCategoryClickListener(ConnectionCheckListener.this, name, spinerDy, dialog));

            final ArrayList<String> categoryNames = new ArrayList<>();
            // Position 0 is a prompt entry. SaveCategoryClickListener refuses to save while it is
            // selected, because it requires an item id above 0.
            categoryNames.add("اختر نوع الفئة");

            addClient.auth = FirebaseAuth.getInstance();
            addClient.dbRef = addClient.permissionRef.child("userDynamicactivity").child("categoryDaynamic").getRef();

            // The read is asynchronous, so names are appended to the same list the adapter wraps
            // after this method returns. keepSynced keeps the node cached locally.
            addClient.dbRef.keepSynced(true);
            ValueEventListener categoryNamesListener = new CategoryNamesListener(categoryNames);
            addClient.dbRef.addListenerForSingleValueEvent(categoryNamesListener);
            ArrayAdapter<String> categoryADPT = new ArrayAdapter<>(addClient, R.layout.spiner_custome_style, categoryNames);
            categoryADPT.setDropDownViewResource(R.layout.spiner_custome_style);
            spinerDy.setAdapter(categoryADPT);

            spinerDy.setOnItemSelectedListener(new CategorySpinnerSelectedListener(ConnectionCheckListener.this, spinerDy));
        } else {
            SweetAlertDialog progressDialog = new SweetAlertDialog(addClient, SweetAlertDialog.PROGRESS_TYPE);
            dialog = progressDialog;
            progressDialog.getProgressHelper().setBarColor(Color.parseColor("#cca31f"));
            progressDialog.setTitleText(" تاكد من اتصالك ب الانترنت ...");
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        System.err.println("Listener was cancelled");
    }
}
