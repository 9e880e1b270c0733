/*
 * Attaching this listener makes a view's clicks do nothing at all.
 */
package com.DalnoNia.Debt;

import android.view.View;

public final class NoOpClickListenerF implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
