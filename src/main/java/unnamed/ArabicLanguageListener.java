package unnamed;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.NavagationDrawerActivity;

/**
 * The drawer's Arabic button: keeps "ar" as the app's language, which every screen reads when it
 * starts, and starts the screen again in it.
 */
public final class ArabicLanguageListener implements SweetAlertDialog.OnSweetClickListener {
    public final DrawerItemListener listener;

    public ArabicLanguageListener(DrawerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        NavagationDrawerActivity activity = listener.activity;
        activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putString("Language", "ar").apply();
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
