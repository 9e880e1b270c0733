/*
 * Click handler for a row's options area: it opens a popup menu anchored to that row's options
 * layout and hands the chosen item to MenuItemListener.
 */
package com.DalnoNia.Debt;

import android.view.View;
import android.widget.PopupMenu;

public final class ItemClickListener implements View.OnClickListener {

    public final myadapterStatus owner;

    public final myadapterStatus.StatusViewHolder holder;
    public final ClientStatus client;

    /**
     * Snapshot of the user's name and type from shared preferences at bind time;
     * StatusUpdateClickListener reads both.
     */
    public final String userName;
    public final String userType;

    public ItemClickListener(myadapterStatus owner, myadapterStatus.StatusViewHolder h, ClientStatus c, String uT, String uN) {
        this.owner = owner;
        this.holder = h;
        this.client = c;
        this.userType = uT;
        this.userName = uN;
    }

    @Override
    public final void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), this.holder.optionsLayout);
        popupMenu.inflate(R.menu.options_menu_status);

        popupMenu.setOnMenuItemClickListener(new MenuItemListener(this));
        popupMenu.show();
    }

}
