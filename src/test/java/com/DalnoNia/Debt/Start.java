package com.DalnoNia.Debt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start, run in Robolectric (README: `mvn -B -q test -Dtest=Start`): opens the launcher
 * on a device with no signed-in user and prints what its screen shows and which screen it opens
 * next. It runs with a plain Application, behind SimpleBlog's package check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Start {
    @Test
    public void launcher() {
        // Robolectric's device has no ANDROID_ID; give it one, as every device has.
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d2c8e41a7f09b36");
        Activity screen = Robolectric.setupActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent().getClassName().equals(screen.getClass().getName())) {
            System.out.println("== registered; the launcher starts again");
            screen = Robolectric.buildActivity(RslkjifalfjeeoilkkasjffjfhhsJossskr.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("== opens next: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
