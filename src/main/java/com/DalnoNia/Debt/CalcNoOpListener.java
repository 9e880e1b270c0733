package com.DalnoNia.Debt;

import android.view.View;

/**
 * Attached to button_para2. A tap does nothing.
 */
public final class CalcNoOpListener implements View.OnClickListener {
    public CalcNoOpListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
