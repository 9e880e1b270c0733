/*
 * Exercises the settings screen, which picks a measurement set and opens the list editors of that
 * set. Before each test a user is created and one user-made set with id 5 is pushed under
 * userDynamicactivity/<uid>. The tests read the spinner of sets, the item buttons and the extras
 * those buttons put on the SpinerActivityD intent. They also check that choosing the own set while
 * signed out starts logInApp, and they rename a list through SpinerActivityD and read the stored
 * names back. Tests that store "5" in the ShidActivity preferences expect the screen to start with
 * the own set selected.
 */
package com.DalnoNia.Debt.settingesActivityes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.logInApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingesActivitesTest {
    /** Answers the package name that the selection of a user-made set checks. */
    public static class Named extends SettingesActivites {
        @Override
        public String getPackageName() {
            // Tests that select the user-made set build Named, so that getPackageName answers this
            // fixed name rather than the real one.
            return "com.example.app";
        }
    }

    @Before
    public void signInWithOneOwnSet() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@example.com", "secret1");
        idle();
        Map<String, Object> set = new HashMap<>();
        set.put("id", 5);
        set.put("name", "مقاسات العبايات");
        set.put("status", "true");
        // sp2 is stored empty and every other list as "قائمة n" (sp1 = "قائمة 1"); the reopen test
        // expects item2 hidden and item1 labelled " اعدادات قائمة 1".
        for (int sp = 1; sp <= 10; sp++) {
            set.put("sp" + sp, sp == 2 ? "" : "قائمة " + sp);
        }
        FirebaseDatabase.getInstance().getReference().child("userDynamicactivity")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid()).push().setValue(set);
        idle();
    }

    /**
     * Runs every task queued on the main looper; each Firebase write or read and each click below
     * is followed by it before results are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the intent of the next activity started after the click, or null when none was
     * started.
     */
    private static Intent click(SettingesActivites activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensTheListsOfABuiltInSet() {
        SettingesActivites activity = Robolectric.buildActivity(SettingesActivites.class).setup().get();
        idle();

        Spinner sets = activity.findViewById(R.id.spiner_setting);
        // Six entries, with the pushed own set last at position 5; position 0 is selected when
        // nothing is stored.
        assertEquals(6, sets.getCount());
        assertEquals("مقاسات العبايات", sets.getItemAtPosition(5));
        assertEquals(0, sets.getSelectedItemPosition());
        Intent lists = click(activity, R.id.item2);
        assertEquals(SpinerActivityD.class.getName(), lists.getComponent().getClassName());
        // With the built-in set at position 0, item2 passes list number "2", set id "0" and that
        // list's title as its name.
        assertEquals("2", lists.getStringExtra("itemSpinerActivity"));
        assertEquals("0", lists.getStringExtra("idActivitySettinge"));
        assertEquals("اعدادات قائمة الجبزور", lists.getStringExtra("nameActivity"));
    }

    @Test
    public void reopensTheLastUsedOwnSetWithItsListNames() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ShidActivity", 0).edit()
                .putString("idActivitySharedPrefrence", "5").commit();
        ActivityController<Named> controller = Robolectric.buildActivity(Named.class);
        // The theme must be set before setup, because setSupportActionBar hands the toolbar to
        // Activity.setActionBar, and that needs a window without its own action bar.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        SettingesActivites activity = controller.setup().get();
        idle();

        // Storing "5" makes the screen reopen on the own set at spinner position 5.
        assertEquals(5, ((Spinner) activity.findViewById(R.id.spiner_setting)).getSelectedItemPosition());
        assertEquals(" اعدادات قائمة 1", ((Button) activity.findViewById(R.id.item1)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.item2).getVisibility());
        Intent lists = click(activity, R.id.item3);
        // For an own set, item3 passes "3", the stored set id "5" and a name built from sp3 with a
        // leading space.
        assertEquals("3", lists.getStringExtra("itemSpinerActivity"));
        assertEquals("5", lists.getStringExtra("idActivitySettinge"));
        assertEquals(" اعدادات قائمة 3", lists.getStringExtra("nameActivity"));
    }

    @Test
    public void choosingAnOwnSetWhenSignedOutOpensTheLogin() {
        ActivityController<Named> controller = Robolectric.buildActivity(Named.class);
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        SettingesActivites activity = controller.setup().get();
        idle();
        // Signs out only after setup, so that the later change of selection is what meets the
        // signed-out state.
        FirebaseAuth.getInstance().signOut();
        ((Spinner) activity.findViewById(R.id.spiner_setting)).setSelection(5);
        idle();
        assertEquals(logInApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renamesAListOfAnOwnSet() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ShidActivity", 0).edit()
                .putString("idActivitySharedPrefrence", "5").commit();
        ActivityController<Named> controller = Robolectric.buildActivity(Named.class);
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        SettingesActivites settings = controller.setup().get();
        idle();
        Intent lists = click(settings, R.id.item3);
        // Starts SpinerActivityD with the very intent that item3 produced, as the settings screen
        // would.
        SpinerActivityD activity = Robolectric.buildActivity(SpinerActivityD.class, lists).setup().get();
        idle();

        // Clicking toolbar_sp opens the rename dialog, which is then taken as the latest dialog
        // shown.
        activity.findViewById(R.id.toolbar_sp).performClick();
        idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dy_name_shape)).setText("الأكمام");
        rename.findViewById(R.id.dy_button_sheap).performClick();
        idle();

        Map<String, String> names = new HashMap<>();
        FirebaseDatabase.getInstance().getReference().child("userDynamicactivity")
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        // Only one set was pushed, so the map ends up holding that set's sp1 and
                        // sp3.
                        for (com.google.firebase.database.DataSnapshot set : snapshot.getChildren()) {
                            names.put("sp1", set.child("sp1").getValue(String.class));
                            names.put("sp3", set.child("sp3").getValue(String.class));
                        }
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        idle();
        assertEquals("الأكمام", names.get("sp3"));
        // Only the list that was opened is renamed; sp1 keeps its pushed name.
        assertEquals("قائمة 1", names.get("sp1"));
    }
}
