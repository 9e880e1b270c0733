/*
 * Shows tailor records from a FirebaseRecyclerAdapter query as rows with a name and a phone, and
 * each row's options area opens a TailorOptionsListener menu. Each bind re-reads the signed-in
 * user's uid into the shared userId field. The edit and delete handlers later read that field to
 * build their database paths, so they depend on a row having been bound first.
 */
package com.DalnoNia.Debt.taliors_backages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AppUtils;
import unnamed.TailorItem;

public class MyadapterTalior extends FirebaseRecyclerAdapter<TailorItem, MyadapterTalior.TailorViewHolder> {
    public FirebaseAuth auth;
    /**
     * Public and mutable. It is overwritten on every bind and read by TailorOptionsListener's
     * nested listeners.
     */
    public String userId;

    public final class TailorViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView phoneView;
        public final LinearLayout optionsMenu;

        /**
         * The image and the edit and delete icons are looked up but kept only as locals. Only the
         * name, phone and options views are held for binding.
         */
        public TailorViewHolder(View view) {
            super(view);
            CircleImageView imageView = view.findViewById(R.id.image_talior_circle);
            nameView = view.findViewById(R.id.name_talior_circle);
            phoneView = view.findViewById(R.id.phone_talior_cirle);
            ImageView editIcon = view.findViewById(R.id.editicon);
            ImageView deleteIcon = view.findViewById(R.id.deleteicon);
            optionsMenu = view.findViewById(R.id.talior_option_menue);
        }
    }

    public MyadapterTalior(FirebaseRecyclerOptions<TailorItem> options) {
        super(options);
    }

    @Override
    public final TailorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlerow_talior, parent, false);
        return new TailorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(TailorViewHolder holder, int position, final TailorItem model) {
        StorageReference storageref = FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        if (AppUtils.areEqual(auth, null)) {

        } else {

            userId = auth.getCurrentUser().getUid();
            holder.nameView.setText(model.name);
            holder.phoneView.setText(model.phone);
            // A new listener is made on each bind with this row's model and holder, so a recycled
            // holder always carries the listener for its current item.
            TailorOptionsListener optionsListener = new TailorOptionsListener(this, holder, model);
            holder.optionsMenu.setOnClickListener(optionsListener);


        }

    }
}
