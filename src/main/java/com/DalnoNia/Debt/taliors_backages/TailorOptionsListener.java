/*
 * Handles a tailor row's options menu: edit opens a dialog that rewrites the record, and delete
 * asks for confirmation and then removes it. Writes to the Tailor tree use the path
 * Tailor/<adapter.userId>/<row key>. The row key is read from adapter.getRef at the holder's
 * current adapter position when the user confirms, not when the row was bound. The nested
 * listeners reach the adapter, holder and model through the outer references passed into each
 * constructor. A successful edit also merges the same map into TailorUsers/userId/<row key> before
 * the dialog closes.
 */
package com.DalnoNia.Debt.taliors_backages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DialogBuilder;
import unnamed.DialogHolder;
import unnamed.DialogLayout;
import unnamed.TailorItem;

public final class TailorOptionsListener implements View.OnClickListener {
    /**
     * adapter supplies userId and getRef, holder supplies the context, the anchor view and the
     * live position, and item supplies the name and phone shown in the edit dialog.
     */
    public final MyadapterTalior adapter;
    public final MyadapterTalior.TailorViewHolder holder;
    public final TailorItem item;

    @Override
    public final void onClick(View view) {
        // The popup is anchored to holder.optionsMenu, the view this listener is attached to in
        // onBindViewHolder.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), holder.optionsMenu);
        popupMenu.inflate(R.menu.options_menu_talior);
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popupMenu.show();
    }

    public TailorOptionsListener(MyadapterTalior adapter, MyadapterTalior.TailorViewHolder holder, TailorItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        public final TailorOptionsListener optionsListener;

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            // Only the two menu ids do anything, any other id falls through the switch, and the
            // method returns false in every case.
            switch (item.getItemId()) {
                case R.id.menu_edit_talior: {
                    // Both dialogs take their context from the row's name view.
                    Context context = optionsListener.holder.nameView.getContext();
                    DialogBuilder builder = new DialogBuilder(context);
                    builder.layout = new DialogLayout(R.layout.dialogcontenttalior);
                    builder.cancelable = true;
                    builder.height = 1200;
                    builder.layout.applyContentOptions(builder.contentOptions);
                    DialogHolder dialog = new DialogHolder(builder);
                    View layout = (dialog.contentHolder.getView());

                    TextInputEditText name = layout.findViewById(R.id.name_talior_update);
                    TextInputEditText phone = layout.findViewById(R.id.phone_talior_update);
                    TextInputEditText password = layout.findViewById(R.id.password_talior_edit);
                    MaterialButton save = layout.findViewById(R.id.save_udpate_edit);
                    LinearLayout back = layout.findViewById(R.id.back_dialog_taliior);
                    // Name and phone come from the bound model, while the password field starts
                    // empty, so the stored password is not shown.
                    name.setText(optionsListener.item.name);
                    phone.setText(optionsListener.item.phone);
                    password.setText(null);
                    dialog.show();
                    // Back only dismisses the dialog and writes nothing.
                    back.setOnClickListener(new CloseDialogListener(dialog));


                    // The same three field objects are passed to SaveEditListener, which reads
                    // their text only when save is pressed.
                    save.setOnClickListener(new SaveEditListener(this, name, phone, password, dialog));
                    break;
                }
                case R.id.menu_delete_talior: {
                    AlertDialog.Builder builder = new AlertDialog.Builder(optionsListener.holder.nameView.getContext());
                    builder.setMessage("هل انت متا كد من حذف حساب المخيط ؟");
                    // The delete happens only in DeleteConfirmListener, and choosing the negative
                    // button writes nothing.
                    builder.setPositiveButton("نعم", new DeleteConfirmListener(this));
                    builder.setNegativeButton("لا", new CancelDialogListener());
                    builder.show();
                    break;
                }
            }
            return false;
        }

        public MenuItemClickListener(TailorOptionsListener optionsListener) {
            this.optionsListener = optionsListener;
        }

        public final class CancelDialogListener implements DialogInterface.OnClickListener {
            public CancelDialogListener() {
                super();
            }

