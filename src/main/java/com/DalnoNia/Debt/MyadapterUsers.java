/*
 * Binds PaymentItem records to rows in a FirebaseUI-backed RecyclerView. Each row is inflated from
 * singlerow_users and shows the item's name in users_name.
 */
package com.DalnoNia.Debt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import unnamed.PaymentItem;

//User adapter
public class MyadapterUsers extends FirebaseRecyclerAdapter<PaymentItem, MyadapterUsers.UserViewHolder>

{
    protected MyadapterUsers() {


        super(null) ;
    }

    @NonNull
    @Override
    public final UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlerow_users, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull UserViewHolder holder, int position, @NonNull PaymentItem model) {
        StorageReference reference;

        reference = FirebaseStorage.getInstance().getReference();
        String     currentuserID=FirebaseAuth.getInstance().getCurrentUser().getUid();


        // The item's name field is the only model value written into the row.
        holder.getfName().setText(model.name);

    }

    /**
     * Looks up the name TextView once per inflated row, so each bind reuses that lookup instead of
     * searching the view again.
     */
    public final   class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView fName;

        public UserViewHolder(View itemView) {
            super(itemView);
            fName = itemView.findViewById(R.id.users_name);
        }

        public TextView getfName() {
            return fName;
        }
    }
}
