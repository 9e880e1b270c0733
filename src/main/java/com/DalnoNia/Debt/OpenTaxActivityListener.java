/*
 * Handles the confirm button of the add-tax-account prompt. The dialog closes with its animation,
 * and TaxActivity is launched with the AddClient context reached through the owning
 * TaxAccountClickListener.
 */
package com.DalnoNia.Debt;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

//for OpenTax Activity
public final class OpenTaxActivityListener implements SweetAlertDialog.OnSweetClickListener {

    public final TaxAccountClickListener taxAccountClickListener;

    public OpenTaxActivityListener(TaxAccountClickListener taxAccountClickListener) {
        this.taxAccountClickListener = taxAccountClickListener;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        Intent taxActivity = new Intent(taxAccountClickListener. addClient, TaxActivity.class);
        taxAccountClickListener.addClient.startActivity(taxActivity);
    }
}
