package com.DalnoNia.Debt;

import android.view.View;

/**
 * Placeholder click handler; the radio's checked state is read on submit.
 */
public final class EmptyAccountTypeListener implements View.OnClickListener {

    public EmptyAccountTypeListener() {
    }

    @Override
    public void onClick(final View view) {
        // Nothing to do; the selection is read when the dialog is submitted.
    }
}
