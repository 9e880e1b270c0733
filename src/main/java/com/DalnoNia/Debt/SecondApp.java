package com.DalnoNia.Debt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Started by Dailay_acount each time it becomes visible, with no extras, and no result is read.
 * It shows nothing and closes at once (a NoDisplay theme), so the ledger stays in front.
 */
public class SecondApp extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
