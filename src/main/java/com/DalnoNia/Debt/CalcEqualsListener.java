package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

/**
 * Equals key. Holds the calculator dialog so it can close it once a result is shown.
 */
public final class CalcEqualsListener implements View.OnClickListener {
    public final CalculatorDialogOpener dialogOpener;
    public final Dialog calcDialog;
    public CalcEqualsListener(CalculatorDialogOpener opener, Dialog dlg) {
        this.dialogOpener = opener;
        this.calcDialog = dlg;
    }

    @Override
    public void onClick(View v) {
        CalculatorDialogOpener co = dialogOpener;
        try {
            // Empty input shows "Error" and returns early, so the dialog stays open.
            if (co.owner.totalBalanceText.getText().length() <= 0) {
                co.owner.resultText.setText("Error");
                return;
            }
            // applyPendingOperation runs before '=' is stored.
            AcountsPuplice.applyPendingOperation(co.owner);
            co.owner.pendingOperator = '=';
            // Shows the result, copies it into the amount field and closes the calculator
            if (!AcountsPuplice.isWholeNumber(co.owner)) {
                co.owner.resultText.setText(String.valueOf(co.owner.calcValue));
                // The amount field always gets the full double text, e.g. "12.0", even when the
                // result line shows "12".
                co.amountField.setText(co.owner.calcValue + "");
            } else {
                co.owner.resultText.setText(String.valueOf((int) co.owner.calcValue));
                co.amountField.setText(co.owner.calcValue + "");
            }
            // Closes the dialog before emptying the input.
            calcDialog.dismiss();
            co.owner.totalBalanceText.setText(null);
        } catch (Exception e) {
            e.toString();
            co.owner.resultText.setText("Error");
        }
    }
}
