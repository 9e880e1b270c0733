/*
 * Opens the options menu for one client row, anchored to the row's options layout. When
 * currentUserId differs from the adapter's viewType, eight record-changing entries are hidden
 * before the menu shows. Item clicks go to a new ClientMenuClickListener that receives this
 * object. The downstream listeners read the adapter, holder, client and ids from it through their
 * popupMenuClickListener field.
 */
package com.DalnoNia.Debt;

import android.view.View;
import android.widget.PopupMenu;

import com.google.firebase.auth.FirebaseAuth;

public final class PopupMenuClickListener implements View.OnClickListener {

        /**
         * Compared with adapter.viewType to decide whether the record-changing entries stay
         * visible.
         */
        public final String currentUserId;
        public final Client client;
        /**
         * Its adapter position at click time picks the Firebase row key used in the delivery
         * writes.
         */
        public final myadapter.ClientViewHolder holder;
        public final myadapter adapter;
        public final String key;
        public final String note;

        public PopupMenuClickListener(myadapter adapter, myadapter.ClientViewHolder holder, String currentUserId, Client client, String key, String note) {
            this.adapter = adapter;
            this.holder = holder;
            this.currentUserId = currentUserId;
            this.client = client;
            this.key = key;
            this.note = note;

        }


        @Override
        public void onClick(View v) {

                // A fresh menu is inflated on every click, so entries hidden for one row never
                // carry over to another.
                PopupMenu popup = new PopupMenu(v.getContext(), holder.optionsLayout);

                popup.inflate(R.menu.options_menu);
                String uid;
                 uid=FirebaseAuth.getInstance().getUid();
                String did=adapter.viewType;
                // Entries that change the client's records are hidden for other users
                if(!currentUserId.equals(did)) {
                    popup.getMenu().findItem(R.id.menu1).setVisible(false);
                    popup.getMenu().findItem(R.id.menu2).setVisible(false);
                    popup.getMenu().findItem(R.id.reaming_amont).setVisible(false);
                    popup.getMenu().findItem(R.id.recived).setVisible(false);
                    popup.getMenu().findItem(R.id.second_order_for_client).setVisible(false);
                    popup.getMenu().findItem(R.id.all_padi_price).setVisible(false);
                    popup.getMenu().findItem(R.id.all_orders_client).setVisible(false);
                    popup.getMenu().findItem(R.id.print_invoice_client_test).setVisible(false);



                }

                // The clicked view is passed to the item listener along with this object.
                popup.setOnMenuItemClickListener(new ClientMenuClickListener(this,v));
                popup.show();

        }

}
