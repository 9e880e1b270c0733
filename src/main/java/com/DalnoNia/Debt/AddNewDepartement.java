/*
 * Lets the user add or edit a row in the typeAcount table, with a name, an order number and an
 * icon chosen from a spinner. onCreate checks the session, reads the highest id in typeAcount as
 * the default order number, fills the icon spinner and, when the intent carries checkEdit "1",
 * loads the row's fields and switches to edit mode. Picking a spinner item stores its position in
 * imageIndex. The save handler then puts name, image, order and status into the shared values map
 * and either updates row editId or inserts a new row.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.DebtDatabaseHelper;
import unnamed.SpinnerIconAdapter;

public class AddNewDepartement  extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Paired by position with icons inside SpinnerIconAdapter, so an entry here describes the icon
     * at the same index.
     */
    public final String[] labels = {"","","","","","","","","","","","","","","","","","","","","","","","","","","",""};
    public DebtDatabaseHelper dbHelper;

    public Spinner typeSpinner ;
    public TextView titleText;
    /**
     * Spinner position kept as a string and saved under "image"; it starts at "0" and is rewritten
     * by onItemSelected.
     */
    public String imageIndex = "0";
    /**
     * Overwritten in onCreate by the table's highest id and again on save if the order field is
     * not empty; for example, max id 7 and an empty field saves 7 as orderItem.
     */
    public int orderNumber = 10;

    /**
     * Set only by the checkEdit extra; it decides between update and insert in the save handler.
     */
    public boolean editMode = false;
    public int editId = 0;
    public static final int DEFAULT_ID = 0;
    public FirebaseAuth auth ;
    /**
     * The saved image value is an index into this array, so reordering or removing entries changes
     * which icon existing rows show.
     */
    public final int[] icons = new int[]{
            R.drawable.day,
            R.drawable.clients,
            R.drawable.mored,
            R.drawable.customers,
            R.drawable.work_pices,
            R.drawable.sijalday,
            R.drawable.cominmoney,
            R.drawable.depte,
            R.drawable.day,
           R.drawable.icon9,
            R.drawable.icon10,
            R.drawable.icon11,
            R.drawable.icon12,
            R.drawable.icon13,
            R.drawable.icon14,
            R.drawable.icon15,
            R.drawable.icon16,
            R.drawable.icon17,
            R.drawable.icon18,
            R.drawable.icon19,
            R.drawable.icon20,
            R.drawable.icon21,
            R.drawable.icon22,
            R.drawable.icon23,
            R.drawable.icon24,
            R.drawable.icon25,
            R.drawable.icon26,
            R.drawable.icon27};

    /**
     * One map reused across save clicks; each click overwrites category_name, image, orderItem and
     * status before writing.
     */
    public HashMap<String, Object> values;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_departement);

        Toolbar toolbar =  findViewById(R.id.toolbar_top_add_departemnt);
        titleText =   findViewById(R.id.name_title_dep);
        setSupportActionBar(toolbar);
        auth = FirebaseAuth.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if(AppUtils.isSessionExpired(auth,null)){
            // Clear stored user info, sign out and restart from the entry activity
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            editor.clear();
            // commit writes synchronously, so the stored user info is gone before sign-out and the
            // restart.
            editor.commit();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        }
        dbHelper = new DebtDatabaseHelper(AddNewDepartement.this);
        values = new HashMap<String, Object>();

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewDepartement.super.onBackPressed();
            }
        });

        final DebtDatabaseHelper maxIdHelper = new DebtDatabaseHelper(AddNewDepartement.this);
        final SQLiteDatabase database = maxIdHelper.getReadableDatabase();
        // An aggregate query returns a single row, so the value is read from the first row; the
        // else branch falls back to 0.
        String sqlQuery= "SELECT Max (id) from typeAcount";
        Cursor cursor =database.rawQuery(sqlQuery, null) ;
        if (cursor.moveToFirst()){
            orderNumber = cursor.getInt(0);
        } else {
            orderNumber = 0;
        }
        cursor.close();
        // This helper serves only the max-id read; dbHelper stays open for the later save.
        maxIdHelper.close();
        typeSpinner  = findViewById(R.id.spiner_type_dep);
        final EditText nameInput  =  findViewById(R.id.name_dep);
        final EditText numberInput  =  findViewById(R.id.number_db);
        final Button saveButton =  findViewById(R.id.save_deb);
        final Button cancelButton =  findViewById(R.id.cancel_deb);


        // With this listener set, the adapter's initial selection and every later pick update
        // imageIndex.
        typeSpinner .setOnItemSelectedListener(this);

        SpinnerIconAdapter adapter = new SpinnerIconAdapter(getApplicationContext(), icons, labels);
        typeSpinner .setAdapter(adapter);

        if(getIntent().getExtras()!=null){
            // Every edit extra arrives as a string; image and id are parsed with Integer.parseInt,
            // and order is shown as typed.
            if(getIntent().getStringExtra("checkEdit").equals("1")){
                titleText.setText(getResources().getString(R.string.edit_dep));
                nameInput.setText(""+getIntent().getStringExtra("nameDep"));
                numberInput.setText(""+getIntent().getStringExtra("order"));
                int imageDefaultIndex =  Integer.parseInt(getIntent().getStringExtra("image"));
                // Only a positive index is applied, since position 0 is already the default; image
                // "5" selects position 5, and onItemSelected then sets imageIndex to "5".
                if(imageDefaultIndex >  0){
                    typeSpinner.setSelection(imageDefaultIndex);
                }
                editMode = true;
                editId = Integer.parseInt(getIntent().getStringExtra("id"));
            }
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name only shows the error and saves nothing.
                if(AppUtils.getTextLength(nameInput)  <= 0){
                    nameInput.setError(""+getResources().getString(R.string.required));
                }else{
                    String numberOb = numberInput.getText().toString();
                    // An empty order field keeps the current orderNumber, the max id or a value
                    // from an earlier click.
                    if(!numberOb.isEmpty())
                        orderNumber = Integer.parseInt(numberInput.getText().toString());
                    AppUtils.putTextValue(nameInput,values,"category_name");
                    values.put("image",imageIndex);
                    // AppUtils writes the order number into values under the key "orderItem".
                    AppUtils.putOrderValue(new StringBuilder(),orderNumber,"",values,"orderItem");
                    values.put("status","1");
                    if(editMode){
                        try {

                         // On success it shows a toast with the edited name and closes the screen;
                         // on failure the screen stays open for another try.
                         if(dbHelper.updateRecord(editId,"typeAcount",values)){
                             Toast.makeText(AddNewDepartement.this, ""+" "+getResources().getString(R.string.edit_sucsess)+" "+nameInput.getText().toString()+"  "+"", Toast.LENGTH_SHORT).show();
                             finish();
                          }else{
                             Toast.makeText(AddNewDepartement.this, ""+getResources().getString(R.string.no_edit), Toast.LENGTH_SHORT).show();
                         }
                        }catch (Exception e){

                        }
                    }
                    else {
                        // The row id is cast to int and -1 marks a failed insert, so RESULT_OK
                        // reaches the caller only after a successful insert.
                        int newRowId = (int) dbHelper.insertRecord("typeAcount", values);
                        if (newRowId != -1) {
                            setResult(RESULT_OK);
                            Toast.makeText(AddNewDepartement.this, "" + getResources().getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(AddNewDepartement.this, "" + getResources().getString(R.string.no_add_success), Toast.LENGTH_SHORT).show();
                        }
                }
            }}
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the spinner's dropdown, but only while it has no selected item.
     */
    public void display_spiner(View v) {
        if (typeSpinner .getSelectedItem() == null) {
            typeSpinner .performClick();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the spinner's own position rather than the position argument; with this one
        // spinner they match.
        imageIndex = ""+typeSpinner.getSelectedItemPosition();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
