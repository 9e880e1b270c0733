/*
 * Opens the per-row options popup anchored to the holder's option view. It hides owner-only items
 * when the row's ownerId does not match adapter.mode, and hands item clicks to a
 * ClientMenuItemListener built with this listener and the clicked view. The fields hold the
 * client, adapter and holder, which the menu, dialog and delivery listeners later reach through
 * their outer reference.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.R;
import com.google.firebase.auth.FirebaseAuth;

public final class OptionsMenuClickListener implements View.OnClickListener {
    public final Client client;
    public final String ownerId;
    public final ClientsAdapter adapter;
    public final ClientsAdapter.ClientViewHolder holder;
    public final String userName;

    public OptionsMenuClickListener(ClientsAdapter adapter, ClientsAdapter.ClientViewHolder holder, String ownerId, Client client, String userName) {
        this.adapter = adapter;
        this.holder = holder;
        this.ownerId = ownerId;
        this.client = client;
        this.userName = userName;
    }

    @Override
    public final void onClick(View v) {
        // The popup uses the clicked view's context but is anchored to clinent_option of this
        // row's holder.
        PopupMenu popup = new PopupMenu(v.getContext(), this.holder.clinent_option);
        popup.inflate(R.menu.options_menu);
        FirebaseAuth.getInstance().getUid();
        final String userAddress =adapter.userAddress;
        // Owner-only actions are hidden when the row's ownerId (the user type) differs from the
        // adapter's mode ("2", the shop owner). The remaining items stay visible to everyone.
        if(!ownerId.equals(adapter.mode)){
            popup.getMenu().findItem(R.id.menu1).setVisible(false);
            popup.getMenu().findItem(R.id.menu2).setVisible(false);
            popup.getMenu().findItem(R.id.reaming_amont).setVisible(false);
            popup.getMenu().findItem(R.id.recived).setVisible(false);

            popup.getMenu().findItem(R.id.second_order_for_client).setVisible(false);
            popup.getMenu().findItem(R.id.all_padi_price).setVisible(false);
            popup.getMenu().findItem(R.id.all_orders_client).setVisible(false);

        }
        // Passing this lets later listeners reach client and adapter through their outer field.
        popup.setOnMenuItemClickListener(new ClientMenuItemListener(this, v));
        popup.show();
    }

}
