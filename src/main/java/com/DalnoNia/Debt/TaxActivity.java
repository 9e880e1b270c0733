/*
 * Lets the signed-in user save and delete a single tax record (shop name, tax number, ratio,
 * status and date) stored under usertTax/<uid> in the Firebase Realtime Database. onCreate checks
 * sign-in, binds the input fields and attaches a TaxValueListener to the user's node, which stays
 * registered until onDestroy removes it. save_tax and delete_tax take a View, so they can serve as
 * click handlers. Each one checks its inputs and the network before writing or removing the node,
 * then restarts the activity to refresh the screen.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.TaxValueListener;

public class TaxActivity extends androidx.appcompat.app.AppCompatActivity {
    public Button saveButton;
    public TextInputEditText shopNameInput, taxNumberInput, ratioInput;
    public FirebaseAuth auth;
    public DatabaseReference mReference;
    /**
     * The listener is kept so that onDestroy can detach exactly the one added in onCreate.
     */
    private ValueEventListener taxListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax);

        auth = FirebaseAuth.getInstance();
        // In the signed-out branch, prmSt73658 is set to 1 (TaliorsMain uses 0) and user info is
        // cleared. The activity then sends the user to RslkjifalfjeeoilkkasjffjfhhsJossskr with
        // the task cleared and returns, so no listener is attached.
        boolean signedOut = AppUtils.areEqual(auth, null);

        SharedPreferences.Editor sharedSt = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).edit();
        if (signedOut) {
            SharedPreferences.Editor edit = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            edit.clear();
            edit.commit();
            int Value = 1;
            sharedSt.putInt("prmSt73658", Value);
            sharedSt.apply();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(TaxActivity.this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
            return;
        }
        shopNameInput = findViewById(R.id.shope_name_tax);
        taxNumberInput = findViewById(R.id.number_tax_add);
        ratioInput = findViewById(R.id.ratio_tax);
        saveButton = findViewById(R.id.save_data_tax);

        Toolbar toolbar = findViewById(R.id.toolbar_title_tax);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseFirestore.getInstance();
        try {
            mReference = FirebaseDatabase.getInstance().getReference().child("usertTax").child(id);
            // keepSynced(true) keeps a local copy of the node up to date, and the returned
            // listener is stored for removal in onDestroy.
            mReference.keepSynced(true);
            taxListener = mReference.addValueEventListener(new TaxValueListener(this));

        } catch (Exception e) {
            e.toString();
        }
    }

    public void save_tax(View view) {
        // The checks run in this order: a non-focusable save button refuses the save with a
        // warning that data already exists and must be deleted first; an empty tax number or ratio
        // marks that field with an error; and no active network shows a toast. The record is
        // written only when all of these pass.
        if (!saveButton.isFocusable()) {

            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setContentText("عزيزي العميل  لقد تم اضافة البيانات مسبقا ، لتغيير البيانات  قم أولا\u064e\u064e بحذف البيانات السابقة. ").setConfirmText("موافق").setConfirmClickListener(new NoticeDismissListener()).show();
        } else if (AppUtils.textLength(taxNumberInput) <= 0) {
            taxNumberInput.setError("الرقم او الاسم الضريبي");
        } else if (AppUtils.textLength(ratioInput) <= 0) {
            ratioInput.setError("اضف النسبة");
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // getActiveNetworkInfo returns null when there is no network, so the null check must
            // come before isConnected.
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!isConnected) {
                Toast.makeText(this, "تأكد من اتصالك ب النت", Toast.LENGTH_SHORT).show();

            }  else {
                String userId = auth.getCurrentUser().getUid();
                // setValue below replaces the whole node, so each user holds at most one tax
                // record.
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("usertTax").child(userId);
                reference.keepSynced(true);
                Date currentDate = Calendar.getInstance().getTime();
                // Locale.US keeps the month abbreviations in the dd-MMM-yyyy date in English,
                // whatever the device language.
                DateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                String date = dateFormatter.format(currentDate);
                HashMap<String, String> map = new HashMap<>();
                map.put("name", shopNameInput.getText().toString());
                map.put("userId", userId);
                // The tax number goes through AppUtils.putText under the key number_tax_add, while
                // the other fields are put directly.
                AppUtils.putText(taxNumberInput, map, "number_tax_add");
                map.put("ratio_tax", ratioInput.getText().toString());
                map.put("status_tax", "1");
                map.put("date", date);
                reference.setValue(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(TaxActivity.this, "تم الاضافة بنجاح", Toast.LENGTH_SHORT).show();
                        finish();
                        // Calling finish and then startActivity(getIntent()) reopens this screen,
                        // so the saved record is loaded afresh.
                        startActivity(getIntent());


                    }
                }).addOnFailureListener(new FailureIgnoreListener());

            }

        }

    }

    public void delete_tax(View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (!isConnected) {
            Toast.makeText(this, "تأكد من اتصالك ب النت", Toast.LENGTH_SHORT).show();
        }else
        if(AppUtils.textLength(ratioInput) <= 0){
            Toast.makeText(this, "لا يوجد بيانات ", Toast.LENGTH_SHORT).show();
        } else {
            final SweetAlertDialog pDialog = new SweetAlertDialog(TaxActivity.this, SweetAlertDialog.WARNING_TYPE).setContentText(" هل انت متأكد من حذف حساب الضريبة ؟").setConfirmText("موافق").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public final void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    // removeValue deletes the whole record, and only its success is handled, with
                    // a toast.
                    FirebaseDatabase.getInstance().getReference().child("usertTax").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).removeValue().addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Toast.makeText(TaxActivity.this, "تم حذف حساب الضريبة بنجاح", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // The activity restarts right after the removal is requested, without waiting
                    // for its result.
                    finish();
                    startActivity(getIntent());
                }
            }).setCancelButton("الغاء", new CancelDismissListener());
            pDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are null when onCreate returned on the signed-out path, and taxListener can
        // also be null if the listener setup threw.
        if (mReference != null && taxListener != null) {
            mReference.removeEventListener(taxListener);
        }
    }


}
