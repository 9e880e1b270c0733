/*
 * Builds a settings screen where a spinner picks a measurement set and seven buttons each open
 * SpinerActivityD for one list within that set. onCreate finds the widgets, restores the last
 * saved spinner position from shared preferences, and starts a one-time read of the signed-in
 * user's userDynamicactivity node. It also registers SpinnerItemSelectedListener, which relabels
 * or hides item1 to item6 and updates spiners_valu. Each button click forwards its fixed list
 * number, the current spiners_valu and its current label, so what a click sends depends on what
 * the spinner listeners last wrote.
 */
package com.DalnoNia.Debt.settingesActivityes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.DalnoNia.Debt.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import unnamed.DynamicActivityListener;

public class SettingesActivites extends AppCompatActivity {
    /**
     * The selected item id of this spinner decides which labels SpinnerItemSelectedListener and
     * UserActivityValueListener write onto item1 to item6.
     */
    public Spinner send_person;
    /**
     * One button per list; item1 to item6 are relabelled or hidden by the spinner listeners, while
     * item7 keeps the label set in onCreate.
     */
    public Button item1, item2, item3, item4, item5, item6, item7;

    public DatabaseReference userActivityRef;
    /**
     * Spinner entries; the five fixed ones sit at positions 0 to 4, the same range
     * SpinnerItemSelectedListener handles with fixed labels.
     */
    public final ArrayList<String> spesList = new ArrayList<>();

    public int Saveid;
    /**
     * Sent to SpinerActivityD as idActivitySettinge; starts at 0, and the spinner listeners change
     * it only for ids above 4.
     */
    public int spiners_valu = 0;
    /**
     * Database root; both onCreate and SpinnerItemSelectedListener build userActivityRef from it.
     */
    public final DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    public FirebaseAuth auth;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settinges_activites);

        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);
        item5 = findViewById(R.id.item5);
        item6 = findViewById(R.id.item6);
        item7 = findViewById(R.id.item7);
        send_person = findViewById(R.id.spiner_setting);
        conent_spiner = findViewById(R.id.spiner_conent);

        SharedPreferences preferences = getSharedPreferences("ShidActivity", Context.MODE_PRIVATE);
        // The position is stored as a string and parsed here; a missing key gives position 0, and
        // a non-numeric value would throw NumberFormatException.
        Saveid = Integer.parseInt(preferences.getString("idActivitySharedPrefrence", "0"));

//        اضافت عناصر للspiner 1
        spesList.add("مقاسات الاثواب");
        spesList.add("مقاسات الاثواب الخليجي");
        spesList.add("مقاسات البدلات");
        spesList.add("مقاسات بدلة عسكرية");
        spesList.add("مقاسات نسائية");

        send_person.setSelection(Saveid);
        //الحصول على مرجع الاباليكشن
        auth = FirebaseAuth.getInstance();

        //الحصول على مرجع قائمة توعية الديناميك
        userActivityRef = rootRef.child("userDynamicactivity").child(auth.getCurrentUser().getUid()).getRef();
        // keepSynced keeps a local copy of this node current, so later single-value reads can be
        // answered from it.
        userActivityRef.keepSynced(true);

        // One-time read of the user's node, handled by DynamicActivityListener with access to this
        // activity.
        userActivityRef.addListenerForSingleValueEvent(new DynamicActivityListener(this));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spiner_custome_style, spesList);
        // The same custom row layout serves both the closed spinner and its drop-down rows.
        adapter.setDropDownViewResource(R.layout.spiner_custome_style);
        send_person.setAdapter(adapter);

        /// عناصر تولباريئ فقط
        Toolbar toolbar = findViewById(R.id.toolbar_title_dy_sp_setting_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow behaves like the system back button.
                onBackPressed();
            }
        });

        send_person.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
        // Fixed label for item7; no spinner branch changes or hides this button.
        item7.setText("نوع ا لقماش");
///////////////////// عناصر السبانر الديناميك
      // 1 قائ	مة الرقبة
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handlers differ only in list number and button, and numbers are turned into
                // strings by concatenation: with spiners_valu 6, tapping item3 sends
                // itemSpinerActivity "3" and idActivitySettinge "6".
                Intent spe_intent = new Intent(SettingesActivites.this, SpinerActivityD.class);
                spe_intent.putExtra("itemSpinerActivity", "1");
                spe_intent.putExtra("idActivitySettinge", "" + spiners_valu);
                // Read at click time, so the label passed is whatever the spinner listeners last
                // wrote.
                spe_intent.putExtra("nameActivity", ""+item1.getText());
                startActivity(spe_intent);
            }
        });
       //2 الجبزور
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent spe_intent = new Intent(SettingesActivites.this, SpinerActivityD.class);
                spe_intent.putExtra("itemSpinerActivity", "2");
                spe_intent.putExtra("idActivitySettinge", ""+spiners_valu);
                spe_intent.putExtra("nameActivity", ""+item2.getText());
                startActivity(spe_intent);
            }
        });

        //3 قائمة اليد
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent spe_intent = new Intent(SettingesActivites.this, SpinerActivityD.class);
                spe_intent.putExtra("itemSpinerActivity", "3");
                spe_intent.putExtra("idActivitySettinge", ""+spiners_valu);
                spe_intent.putExtra("nameActivity", ""+item3.getText());
                startActivity(spe_intent);
            }
        });

        ////4 الجيوب
        item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent spe_intent = new Intent(SettingesActivites.this, SpinerActivityD.class);
                spe_intent.putExtra("itemSpinerActivity", "4");
                spe_intent.putExtra("idActivitySettinge", ""+spiners_valu);
                spe_intent.putExtra("nameActivity", ""+item4.getText());
                startActivity(spe_intent);
            }
        });

        //5 نوع التفصيل
        item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent spe_intent = new Intent(SettingesActivites.this, SpinerActivityD.class);
                spe_intent.putExtra("itemSpinerActivity", "5");
                spe_intent.putExtra("idActivitySettinge", ""+spiners_valu);
                spe_intent.putExtra("nameActivity", ""+item5.getText());
                startActivity(spe_intent);
            }
        });

        ////6 نوع الزرار
        item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent spe_intent = new Intent(SettingesActivites.this, SpinerActivityD.class);
                spe_intent.putExtra("itemSpinerActivity", "6");
                spe_intent.putExtra("idActivitySettinge", ""+spiners_valu);
                spe_intent.putExtra("nameActivity", ""+item6.getText());
                startActivity(spe_intent);
            }
        });

        ////7  نوع القماش
        item7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent spe_intent = new Intent(SettingesActivites.this, SpinerActivityD.class);
                spe_intent.putExtra("itemSpinerActivity", "7");
                spe_intent.putExtra("idActivitySettinge", ""+spiners_valu);
                spe_intent.putExtra("nameActivity", ""+item7.getText());
                startActivity(spe_intent);
            }
        });

    }//end of main method
    /**
     * Container that UserActivityValueListener hides when a child snapshot reports no data.
     */
    public LinearLayout conent_spiner;
}
