/*
 * Runs one Drive files list request that skips trashed files, and turns each returned file into a
 * BackupItem. The call blocks, so it has to run on a background executor.
 */
package unnamed;

import com.google.api.services.drive.model.File;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Lists the backups on the account's Drive, newest first.
 */
public final class DriveCallable implements Callable<ArrayList<BackupItem>> {
    public final DriveHelper helper;

    public DriveCallable(DriveHelper helper) {
        this.helper = helper;
    }

    @Override
    public final ArrayList<BackupItem> call() throws Exception {
        ArrayList<BackupItem> items = new ArrayList<>();
        // The fields mask asks only for id, name, creation time and size, the four values copied
        // below.
        for (File file : helper.drive.files().list().setQ("trashed = false").setSpaces("drive").setOrderBy("createdTime desc").setFields("files(id,name,createdTime,size)").execute().getFiles()) {
            BackupItem item = new BackupItem();
            item.id = file.getId();
            item.name = file.getName();
            item.date = file.getCreatedTime().toString();
            // A file with no size reported gets size 0.
            item.size = file.getSize() == null ? 0 : file.getSize();
            items.add(item);
        }
        return items;
    }
}
