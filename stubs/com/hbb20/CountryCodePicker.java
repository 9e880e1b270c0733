// Stands in for com.hbb20.CountryCodePicker (com.hbb20:ccp): shows the selected country and its
// calling code; a tap opens a list of countries to pick from. The default country is the one of
// the SIM, the network or the locale (the first in the list when none of these is known).
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    /** ISO 3166 code and calling code of each country offered. */
    private static final String[][] COUNTRIES = {
            {"YE", "967"}, {"SA", "966"}, {"IQ", "964"}, {"AE", "971"}, {"OM", "968"}, {"KW", "965"},
            {"QA", "974"}, {"BH", "973"}, {"JO", "962"}, {"SY", "963"}, {"LB", "961"}, {"PS", "970"},
            {"EG", "20"}, {"SD", "249"}, {"LY", "218"}, {"TN", "216"}, {"DZ", "213"}, {"MA", "212"},
            {"MR", "222"}, {"SO", "252"}, {"DJ", "253"}, {"KM", "269"}, {"TR", "90"}, {"IR", "98"},
            {"PK", "92"}, {"IN", "91"}, {"MY", "60"}, {"ID", "62"}, {"GB", "44"}, {"DE", "49"},
            {"FR", "33"}, {"US", "1"}};

    private final int defaultIndex;
    private int selected;
    private OnCountryChangeListener listener;

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultIndex = detect();
        selected = defaultIndex;
        setGravity(Gravity.CENTER_VERTICAL);
        show();
        setOnClickListener(v -> {
            String[] names = new String[COUNTRIES.length];
            for (int i = 0; i < names.length; i++) names[i] = label(i);
            new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> select(which)).show();
        });
    }

    private int detect() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String[] guesses = {tm == null ? null : tm.getSimCountryIso(), tm == null ? null : tm.getNetworkCountryIso(),
                Locale.getDefault().getCountry()};
        for (String iso : guesses) {
            int index = indexOf(iso);
            if (index >= 0) return index;
        }
        return 0;
    }

    private static int indexOf(String iso) {
        for (int i = 0; iso != null && i < COUNTRIES.length; i++) if (COUNTRIES[i][0].equalsIgnoreCase(iso)) return i;
        return -1;
    }

    private static String label(int index) {
        return new Locale("", COUNTRIES[index][0]).getDisplayCountry() + " (+" + COUNTRIES[index][1] + ")";
    }

    private void show() {
        setText(label(selected));
    }

    private void select(int index) {
        selected = index;
        show();
        if (listener != null) listener.onCountrySelected();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    /** Selects the SIM's, network's or locale's country again. */
    public void setAutoDetectedCountry(boolean loadDefaultWhenFails) {
        int index = detect();
        if (index != selected) select(index);
    }

    /** Area codes only tell countries apart for a registered number field, which is not kept here. */
    public void setDetectCountryWithAreaCode(boolean detectCountryWithAreaCode) {
    }

    public String getSelectedCountryCode() {
        return COUNTRIES[selected][1];
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + getSelectedCountryCode();
    }

    public String getDefaultCountryCode() {
        return COUNTRIES[defaultIndex][1];
    }

    public int getDefaultCountryCodeAsInt() {
        return Integer.parseInt(getDefaultCountryCode());
    }

    public String getDefaultCountryCodeWithPlus() {
        return "+" + getDefaultCountryCode();
    }
}
