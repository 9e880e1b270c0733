package com.DalnoNia.Debt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;

/**
 * What the report screens' tests share: a menu row by its label, the screens' delayed loads, three
 * tailor clients.
 */
final class ReportsSupport {
    /** Today as the clients' received_date holds it: year-month-day, not zero-padded. */
    static String today() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Ali (received today, delivered), Omar (received before, delivered), Sami (today, new). */
    static void clients() {
        client("Ali", "50", "100", today(), "3");
        client("Omar", "7.5", "12.5", "2024-1-5", "3");
        client("Sami", "20", "0", today(), "1");
    }

    /** Huda, received this year on another day than today. */
    static void clientThisYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) > 1 ? -1 : 1);
        client("Huda", "5", "2.5", c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH), "1");
    }

    private static void client(String name, String paid, String remaining, String received, String status) {
        HomeSupport.insert("Client", "name", name, "delivery_date", "05/02/2024", "price_paid", paid,
                "price_remaining", remaining, "received_date", received, "status", status, "status_recived", "0");
    }

    /** Runs what the screens post for 100 ms later (their loads from the device's database). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static View row(Activity screen, String label) {
        return find(screen.getWindow().getDecorView(), label);
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }
}
