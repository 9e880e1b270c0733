/*
 * Shows each TailorItem as a row with its name, phone and an activation status text, and turns a
 * row tap into a permissions dialog. The listener field also links back to the hosting
 * UsersMainTailor. onClick casts the listener to that activity and reads the tapped item from the
 * activity's own list. It then passes the activity and the item to the dialog's confirm and cancel
 * handlers.
 */
package com.DalnoNia.Debt.usersTailor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmClickListener;
import unnamed.DisableAccountClickListener;
import unnamed.TailorItem;

public final class UsersAdapter extends RecyclerView.Adapter {

  /**
   * Declares no methods and only marks which object receives row taps. onClick requires that
   * object to be a UsersMainTailor, or the cast fails.
   */
  public interface UserActionListener {

  }

  public final LayoutInflater inflater;

  /**
   * Holds the caller's list by reference, so entries the owner adds show up after
   * notifyDataSetChanged.
   */
  public final List<TailorItem> items;
  /**
   * Stays null until the owner sets it, and taps do nothing while it is null.
   */
  public UsersAdapter.UserActionListener listener;

  public UsersAdapter(Context context, ArrayList<TailorItem> items) {
    inflater = LayoutInflater.from(context);
    this.items = items;
  }
  public final class UserViewHolder extends RecyclerView.ViewHolder
          implements View.OnClickListener {

    public final TextView nameView;
    public final TextView phoneView;
    public final TextView statusView;

    public UserViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.users_name);
      phoneView = itemView.findViewById(R.id.phone_number_user);
      statusView = itemView.findViewById(R.id.user_status);
      // Each row's view sends its own taps to this holder.
      itemView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
      if (listener != null) {
        int position = getAdapterPosition();
        // The listener is the hosting activity; the item is read from its list.
        UsersMainTailor tailor = (UsersMainTailor) listener;
        TailorItem item = tailor.tailors.get(position);

        // The confirm and cancel handlers each receive the activity and the tapped item.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(tailor,3);
        sweetAlertDialog.setTitleText("صلاحيات حساب "+item.name).setConfirmText("تفعيل")
                .setConfirmClickListener(new ConfirmClickListener(tailor,item))
                .setCancelButton("ايقاف",new DisableAccountClickListener(tailor,item)).show();
      }
    }


  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
    final View itemView = inflater.inflate(R.layout.singlerow_users, parent, false);

    return new UserViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final UsersAdapter.UserViewHolder itemHolder = (UsersAdapter.UserViewHolder) holder;
    final TailorItem item = items.get(position);

    itemHolder.nameView.setText(item.name);
    itemHolder.phoneView.setText(item.phone);
    // Starts as the inactive-account text and is replaced only when item.active is true.
    String statuse = "الحساب غير مفعل";
    if (item.active){
      statuse =  "الحساب مفعل";
    }
    itemHolder.statusView.setText(statuse);

  }

  @Override
  public int getItemCount() {
    return items.size();
  }


}
