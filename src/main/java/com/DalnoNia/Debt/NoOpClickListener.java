/*
 * Click listener that ignores every click; onClick has no body.
 */
package com.DalnoNia.Debt;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
