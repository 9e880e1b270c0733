package unnamed;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The drawer's English button: keeps "en" as the app's language, which every screen reads when it
 * starts, and starts the screen again in it.
 */
public final class EnglishLanguageListener implements SweetAlertDialog.OnSweetClickListener {
    public final DrawerItemListener listener;

    public EnglishLanguageListener(DrawerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        listener.activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putString("Language", "en").apply();
        listener.activity.finish();
        listener.activity.startActivity(listener.activity.getIntent());
    }
}
