/*
 * Tests the subscription screen. It lists two billing plans with their offer prices and turns a
 * paid purchase into a request record plus a stored end date. signIn fixes the device id, the
 * signed-in user, the saved phone and country, and subscription level 1. requests() reads the
 * request node for that device and user once from the Realtime Database. An unpaid purchase must
 * write no request, and neither case may raise the level above 1.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PaidPurchases;
import com.android.billingclient.api.ProductDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.os.Looper;

import unnamed.SessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SualkszbscripalksjdlztionsTest {
    private Application app;
    private String uid;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // "device1" becomes the device key of the request path that requests() reads.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
        // The uid is the user key under the device in the request path.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Country "+967" is stored in the request as "967", with the plus sign dropped.
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("phone", "771234567").putString("country", "+967").apply();
        // Level 1 is set here so both tests can check that a purchase leaves it unchanged.
        new SessionManager(app).setSubscriptionLevel(1);
    }

    private Sualkszbscripalksjdlztions start() {
        Sualkszbscripalksjdlztions activity = Robolectric.buildActivity(Sualkszbscripalksjdlztions.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private DataSnapshot requests() {
        DataSnapshot[] found = new DataSnapshot[1];
        // A one-time read; its listener runs only when the looper is idled, and found[0] stays
        // null if it never fires.
        FirebaseDatabase.getInstance().getReference("us1measowxpdk1554").child("device1").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }

    @Test
    public void listsThePlansAndAPurchaseEndsUnpaid() {
        Sualkszbscripalksjdlztions activity = start();
        RecyclerView list = activity.recyclerView;
        // The billing plans give exactly two rows.
        assertEquals(2, list.getChildCount());
        // each row shows its plan's name and the price of the plan's offer
        for (int i = 0; i < 2; i++) {
            // Row i shows items.get(i), so each row is checked against its own plan.
            ProductDetails plan = (ProductDetails) activity.items.get(i);
            assertEquals(plan.getTitle(), ((TextView) list.getChildAt(i).findViewById(R.id.title_sub)).getText().toString());
            // The price shown comes from the first pricing phase of the plan's first offer.
            assertEquals(plan.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.price_sub)).getText().toString());
        }

        // Without a prior PaidPurchases.payNextPurchaseFlow() call, this purchase ends unpaid.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No request node exists and the level is still 1.
        assertFalse(requests().exists());
        assertEquals(1, new SessionManager(app).getSubscriptionLevel());
    }

    @Test
    public void aPaidPurchaseSavesTheSubscription() {
        Sualkszbscripalksjdlztions activity = start();
        // Makes the purchase started next end as paid.
        PaidPurchases.payNextPurchaseFlow();
        activity.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the one request written under this device and user.
        DataSnapshot request = requests().getChildren().iterator().next();
        // The first row's plan yields a supTypeId of "4".
        assertEquals("4", request.child("supTypeId").getValue(String.class));
        assertEquals("967", request.child("countrySub").getValue(String.class));
        // timeSub is divided by 1000: a timeSub of "5000" gives a start of 5, so endSub must equal
        // 2629748.
        long start = Long.parseLong(request.child("timeSub").getValue(String.class)) / 1000L;
        assertEquals(start + 2629743L, Long.parseLong(request.child("endSub").getValue(String.class)));
        // The same end value is kept as a string under "end_date" in the "userSub" preferences.
        assertEquals("" + (start + 2629743L), app.getSharedPreferences("userSub", Context.MODE_PRIVATE).getString("end_date", ""));
        // The request waits for confirmation: the paid level is not given here.
        assertEquals(1, new SessionManager(app).getSubscriptionLevel());
    }
}
