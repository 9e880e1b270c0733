/*
 * Tests UsersMainTailor, the owner's list of tailor accounts stored in Firestore. A user is signed
 * in before each test. user() writes an account document with a name, phone, owner id, type and
 * status, and active() reads the status back by phone. The tests expect only the owner's type-"3"
 * documents to be listed, an empty message when there are none, and the account status to toggle
 * from the alert opened by tapping a row.
 */
package com.DalnoNia.Debt.usersTailor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsersMainTailorTest {
    /**
     * Uid of the user created in signIn(); it serves as the owner of the accounts the list should
     * show.
     */
    private String uid;

    @Before
    public void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("owner@example.com", "secret1");
        idle();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CollectionReference users() {
        return FirebaseFirestore.getInstance().collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP");
    }

    private void user(String owner, String name, String phone, String type, boolean active) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("fName", name);
        doc.put("phone", phone);
        doc.put("userId", owner);
        doc.put("userType", type);
        doc.put("status_tailor", active);
        // The document id is the owner followed by the phone (uid + "777000001"), so each phone
        // gives one document per owner.
        users().document(owner + phone).set(doc);
    }

    /**
     * Returns status_tailor of the first document with that phone, since the loop returns on its
     * first pass; when nothing matches it throws an AssertionError naming the phone.
     */
    private static boolean active(String phone) {
        // getResult() is read without waiting, so the query task has to be complete by this point.
        for (QueryDocumentSnapshot doc : users().whereEqualTo("phone", phone).get().getResult()) {
            return doc.getBoolean("status_tailor");
        }
        throw new AssertionError(phone);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOwnersTailorAccountsOnly() {
        // Three accounts: the owner's type-3 tailor, the owner's own type-2 record and a type-3
        // tailor of another owner; only the first should appear.
        user(uid, "سالم", "777000001", "3", true);
        user(uid, "المالك", "777000002", "2", true);
        user("another-owner", "غريب", "777000003", "3", true);
        // a document of another, shorter collection (the home's video link)
        FirebaseFirestore.getInstance().collection("videoSajalHisabat").document("videoShareLinke").set(new HashMap<>());
        UsersMainTailor main = Robolectric.buildActivity(UsersMainTailor.class).setup().get();
        idle();

        RecyclerView list = main.findViewById(R.id.recview_taliors);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.messgae_show_when_rec_tailor_null).getVisibility());
        // A single row shows that both the type filter and the owner filter apply.
        assertEquals(1, list.getChildCount());
        assertEquals("سالم", text(list.getChildAt(0), R.id.users_name));
        assertEquals("777000001", text(list.getChildAt(0), R.id.phone_number_user));
        assertEquals("الحساب مفعل", text(list.getChildAt(0), R.id.user_status));
    }

    @Test
    public void showsTheEmptyMessageWithoutTailorAccounts() {
        user(uid, "المالك", "777000002", "2", true);
        UsersMainTailor main = Robolectric.buildActivity(UsersMainTailor.class).setup().get();
        idle();

        assertEquals(View.GONE, main.findViewById(R.id.recview_taliors).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.messgae_show_when_rec_tailor_null).getVisibility());
    }

    @Test
    public void stopsAnActiveAccountAndActivatesAStoppedOneFromTheRowAlert() {
        user(uid, "سالم", "777000001", "3", true);
        user(uid, "علي", "777000004", "3", false);
        UsersMainTailor main = Robolectric.buildActivity(UsersMainTailor.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.recview_taliors);
        // The test does not fix the row order, so it finds the row holding سالم; the other row is
        // علي.
        int salem = text(list.getChildAt(0), R.id.users_name).equals("سالم") ? 0 : 1;

        list.getChildAt(salem).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        idle();
        assertEquals(false, active("777000001"));

        list.getChildAt(1 - salem).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
        assertEquals(true, active("777000004"));
        // After activation the latest dialog is a success alert whose title names the user.
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("تم تفعيل حساب المستخدم علي بنجاح ", ((TextView) done.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
    }
}
