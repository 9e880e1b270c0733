/*
 * Builds the account picker each time the spinner view is tapped. A new dialog is stored on the
 * activity and filled with an ArrayAdapter over the activity's account list. It is wired to a text
 * watcher for filtering, an item listener that records the chosen account, and two views that
 * switch to the add-account dialog. Those handlers reach the activity, the selected-text view and
 * the limit layout through this object.
 */
package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.DalnoNia.Debt.R;

public final class SearchableSpinnerClickListener implements View.OnClickListener {
// References to the parent activity and the views updated by the picker's handlers.
    public final TextView selectedText;
    public final Dailay_acount activity;
    public final LinearLayout limitLayout;

    public SearchableSpinnerClickListener(Dailay_acount searchableSpinnerClickListener,
                                          TextView selectedTextspinner,
                                          LinearLayout limitLayout) {
        this.activity = searchableSpinnerClickListener;
        this.selectedText = selectedTextspinner;
        this.limitLayout  = limitLayout;
    }

    @Override
    public void onClick(View v) {
// Shows a searchable account picker dialog (650×800px).
        activity.searchDialog = new Dialog(activity);
        activity.searchDialog.setContentView(R.layout.dialog_searchable_spinner);
        // setLayout takes raw pixels, so the dialog's size does not scale with screen density.
        activity.searchDialog.getWindow().setLayout(650,800);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        activity.searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.searchDialog.show();

        EditText editText = activity.searchDialog.findViewById(R.id.edit_text);
        ListView listView = activity.searchDialog.findViewById(R.id.list_view);
        LinearLayout emptyMessageLayout=activity.searchDialog.findViewById(R.id.messgae_show_when_search_null_in_acountes);
        LinearLayout addNewAccountButton= activity.searchDialog.findViewById(R.id.add_new_acaounte_from_search);


        // Focuses the search field so typing can start at once.
        editText.requestFocus();

        // simple_list_item_1 has a single text view, so each account is shown through its
        // toString().
        final ArrayAdapter adaptr=new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1,
                activity.accountList);

        // The initial visibility is set here because the watcher only toggles it on later text
        // changes.
        if (activity.accountList.size()<=0){
            listView.setVisibility(View.GONE);
            emptyMessageLayout.setVisibility(View.VISIBLE);
        }else {
            listView.setVisibility(View.VISIBLE);
            emptyMessageLayout.setVisibility(View.GONE);
        }

        listView.setAdapter(adaptr);

        editText.addTextChangedListener(new SearchFilterTextWatcher(adaptr, listView, emptyMessageLayout));

        // Passing this gives the item listener access to selectedText, limitLayout and the
        // activity.
        listView.setOnItemClickListener(new SpinnerItemClickListener(this,adaptr));
        addNewAccountButton.setOnClickListener(new AddNewAccountClickListener(this, editText));
        emptyMessageLayout.setOnClickListener(new EmptyMessageClickListener(this,editText));
    }


}
