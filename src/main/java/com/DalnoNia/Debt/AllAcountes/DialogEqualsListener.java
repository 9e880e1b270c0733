package com.DalnoNia.Debt.AllAcountes;

import android.app.Dialog;
import android.view.View;

/**
 * Handles the equals ("=") button on the calculator keypad; writes the result into the amount field and closes the calculator dialog.
 */
public final class DialogEqualsListener implements View.OnClickListener {
    public final CalculatorDialogOpener owner;
    public final Dialog resultDialog;

    public DialogEqualsListener(CalculatorDialogOpener dialogOpener, Dialog resultDialog) {
        this.owner=dialogOpener;
        this.resultDialog=resultDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (owner.activity.inputDisplay.getText().length() > 0) {
                // Unlike the operator keys, applyCalculatorOperation runs here before the operator is
                // set, and '=' is stored afterwards.
                Dailay_acount.applyCalculatorOperation(owner.activity);
                owner.activity.pendingOperator='=';

                if(!Dailay_acount.isWholeBalance(owner.activity)){
                    owner.activity.outputDisplay.setText(owner.activity.amountDue+"");
                    // The amount field always gets the full double, e.g. 5.0, even when the
                    // display shows 5.
                    owner.amountText.setText(owner.activity.amountDue+"");
                }else{
                    owner.activity.outputDisplay.setText((int) owner.activity.amountDue+"");
                    owner.amountText.setText(owner.activity.amountDue+"");
                }
                // The dialog closes only on this path; empty input leaves it open and showing
                // Error.
                resultDialog.dismiss();
                owner.activity.inputDisplay.setText(null);
            } else {
                owner.activity.outputDisplay.setText("Error");
            }
        } catch (Exception e){
            e.toString();
            owner.activity.outputDisplay.setText("Error");
        }
    }

}
