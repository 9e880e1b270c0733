/*
 * Records the tapped index of the status list on the adapter as a string, so index 2 becomes "2",
 * for StatusUpdateClickListener to read later.
 */
package com.DalnoNia.Debt;

import android.content.DialogInterface;

public final class ItemSelectListener implements DialogInterface.OnClickListener {

    public final MenuItemListener owner;

    public ItemSelectListener(MenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        myadapterStatus adapter = this.owner.owner.owner;

        adapter.itemSelectedIndex = String.valueOf(which);
    }

}
