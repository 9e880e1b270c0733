/*
 * Sets the layout activity_add_category_store when the activity is created and adds no other
 * behaviour.
 */
package com.DalnoNia.Debt.StoreApp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.DalnoNia.Debt.R;

public class AddCategoryStore extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_category_store);
    }

}
