/*
 * Google Play services task failure listener whose callback ignores every failure and does
 * nothing.
 */
package com.DalnoNia.Debt;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureIgnoreListener implements OnFailureListener {
    @Override
    public void onFailure(Exception exc) {
    }
}
