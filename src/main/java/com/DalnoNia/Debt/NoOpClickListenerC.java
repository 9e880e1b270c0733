/*
 * Accepts clicks on a view and performs no action at all.
 */
package com.DalnoNia.Debt;

import android.view.View;

public final class NoOpClickListenerC implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
