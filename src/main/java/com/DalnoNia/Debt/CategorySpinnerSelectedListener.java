/*
 * Records the spinner's current selection on the AddClient screen so a later save can use it as
 * the chosen category.
 */
package com.DalnoNia.Debt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

public final class CategorySpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ConnectionCheckListener connectionCheckListener;
    public final Spinner spinner;

    public CategorySpinnerSelectedListener(ConnectionCheckListener connectionCheckListener, Spinner spinner) {
        this.connectionCheckListener = connectionCheckListener;
        this.spinner = spinner;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the selected item id, narrowed to int, in itemCounter. With an ArrayAdapter the
        // id equals the position, so 0 means the leading prompt entry.
        connectionCheckListener.addClient.itemCounter =(int)spinner.getSelectedItemId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
