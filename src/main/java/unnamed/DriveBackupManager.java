/*
 * Binds each BackupItem's name and date into a row and, on a tap, passes that item's id and name
 * to the DriveBackupCallback. The list passed in is used as it is, with no copy or sorting.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.R;

import java.util.ArrayList;

/**
 * Shows the backups on Drive, each with its title and date. Tapping one hands it to the callback,
 * which offers to restore it.
 */
public final class DriveBackupManager extends RecyclerView.Adapter<DriveBackupManager.BackupViewHolder> {
    public final DriveBackupCallback callback;
    public final ArrayList<BackupItem> items;

    /** Receives the backup picked in the list. */
    public interface DriveBackupCallback {
        /**
         * Receives the Drive file id to restore and the title to show.
         */
        void showRestoreDialog(String idBackUp, String titleBackup);
    }

    public DriveBackupManager(DriveBackupCallback callback, ArrayList<BackupItem> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.back_up_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        BackupItem item = items.get(position);
        holder.nameText.setText(item.name);
        holder.dateText.setText(item.date);
        // A new listener on every bind captures this position's item, so a recycled row reports
        // the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.showRestoreDialog(item.id, item.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so after the owner changes that list it has to notify
        // the adapter.
        return items.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static final class BackupViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView dateText;

        public BackupViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_back_up);
            dateText = itemView.findViewById(R.id.date_back_up);
        }
    }
}
