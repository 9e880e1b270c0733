/*
 * Click handler for one language choice: it dismisses the dialog first, then asks the settings
 * handler's owner to switch the app language to "ja".
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

public final class JapaneseLanguageListener implements View.OnClickListener {
    public final Dialog dialog;

    public final AcountsPuplice.SettingsHandler holder;

    public JapaneseLanguageListener(AcountsPuplice.SettingsHandler holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        holder.owner.setAppLanguage("ja");
    }
}
