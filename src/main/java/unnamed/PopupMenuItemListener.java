/*
 * Handles the category popup menu, with a stored preference flag gating every action. Delete asks
 * for confirmation through a dialog wired to DeleteConfirmListener and DeleteCancelListener. Edit
 * opens AddNewDepartement with the category's values as extras. The context, category and row are
 * reached through the AccountMenuClickListener this listener was built with.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.AddNewDepartement;
import com.DalnoNia.Debt.R;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final AccountMenuClickListener clickListener;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SweetAlertDialog materialDialog;
        AccountMenuClickListener menuClickListener = this.clickListener;
        // When the idVoice boolean in the maxValueVoice preferences is false or was never written,
        // no menu action runs. A dialog showing the space_storge text with okay and cancel buttons
        // appears instead.
        if (!menuClickListener.adapter.parent.getContext().getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false)) {
            SweetAlertDialog alert = new SweetAlertDialog(menuClickListener.adapter.parent.getContext(), 3);
            alert.setContentText(menuClickListener.adapter.parent.getContext().getResources().getString(R.string.space_storge)).setConfirmText(menuClickListener.adapter.parent.getContext().getResources().getString(R.string.okay))
                    .setConfirmClickListener(new NoSpaceOkayListener());

            String buttonString = menuClickListener.adapter.parent.getContext().getResources().getString(R.string.cancel);
            SweetAlertDialog.OnSweetClickListener cancelClickListener = new NoSpaceCancelListener();

            materialDialog = alert.setCancelButton(buttonString, cancelClickListener);
            materialDialog.show();
        } else {
            int id = menuItem.getItemId();
            final AccountItem category = menuClickListener.category;
            if (id == R.id.delete_acountes_category) {
                DebtDatabaseHelper db = new DebtDatabaseHelper(menuClickListener.adapter.parent.getContext());

                // Category id 0 can never be deleted; a fixed toast is shown and no dialog opens.
                if (category.id == 0) {
                    Toast.makeText(menuClickListener.adapter.parent.getContext(), "لا تستطيع حذف قائمة الحركة اليومية", Toast.LENGTH_SHORT).show();
                } else {
                    // The prompt joins the messgae_delete_all text with the category name. The
                    // database helper created above goes to the confirm listener, which checks and
                    // updates only if the user presses yes.
                    materialDialog = new SweetAlertDialog(menuClickListener.adapter.parent.getContext(), 0)
                            .setContentText(" "+menuClickListener.adapter.parent.getContext().getResources().getString(R.string.messgae_delete_all) + category.name + " ؟ ")
                            .setConfirmText(menuClickListener.adapter.parent.getContext().getResources().getString(R.string.yes))
                            .setConfirmClickListener(new DeleteConfirmListener(this, db))
                            .setCancelButton(menuClickListener.adapter.parent.getContext().getResources().getString(R.string.cancel), new DeleteCancelListener());
                    materialDialog.show();
                }
            } else if (id == R.id.edit_acountes_category) {

                Intent editIntent = new Intent(menuClickListener.adapter.parent.getContext(), AddNewDepartement.class);
                // Every extra is put as a String, including the numeric id and order (made strings
                // by concatenation with an empty string), so the receiving activity must read them
                // as strings.
                editIntent.putExtra("checkEdit", "1");
                editIntent.putExtra("id", "" + category.id);
                editIntent.putExtra("nameDep", "" + category.name);
                editIntent.putExtra("image", "" + category.image);
                editIntent.putExtra("order", "" + category.order);


                menuClickListener.adapter.parent.getContext().startActivity(editIntent);


            } else {

                return false;
            }

        }
        // Handled and unhandled items alike return false.
        return false;
    }

    public PopupMenuItemListener(AccountMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
