/*
 * Keeps a text field in step with a country code picker. On each country change it reads the
 * picker's selected code and writes it with a plus appended, so a selected code of 44 becomes
 * "44+".
 */
package com.DalnoNia.Debt;

import android.widget.EditText;

import com.hbb20.CountryCodePicker;

public final class CountryCodeChangeListener implements CountryCodePicker.OnCountryChangeListener {

    private final CountryCodePicker ccp;
    private final EditText countryCode;

    public CountryCodeChangeListener(final CountryCodePicker ccp, final EditText countryCode) {
        this.ccp = ccp;
        this.countryCode = countryCode;
    }

    @Override
    public void onCountrySelected() {
        String countryCodeString = ccp.getSelectedCountryCode();
        this.countryCode.setText(countryCodeString + "+");

    }
}
