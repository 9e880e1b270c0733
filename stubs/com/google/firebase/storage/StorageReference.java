// Stands in for com.google.firebase.storage.StorageReference (firebase-storage): a file path in the
// bucket folder; putFile copies the content behind a Uri there.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, child);
    }

    private File file() {
        return new File(storage.bucket, path);
    }

    /**
     * Copies on the calling thread before returning, while Firebase uploads in the background.
     */
    public UploadTask putFile(Uri uri) {
        File target = file();
        try (InputStream in = storage.app.getApplicationContext().getContentResolver().openInputStream(uri)) {
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        // Gives a file Uri on this device, not an https download link as Firebase does.
        return f.isFile() ? Tasks.forResult(Uri.fromFile(f)) : Tasks.forException(new FirebaseException("Object does not exist at location."));
    }
}
