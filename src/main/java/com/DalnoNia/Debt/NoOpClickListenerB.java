/*
 * Click handler that does nothing: its onClick body is empty.
 */
package com.DalnoNia.Debt;

import android.view.View;

public final class NoOpClickListenerB implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
