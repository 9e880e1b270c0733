/*
 * Handles the two entries of a row's options popup. One builds and shows a dialog with the
 * client's details copied into text fields, closed by tapping its back layout. The other shows a
 * single-choice list of statuses: ItemSelectListener records each pick in the adapter's shared
 * itemSelectedIndex, and the positive button hands off to StatusUpdateClickListener. Both branches
 * read the row's client, user type and adapter through the owning ItemClickListener.
 */
package com.DalnoNia.Debt;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.DialogBuilder;
import unnamed.DialogHolder;
import unnamed.DialogLayout;

public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final ItemClickListener owner;

    public MenuItemListener(ItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.display_customers_status:

                Context context;
                DialogBuilder builder;
                DialogHolder dialogHolder;

                {
                    context = this.owner.owner.mContext;
                    builder = new DialogBuilder(context);
                    // The content layout must be assigned before setBackgroundResource is called
                    // on it below, which applies the builder's contentBackground.
                    builder.contentLayout = new DialogLayout(R.layout.dialogcontent_status);
                    builder.expanded = true;
                    builder.contentHeight = 1200;
                    builder.contentLayout.setBackgroundResource(builder.contentBackground);
                    dialogHolder = new DialogHolder(builder);
                }

                // Every id looked up below must exist in dialogcontent_status; a missing view
                // would make the matching setText call fail with a null pointer.
                View dialog = dialogHolder.content.getView();
                TextInputEditText nameEdit = dialog.findViewById(R.id.name_edit_customer_status),
                        phoneNumberEdit = dialog.findViewById(R.id.phone_number_edit_customer_status),
                        priceEdit = dialog.findViewById(R.id.price_edit_customer_status),
                        quantityEdit = dialog.findViewById(R.id.quantity_edit_status),
                        pricePaidEdit = dialog.findViewById(R.id.price_paid_edit_status),
                        priceRemainingEdit = dialog.findViewById(R.id.price_remaining_edit_status),
                        deliveryDateEdit = dialog.findViewById(R.id.delivery_date_edit_status),
                        lengthEdit = dialog.findViewById(R.id.length_edit_status),
                        alkutafEdit = dialog.findViewById(R.id.alkutaf_edit_status),
                        sleeveLengthEdit = dialog.findViewById(R.id.sleeve_length_edit_status),
                        wasaeatAlsadrEdit = dialog.findViewById(R.id.wasaeat_alsadr_edit_status),
                        neckEdit = dialog.findViewById(R.id.neck_edit_status),
                        wasaeAlyadEdit = dialog.findViewById(R.id.wasae_alyad_edit_status),
                        cupcakeLengthEdit = dialog.findViewById(R.id.cupcake_length_edit_status),
                        notesEdit = dialog.findViewById(R.id.notes_edit_status);
                ImageView profileImage = dialog.findViewById(R.id.image_customer_edit_status);
                LinearLayout backLayout = dialog.findViewById(R.id.back_status);

                ClientStatus client = this.owner.client;

                // Values are copied once when the dialog opens; this handler writes no edits made
                // in these fields anywhere.
                nameEdit.setText(client.getName());
                phoneNumberEdit.setText(client.getPhone_number());
                priceEdit.setText(client.getPrice());
                quantityEdit.setText(client.getQuantity());
                pricePaidEdit.setText(client.getPrice_paid());
                priceRemainingEdit.setText(client.getPrice_remaining());
                deliveryDateEdit.setText(client.getDelivery_date());
                lengthEdit.setText(client.getLength());
                alkutafEdit.setText(client.getAlkutaf());
                sleeveLengthEdit.setText(client.getSleeve_length());
                wasaeatAlsadrEdit.setText(client.getWasaeat_alsadr());
                neckEdit.setText(client.getNeck());
                wasaeAlyadEdit.setText(client.getWasae_alyad());
                cupcakeLengthEdit.setText(client.getCupcake_length());
                notesEdit.setText(client.getNotes());

                // show dialog
                dialogHolder.show();

                // close the dialog from the back layout
                backLayout.setOnClickListener(new CloseDialogClickListener(dialogHolder));



                break;

            case R.id.move_customer_to_new_status:

                // Both branches replace this empty array: user type "2" gets the user array and
                // every other type gets the tailor array.
                String[] singleItems = {};

                if (!this.owner.userType.equals("2")) {
                    singleItems = this.owner.owner.mContext.getResources().getStringArray(R.array.dialog_single_choice_array_tailor);
                } else {
                    singleItems = this.owner.owner.mContext.getResources().getStringArray(R.array.dialog_single_choice_array_user);
                }

                String st = this.owner.client.getStatus();

                // Seeding the shared selection with the current status means that pressing the
                // positive button without touching the list keeps the same status.
                owner.owner.itemSelectedIndex = this.owner.client.getStatus();
                // The stored status doubles as the pre-checked index, so status "1" pre-checks the
                // second entry; a non-numeric status throws NumberFormatException here.
                int checkedItem = Integer.parseInt(st);

                if (owner.userType.equals("3")) {
                }

                myadapterStatus adapter = owner.owner;

                // The negative button has no listener, so it only dismisses the list; only the
                // positive button leads to a database write.
                new AlertDialog.Builder(adapter.mContext)
                        .setTitle("تحديث حالة مقاس العميل          ")
                        .setSingleChoiceItems(singleItems, checkedItem, new ItemSelectListener(this))
                        .setPositiveButton("نعم", new StatusUpdateClickListener(this))
                        .setNegativeButton("الغاء", null)
                        .show();

                break;

        }

        // Returning false for both items, and for any other id, reports the click as not consumed.
        return false;

    }

}
