/*
 * Handles the tax-account button on AddClient. If isSaving is set, a long toast says the tax
 * details were already added. Otherwise a SweetAlert prompt asks whether to add a tax account:
 * confirming opens TaxActivity through OpenTaxActivityListener, and cancelling is handled by
 * DismissDialogListener.
 */
package com.DalnoNia.Debt;

import android.view.View;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class TaxAccountClickListener implements View.OnClickListener {

    public final AddClient addClient;

    public TaxAccountClickListener(AddClient addClient) {
        this.addClient = addClient;
    }

    @Override
    public void onClick(View v) {
        if (addClient.isSaving) {
            Toast.makeText(addClient, "لقد تم اضافة تفاصيل حساب الضريبة مسبقا\u064e\u064e ، لتغيير تفاصيل حساب الضريبة انتقل الى واجهة الضرائب", Toast.LENGTH_LONG).show();
        }else {
            if (!addClient.isSaving) {
                // The prompt is built with chained setters that each return the dialog, so the
                // configured instance can be shown directly.
                SweetAlertDialog alertDialog = new SweetAlertDialog(addClient, SweetAlertDialog.NORMAL_TYPE)
                        .setContentText(" هلا تريد اضافة حساب الضريبية ؟")
                        .setConfirmText("موافق")
                        .setConfirmClickListener(new OpenTaxActivityListener(TaxAccountClickListener.this))
                        .setCancelButton("الغاء", new DismissDialogListener());
                alertDialog.show();
            } else {
                SweetAlertDialog alertConfirmDialog = new SweetAlertDialog(addClient, SweetAlertDialog.NORMAL_TYPE)
                        .setContentText(" هلا تريد اضافة حساب الضريبية ؟")
                        .setConfirmText("موافق")
                        .setConfirmClickListener(new OpenTaxActivityConfirmListener(TaxAccountClickListener.this))
                        .setCancelButton("الغاء", new DismissCancelListener());
                alertConfirmDialog.show();
            }
        }
    }
}
