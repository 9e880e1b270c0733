package com.DalnoNia.Debt;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.database.ValueEventListener;

import unnamed.AppUtils;

// The listener for the Save button.
final class SaveClientClickListener implements View.OnClickListener {

    final AddClient client;

    SaveClientClickListener(AddClient client) {
        this.client = client;
    }

    @Override
    // Validates the name, checks it for duplicates if enabled, and saves the client.
    public final void onClick(View view) {

        AddClient.hideKeyboard(client);
        // Trimmed, so a name made only of spaces counts as empty and is rejected.
        final String name = client.clientName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            client.clientName.setError("الاسم مطلوب");
            return;
        } else {

            SharedPreferences includelist = client.getSharedPreferences("dublcate_name_Client", Context.MODE_PRIVATE);
            // The check runs only when the stored flag is something other than "false". A missing
            // key defaults to "false".
            String includeList = includelist.getString("dublcate_name", "false");

            // Shown on both paths. DuplicateNameListener hides it when it finds a duplicate.
            client.progressBar.setVisibility(View.VISIBLE);

            // Any intent extras skip the duplicate check and save directly.
            if ("false".equals(includeList) || client.getIntent().getExtras() != null) {
                client.saveClient();
            } else {

                // Loads the stored clients to look for one with the same name.
                client.isLoaded = false;

                // Reads every client under client.userId; names are compared on the device.
                client.itemsRef = AppUtils.getReference("Client").child(client.userId);
                client.itemsRef.keepSynced(true);

                // Creates and attaches the data listener to the clients reference.

                final ValueEventListener dataListener = new DuplicateNameListener(this, view);
                // A single read, so later changes never re-run the check.
                client.itemsRef.addListenerForSingleValueEvent(dataListener);


            }
        }
    }
}
