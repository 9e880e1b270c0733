/*
 * Shows the reports menu and sends each report button to its screen according to
 * subscriptionGuard.getSubscriptionLevel(). Levels above 1 open TotalSalesPaidActivitye or
 * ReortesPriceReaming directly, with a boolean extra named after the report. Lower levels get a
 * toast, or, for the two "today" reports, a dialog offering a rewarded ad or a subscription.
 * onCreate loads one rewarded ad into rewardedAd, which ConnectionStateListener later reads, and
 * RewardEarnedListener opens the chosen report once the reward is earned.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import unnamed.AppUtils;
import unnamed.BannerAds;
import unnamed.SessionManager;

public class Reportes extends AppCompatActivity {
    public FirebaseAuth firebaseAuth;
    /**
     * Set by the load callback and set back to null after a failed load, a failed show or a
     * dismissal. ConnectionStateListener treats null as no ad available.
     */
    public RewardedAd rewardedAd;
    /**
     * Supplies the level checked by the gated report handlers; onCreate sets it to 0 when the user
     * is found signed out.
     */
    public SessionManager subscriptionGuard;
    /**
     * Built with 5 in onCreate. Its shouldShowAd() result decides whether users at level 0 or 1
     * see any response on some locked reports.
     */
    public BannerAds adGate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportes);

        FirebaseAnalytics.getInstance(this);
        firebaseAuth = FirebaseAuth.getInstance();
        subscriptionGuard = new SessionManager(this);
        // When the running package name differs from the expected one, the activity finishes and
        // the process exits.
        if (!getPackageName().equals("com.emadTech.sajal")) {
            finish();
            System.exit(0);
        }
        /////////////////// check if user signed in /////////////////////////////////
        if (AppUtils.isSignedOut(firebaseAuth, null)){
            // On the signed-out path, this wipes userInfo, resets the level to 0, signs out and
            // starts RslkjifalfjeeoilkkasjffjfhhsJossskr as a new task. finishAffinity then closes
            // this activity and those below it.
            SharedPreferences sharedPreferences = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
            subscriptionGuard.setSubscriptionLevel(0);
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();

        }

        MobileAds.initialize(this, new AdsInitListener());

        adGate = new BannerAds(this,5);


        ///////// rewards
        AdRequest adRequest = new AdRequest.Builder().build();

        // Only one load happens per onCreate. Once the field is cleared, it stays null for this
        // activity instance, and ConnectionStateListener then reports the ad as unavailable.
        RewardedAd.load(this, "ca-app-pub-2797772943380964/3942156348",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadAdError.getMessage();
                        // A failed load leaves the field null, so a later reward click falls back
                        // to the not-available toast.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                rewardedAd = null;

                                // Opens TotalSalesPaidActivitye with no report extra, whichever
                                // report the reward was for.
                                Intent intent = new Intent(getApplicationContext(), TotalSalesPaidActivitye.class);
                                startActivity(intent);
                                Runtime.getRuntime().gc();
                            }
                        });
                    }
                });
        ///////// end rewards


        // Force right-to-left layout
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        SharedPreferences sharedPreferences = getSharedPreferences("demoTest", MODE_PRIVATE);
        sharedPreferences.getString("demotTestApp", "true");


        // The toolbar becomes the action bar with a back arrow, and tapping it runs onBackPressed.
        Toolbar toolbar = findViewById(R.id.toolbar_top_reportes);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Builds the dialog offering a rewarded ad or a subscription. s is the report extra name, such
     * as "reportes_price_reaming_today", which RewardEarnedListener later sets to true on the
     * report Intent.
     */
    public final void showRewardDialog(String s) {
        Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(true);
        d.setContentView(R.layout.skdjofsads);
        Button close = d.findViewById((R.id.bu_ads));
        Button subscripe = d.findViewById((R.id.bu_sub));


        TextView textView = d.findViewById(R.id.text_view_dialog);
        textView.setText("ساعدنا على إبقاء هذا التطبيق مجاني عن طريق مشاهدة إعلان قصير أو قم بإزالة الاعلانات عن طريق الاشتراك المدفوع");


        // The progress dialog is created here but shown only when the ad button is clicked;
        // RewardDialogClickListener and its listeners dismiss it later.
        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        close.setOnClickListener(new RewardDialogClickListener(Reportes.this, pDialog, s));


        // The subscription button opens PaymentApp and leaves the dialog open.
        subscripe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Reportes.this, PaymentApp.class);
                startActivity(intent);
            }
        });


        d.show();
    }

    /**
     * Level above 1 opens TotalSalesPaidActivitye with no extra. Level 0 or 1 always gets the
     * locked-report toast, without consulting adGate.
     */
    public void displayReportesSalles(View view) {
        if (subscriptionGuard.getSubscriptionLevel() > 1) {
            Intent intent = new Intent(getApplicationContext(), TotalSalesPaidActivitye.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "عذرا هذه الميزة مدفوعة ، تستطيع الاشتراك في التطبيق للحصول على هذة الميزة", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens TotalSalesPaidActivitye with displayReportesSalles_day set to true at any level, with
     * no subscription check.
     */
    public void displayReportesSalles_day(View view) {
        Intent intent = new Intent(getApplicationContext(), TotalSalesPaidActivitye.class);
        intent.putExtra("displayReportesSalles_day", true);
        startActivity(intent);
    }


    /**
     * Unlike displayReportesSalles, level 0 or 1 shows the toast only when adGate.shouldShowAd()
     * is true; otherwise the tap does nothing.
     */
    public void displayReportesSalles_yearly(View view) {
        if (subscriptionGuard.getSubscriptionLevel() > 1) {
            Intent intent = new Intent(getApplicationContext(), TotalSalesPaidActivitye.class);
            intent.putExtra("displayReportesSalles_yearly", true);
            startActivity(intent);
        } else {
            if (adGate.shouldShowAd()) {
                Toast.makeText(this, "عذرا هذه الميزة مدفوعة ، تستطيع الاشتراك في التطبيق للحصول على هذة الميزة", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void reportes_paid(View view) {
        if (subscriptionGuard.getSubscriptionLevel() > 1) {
            Intent intent = new Intent(getApplicationContext(), TotalSalesPaidActivitye.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "عذرا هذه الميزة مدفوعة ، تستطيع الاشتراك في التطبيق للحصول على هذة الميزة", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * At level 0 or 1 with adGate.shouldShowAd() true, this shows the reward dialog, and a watched
     * ad leads RewardEarnedListener to open TotalSalesPaidActivitye with reportes_paid_today set.
     * When shouldShowAd() is false, nothing happens.
     */
    public void reportes_paid_today(View view) {
        if (subscriptionGuard.getSubscriptionLevel() <= 1) {
            if (adGate.shouldShowAd()) {
                showRewardDialog("reportes_paid_today");
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), TotalSalesPaidActivitye.class);
            intent.putExtra("reportes_paid_today", true);
            startActivity(intent);
        }
    }

    public void reportes_price_reaming(View view) {
        if (subscriptionGuard.getSubscriptionLevel() > 1) {
            Intent intent = new Intent(getApplicationContext(), ReortesPriceReaming.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "عذرا هذه الميزة مدفوعة ، تستطيع الاشتراك في التطبيق للحصول على هذة الميزة", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mirrors reportes_paid_today but targets ReortesPriceReaming. "reportes_price_reaming_today"
     * is the key RewardEarnedListener matches to pick that screen.
     */
    public void reportes_price_reaming_today(View view) {
        if (subscriptionGuard.getSubscriptionLevel() <= 1) {
            if (adGate.shouldShowAd()) {
                showRewardDialog("reportes_price_reaming_today");
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), ReortesPriceReaming.class);
            intent.putExtra("reportes_price_reaming_today", true);
            startActivity(intent);
        }
    }

    /**
     * Level 0 or 1 gets the toast only when adGate.shouldShowAd() is true, and no reward option is
     * offered.
     */
    public void reportes_price_reaming_with_recive_maqas(View view) {
        if (subscriptionGuard.getSubscriptionLevel() <= 1) {
            if (adGate.shouldShowAd()) {
                Toast.makeText(this, "عذرا هذه الميزة مدفوعة ، تستطيع الاشتراك في التطبيق للحصول على هذة الميزة", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), ReortesPriceReaming.class);
            intent.putExtra("reportes_price_reaming_with_recive_maqas", true);
            startActivity(intent);
        }
    }

    /**
     * Opens ReortesPriceReaming with reportes_price_reaming_yearly set at any level.
     */
    public void reportes_price_reaming_yearly(View view) {
        Intent intent = new Intent(getApplicationContext(), ReortesPriceReaming.class);
        intent.putExtra("reportes_price_reaming_yearly", true);
        startActivity(intent);
    }
}
