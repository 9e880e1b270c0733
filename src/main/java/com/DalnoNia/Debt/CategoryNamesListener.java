/*
 * Fills a shared list of category names from a one-shot database read. The name field of each
 * existing child is appended in snapshot order after whatever the list already held, and one final
 * fixed entry is added at the end.
 */
package com.DalnoNia.Debt;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public final class CategoryNamesListener implements ValueEventListener {

    public final ArrayList<String> categoryNames;

    public CategoryNamesListener(ArrayList<String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot ds : snapshot.getChildren()) {
            if (ds.exists()) {
                categoryNames.add(ds.child("name").getValue(String.class));
            }
        }
        categoryNames.add("غير ذلك");
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }
}
