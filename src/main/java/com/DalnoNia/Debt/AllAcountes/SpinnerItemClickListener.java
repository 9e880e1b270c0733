/*
 * Applies a picked account: shows its name in the spinner text and stores its id and type id on
 * the activity. It shows the limit layout only for type id 2, saves the id as a string in shared
 * preferences, then dismisses the search dialog.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import unnamed.AccountRecord;

/**
 * Handles clicks on items within a searchable spinner dialog.
 */
public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchableSpinnerClickListener owner;
    public final ArrayAdapter itemAdapter;

    public SpinnerItemClickListener(SearchableSpinnerClickListener searchableSpinnerClickListener,
                                    ArrayAdapter arrayAdapter) {
        this.owner=searchableSpinnerClickListener;
        this.itemAdapter=arrayAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the adapter's current, possibly filtered, items, so the record is read
        // from the adapter rather than from the activity's list.
        owner.selectedText.setText(((AccountRecord) itemAdapter.getItem(position)).name);

        owner.activity.noidAcount = ((AccountRecord) itemAdapter.getItem(position)).id;
        owner.activity.idAcountTyp = ((AccountRecord) itemAdapter.getItem(position)).typeId;
        // Type id 2 shows the limit layout; any other type hides it.
        if (owner.activity.idAcountTyp == 2){
            owner.limitLayout.setVisibility(View.VISIBLE);
        }else owner.limitLayout.setVisibility(View.GONE);

        SharedPreferences dalayEditSharedPref = owner.activity.getSharedPreferences("lastRefreshSecondAcounte"
                , Context.MODE_PRIVATE);
        SharedPreferences.Editor dalayEditEditor = dalayEditSharedPref.edit();
        // The id is stored as text, so id 15 is saved as "15" and readers must parse it back.
        dalayEditEditor.putString("lastRefreshDalayMSecondAcount", owner.activity.noidAcount+"");
        // commit() writes synchronously, before the dialog is dismissed.
        dalayEditEditor.commit();
        dalayEditEditor.apply();

        owner.activity.searchDialog.dismiss();
    }
}
