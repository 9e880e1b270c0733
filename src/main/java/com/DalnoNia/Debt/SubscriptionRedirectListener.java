package com.DalnoNia.Debt;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Listener for redirecting to subscription page when subscription is not active
 */
public final class SubscriptionRedirectListener implements SweetAlertDialog.OnSweetClickListener {
    public final SaveCurrencyClickListener saveListener;

    public SubscriptionRedirectListener(SaveCurrencyClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        // The alert closes first. The add dialog remains open when the user returns from
        // the subscription screen.
        sDialog.dismissWithAnimation();
        final Intent intent = new Intent(saveListener.listener.activity, Sualkszbscripalksjdlztions.class);
        saveListener.listener.activity.startActivity(intent);
    }
}
