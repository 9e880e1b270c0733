/*
 * Round trip through the profile screens. UserActivity opens EditProfile, which shows the stored
 * name and country. The image is then chosen through an ACTION_PICK intent that is answered with a
 * PNG written to the files directory. Saving writes the edited name, address and image uri into
 * userInfo and returns to UserActivity, which shows the new name and an image that does not come
 * from a resource. @Before signs in a FirebaseAuth user, seeds userInfo and sets subscription
 * level 1, so both screens have data to show.
 */
package com.DalnoNia.Debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.SessionManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditProfileTest {
    /** The profile editor as it runs under the package name it checks for. */
    public static class Screen extends EditProfile {
        @Override
        public String getPackageName() {
            return CheckedPackage.of(EditProfile.class);
        }
    }

    private Application app;

    @Before
    public void signIn() {
        // userAdress is the Firebase uid. The country value stored here is what the editor turns
        // into the name checked below.
        app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("a@b.c", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userT", "2").putString("userAdress", uid)
                .putString("user_name", "سالم").putString("adrees_shope", "صنعاء").putString("country", "967+").apply();
        new SessionManager(app).setSubscriptionLevel(1);
    }

    @Test
    public void editsTheProfileWithAnImageAndReturnsToIt() throws IOException {
        UserActivity profile = Robolectric.buildActivity(UserActivity.class).setup().get();
        profile.changeProfileButton.performClick();
        // The start intent is reused to build the subclass, so any extras that UserActivity put in
        // it reach the editor.
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditProfile.class.getName(), edit.getComponent().getClassName());

        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class, edit);
        // The manifest gives EditProfile, not this subclass, its theme without an action bar.
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        EditProfile activity = controller.setup().get();
        assertEquals("سالم", activity.fullName.getText().toString());
        assertEquals("Yemen", activity.shopegings.getText().toString());

        File picture = new File(app.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4x4 ARGB bitmap is saved as PNG, so the uri returned from the picker points to an
            // image that can be decoded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.choseImage.performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ListView) shadowOf(options).getView()).performItemClick(null, 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        activity.fullName.setText("سالم علي");
        activity.adrees_shope.setText("عدن");
        activity.savebtn.performClick();
        SharedPreferences userInfo = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        assertEquals("سالم علي", userInfo.getString("user_name", ""));
        assertEquals("عدن", userInfo.getString("adrees_shope", ""));
        // The image is kept as the uri string of the picked file.
        assertEquals(Uri.fromFile(picture).toString(), userInfo.getString("imageUser", ""));
        assertTrue(activity.isFinishing());

        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), back.getComponent().getClassName());
        UserActivity shown = Robolectric.buildActivity(UserActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("سالم علي", shown.nameInput.getText().toString());
        // A result of -1 means the drawable was not created from a resource id, so the view shows
        // the loaded picture rather than a packaged default.
        assertEquals(-1, shadowOf(shown.profileImage.getDrawable()).getCreatedFromResId());
    }
}
