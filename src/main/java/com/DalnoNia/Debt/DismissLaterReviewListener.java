/*
 * Click handler that only dismisses the dialog given to its constructor. It keeps that dialog for
 * its whole life and stores nothing.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.view.View;

public final class DismissLaterReviewListener implements View.OnClickListener {

    private final Dialog changeOpratorTypeDialog;

    public DismissLaterReviewListener(final Dialog changeOpratorTypeDialog) {
        this.changeOpratorTypeDialog = changeOpratorTypeDialog;
    }

    @Override
    public void onClick(final View view) {
        changeOpratorTypeDialog.dismiss();

    }


}
