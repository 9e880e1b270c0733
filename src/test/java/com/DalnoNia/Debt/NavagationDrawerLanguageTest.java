/*
 * Checks the drawer's language item under an Arabic configuration. Confirming its dialog saves
 * "en" in CommonPrefs, finishes the home and starts a new one whose drawer shows English titles.
 * Cancelling the dialog on a second choice leaves "ar" stored.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.alert;
import static com.DalnoNia.Debt.HomeSupport.app;
import static com.DalnoNia.Debt.HomeSupport.confirm;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The drawer's language choice: kept, and the home screen starts again in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "ar")
public class NavagationDrawerLanguageTest {
    /**
     * Opens a home and taps the language item, found by its title read from the inflated drawer
     * menu in the current locale; the dialog it shows is left open for the caller.
     */
    private static NavagationDrawerActivity chooseLanguage() {
        NavagationDrawerActivity home = Robolectric.buildActivity(NavagationDrawerActivity.class).setup().get();
        idle();
        View drawer = home.findViewById(R.id.nav_view);
        Menu menu = new PopupMenu(home, drawer).getMenu();
        home.getMenuInflater().inflate(R.menu.activity_navagation_drawer_drawer, menu);
        find(drawer, menu.findItem(R.id.language_app).getTitle()).performClick();
        idle();
        return home;
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals the given text, or null
     * when there is none.
     */
    private static TextView find(View view, CharSequence text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theChosenLanguageIsKeptAndTheHomeStartsAgainInIt() {
        signIn(1);
        SharedPreferences common = app().getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);

        NavagationDrawerActivity home = chooseLanguage();
        confirm();
        assertEquals("en", common.getString("Language", ""));
        assertTrue(home.isFinishing());
        // The new home is built from the intent the old one started, so the new locale is in force
        // when its drawer inflates.
        NavagationDrawerActivity english = Robolectric.buildActivity(NavagationDrawerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("en", Locale.getDefault().getLanguage());
        View drawer = english.findViewById(R.id.nav_view);
        assertNotNull(find(drawer, "Language"));
        assertNotNull(find(drawer, "Debt Ledger"));

        // Runs the choice again from a new home and cancels its dialog; the stored language is
        // then expected to be "ar".
        chooseLanguage();
        alert().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        assertEquals("ar", common.getString("Language", ""));
    }
}
