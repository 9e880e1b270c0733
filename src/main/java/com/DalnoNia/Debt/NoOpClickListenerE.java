/*
 * View click listener whose empty onClick gives clicks no effect.
 */
package com.DalnoNia.Debt;

import android.view.View;

public final class NoOpClickListenerE implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
