/*
 * Checks the typed name, inserts it through the owner's dbHelper, then appends it to the spinner's
 * adapter so the new type can be used without reloading the list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RegisterTailor;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Save button of RegisterTailor's quick-add dialog: stores the name as a new account type, adds it
 * to the type spinner, selects it and closes the dialog.
 */
public final class SaveNewAccountListener implements View.OnClickListener {
    public final RegisterTailor owner;
    public final EditText nameField;
    public final HashMap<String, Object> values;
    public final ArrayList itemValues;
    public final Dialog dialog;

    public SaveNewAccountListener(RegisterTailor owner, EditText nameField, HashMap<String, Object> values,
                                  ArrayList itemValues, Dialog dialog) {
        this.owner = owner;
        this.nameField = nameField;
        this.values = values;
        this.itemValues = itemValues;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = nameField.getText().toString().trim();
        // The check runs after trim, so a name of only spaces also fails. The error goes on the
        // field and the dialog stays open.
        if (name.isEmpty()) {
            nameField.setError(owner.getResources().getString(R.string.name_acounte));
            return;
        }
        // The values map is passed in and reused, so these puts overwrite whatever a previous save
        // left under the same keys.
        values.put("category_name", name);
        values.put("status", "1");
        int id = (int) owner.dbHelper.insertRecord("typeAcount", values);
        ArrayAdapter<SectionItem> adapter = (ArrayAdapter<SectionItem>) owner.typeSpinner.getAdapter();
        adapter.add(new SectionItem(id, name));
        // add appends at the end, so count minus one is the new row. With three types already
        // listed, the new one lands at index 3.
        owner.typeSpinner.setSelection(adapter.getCount() - 1);
        dialog.dismiss();
    }
}
