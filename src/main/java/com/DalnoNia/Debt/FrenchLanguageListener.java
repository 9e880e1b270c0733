/*
 * Click handler for one language choice: it dismisses the dialog first, then asks the settings
 * handler's owner to switch the app language to "fr".
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

public final class FrenchLanguageListener implements View.OnClickListener {
    public final Dialog dialog;

    public final AcountsPuplice.SettingsHandler holder;

    public FrenchLanguageListener(AcountsPuplice.SettingsHandler holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        holder.owner.setAppLanguage("fr");
    }
}
