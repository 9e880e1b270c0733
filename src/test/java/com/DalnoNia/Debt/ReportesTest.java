/*
 * Tests the tailor reports menu: paid users (level 2) open each report directly, while free users
 * (level 1) get a toast, a plain open, or a dialog that offers a subscription or a reward ad,
 * depending on the row. The ad path finishes only after idle, and it queues two starts that are
 * read newest first. Connectivity is removed through the ConnectivityManager shadow to test the
 * offline branch of the ad button.
 */
package com.DalnoNia.Debt;

import static com.DalnoNia.Debt.HomeSupport.dialog;
import static com.DalnoNia.Debt.HomeSupport.idle;
import static com.DalnoNia.Debt.HomeSupport.signIn;
import static com.DalnoNia.Debt.ReportsSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportesTest {
    /** The tailor reports menu as it runs under the package name it checks for. */
    public static class Screen extends Reportes {
        @Override
        public String getPackageName() {
            return CheckedPackage.of(Reportes.class);
        }
    }

    /**
     * Builds the menu with its theme set before setup, then idles so that every posted view is in
     * place before rows are searched by label.
     */
    private Reportes open() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class);
        controller.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        Reportes menu = controller.setup().get();
        idle();
        return menu;
    }

    /**
     * Null means the row started nothing, whether it showed a toast or a dialog.
     */
    private Intent click(Reportes menu, String label) {
        row(menu, label).performClick();
        idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void paidUsersOpenTheReportsDirectly() {
        signIn(2);
        Reportes menu = open();
        Intent paid = click(menu, "المبالغ المدفوعة");
        assertEquals(TotalSalesPaidActivitye.class.getName(), paid.getComponent().getClassName());
        Intent today = click(menu, "المبالغ المتبقية اليوم");
        assertEquals(ReortesPriceReaming.class.getName(), today.getComponent().getClassName());
        // The today row reuses the remaining-amounts screen and picks its mode through this
        // boolean extra.
        assertTrue(today.getBooleanExtra("reportes_price_reaming_today", false));
    }

    @Test
    public void freeUsersGetThePaidFeatureMessageOrTheRewardAd() {
        signIn(1);
        Reportes menu = open();
        // For a free user this row starts nothing and shows the paid-feature toast.
        assertNull(click(menu, "المبالغ المدفوعة"));
        assertEquals("عذرا هذه الميزة مدفوعة ، تستطيع الاشتراك في التطبيق للحصول على هذة الميزة", ShadowToast.getTextOfLatestToast());
        // This row is also blocked for free users, while the day sales row below still opens with
        // its own extra.
        assertNull(click(menu, "المبالغ المتبقية مع استلام المقاسات"));
        Intent day = click(menu, "مبيعات اليوم");
        assertTrue(day.getBooleanExtra("displayReportesSalles_day", false));

        assertNull(click(menu, "المبالغ المدفوعة اليوم"));
        // The subscribe button opens the payment screen and the dialog stays reachable, so the ad
        // button can be pressed next.
        dialog().findViewById(R.id.bu_sub).performClick();
        assertEquals(PaymentApp.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        dialog().findViewById(R.id.bu_ads).performClick();
        // The reward and the ad closing are delivered only once the looper runs.
        idle();
        // The newest start comes first: the sales report opened when the ad closes, then the
        // report the reward was for.
        Intent afterAd = shadowOf(menu).getNextStartedActivity();
        assertEquals(TotalSalesPaidActivitye.class.getName(), afterAd.getComponent().getClassName());
        Intent reward = shadowOf(menu).getNextStartedActivity();
        assertEquals(TotalSalesPaidActivitye.class.getName(), reward.getComponent().getClassName());
        // Only the reward intent carries the report's mode extra.
        assertTrue(reward.getBooleanExtra("reportes_paid_today", false));
    }

    @Test
    public void theRewardForTodaysRemainingAmountsOpensThatReport() {
        signIn(1);
        Reportes menu = open();
        click(menu, "المبالغ المتبقية اليوم");
        dialog().findViewById(R.id.bu_ads).performClick();
        idle();
        // Throws away the newest start, the sales report opened when the ad closed, so that the
        // reward intent is read next.
        shadowOf(menu).getNextStartedActivity();
        Intent reward = shadowOf(menu).getNextStartedActivity();
        assertEquals(ReortesPriceReaming.class.getName(), reward.getComponent().getClassName());
        assertTrue(reward.getBooleanExtra("reportes_price_reaming_today", false));
    }

    @Test
    public void offlineTheAdButtonAsksToConnectFirst() {
        signIn(1);
        Reportes menu = open();
        click(menu, "المبالغ المتبقية اليوم");
        // Clearing the active network after the dialog is already open means the check happens
        // when the button is pressed.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog().findViewById(R.id.bu_ads).performClick();
        idle();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("قم ب الاتصال ب الانترنت ، ثم حاول مرة أخرى", ShadowToast.getTextOfLatestToast());
    }
}
