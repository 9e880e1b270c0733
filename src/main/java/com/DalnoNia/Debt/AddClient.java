package com.DalnoNia.Debt;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

/**
 * Adds or edits a tailor shop client: the measurement set of the chosen form, the order details,
 * the tax and the prices.
 */
public class AddClient extends AppCompatActivity {

    public FirebaseAuth auth;
    public DatabaseReference dbRef, permissionRef, itemsRef;
    public String userId;
    public TabLayout tabLayout;
    public int selectedTab;
    public String selectedTabId;
    public int paymentCounter;
    public int currentSpinnerA, currentSpinnerB, itemCounter, clientCounter2, savedCount, loadCount;
    public boolean isLoaded, isSaving;
    public String pendingTransaction = "";
    public DatePickerDialog datePicker;
    public ProgressBar progressBar;
    public EditText clientName, cityInput;
    public TextInputLayout dateLayout, dueDateLayout, dy3Layout, dy4Layout, dy5Layout, discountLayout,
            nameHintCupackLayout, dy8Layout, dy9Layout, dy10Layout, dy11Layout, dy12Layout, companyLayout,
            cityLayout, countryLayout, dy16Layout, dy17Layout, referenceLayout, taxIdLayout, websiteLayout,
            creditLimitLayout;
    public LinearLayout linearSp1, linearSp2, linearSp3, linearSp4, linearSp5, linearSp6;
    public TextView selectedText1, selectedText2, selectedText3, selectedText4, selectedText5, selectedText6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void hideKeyboard(AddClient activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideKeypord(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void saveClient() {
    }
}