            /**
             * The body is empty because the AlertDialog button already closes the dialog, so no
             * work is left.
             */
            @Override
            public final void onClick(DialogInterface dialog, int which) {
            }
        }

        public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
            public final MenuItemClickListener menuListener;

            @Override
            public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
                // removeValue deletes the whole child at Tailor/<userId>/<row key>. The key comes
                // from the holder's position at confirmation time, so the item currently in that
                // slot is the one removed.
                AppUtils.getReference("Tailor").child(this.menuListener.optionsListener.adapter.userId).child(menuListener.optionsListener.adapter.getRef(optionsListener.holder.getAdapterPosition()).getKey()).removeValue();
            }

            public DeleteConfirmListener(MenuItemClickListener menuListener) {
                super();
                this.menuListener = menuListener;
            }
        }

        public final class SaveEditListener implements View.OnClickListener {
            public final MenuItemClickListener menuListener;
            public final TextInputEditText nameField;
            public final TextInputEditText phoneField;
            public final TextInputEditText passwordField;
            public final DialogHolder dialog;

            @Override
            public final void onClick(View paramView) {
                // Builds the same keys AddTailor writes, but with no emptiness checks on the
                // fields.
                HashMap<String, Object> hashMap = new HashMap<>();
                AppUtils.putText(this.nameField, hashMap, "name");
                AppUtils.putText(this.phoneField, hashMap, "phone");
                AppUtils.putText(this.passwordField, hashMap, "password");
                hashMap.put("userId", this.menuListener.optionsListener.adapter.userId);
                hashMap.put("status", "true");
                // updateChildren merges, so only the keys in the map are replaced and any other
                // children of the record stay. Both the success and the failure listener close the
                // dialog.
                FirebaseDatabase.getInstance().getReference().child("Tailor").child(this.menuListener.optionsListener.adapter.userId).child(this.menuListener.optionsListener.adapter.getRef(menuListener.optionsListener.holder.getAdapterPosition()).getKey()).updateChildren(hashMap).addOnSuccessListener(new UpdateSuccessListener(this, hashMap)).addOnFailureListener(new UpdateFailureListener(this));
            }

            public SaveEditListener(MenuItemClickListener menuListener, TextInputEditText nameField, TextInputEditText phoneField, TextInputEditText passwordField, DialogHolder dialog) {
                super();
                this.menuListener = menuListener;
                this.nameField = nameField;
                this.phoneField = phoneField;
                this.passwordField = passwordField;
                this.dialog = dialog;
            }

            public final class UpdateSuccessListener implements OnSuccessListener<Void> {
                public final SaveEditListener saveListener;
                /**
                 * Raw Map holding the exact keys just written to the Tailor record, reused for the
                 * mirror write.
                 */
                public final Map map;

                @Override
                public final void onSuccess(Void result) {
                    // The mirror write goes under the fixed path TailorUsers/userId plus the row
                    // key. It is not awaited: the dialog is dismissed right after it is issued,
                    // whatever its result.
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("TailorUsers").child("userId");
                    reference.child(this.saveListener.menuListener.optionsListener.adapter.getRef(saveListener.menuListener.optionsListener.holder.getAdapterPosition()).getKey()).updateChildren(map);
                    saveListener.dialog.dismiss();
                }

                public UpdateSuccessListener(SaveEditListener saveListener, HashMap map) {
                    super();
                    this.saveListener = saveListener;
                    this.map = map;
                }
            }

            public final class UpdateFailureListener implements OnFailureListener {
                public final SaveEditListener saveListener;

                @Override
                public final void onFailure(Exception e) {
                    // Shows the exception's message and closes the dialog, so the typed values are
                    // discarded and the user must reopen the dialog to try again.
                    Toast.makeText(saveListener.nameField.getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    saveListener.dialog.dismiss();
                }

                public UpdateFailureListener(SaveEditListener saveListener) {
                    super();
                    this.saveListener = saveListener;
                }
            }
        }

        public final class CloseDialogListener implements View.OnClickListener {
            public final DialogHolder dialog;

            @Override
            public final void onClick(View v) {
                dialog.dismiss();
            }

            public CloseDialogListener(DialogHolder dialog) {
                super();
                this.dialog = dialog;
            }
        }
    }

}
