package unnamed;

import android.content.Context;

import com.DalnoNia.Debt.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The signed-in account's Google Drive, as the backup screen uses it: it uploads the local database
 * "sajal" as a backup and downloads a backup's content. Every call runs on executor, off the main
 * thread.
 */
public final class DriveHelper {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Drive drive;
    public final Context context;

    public DriveHelper(Context context, GoogleSignInAccount account, JsonFactory jsonFactory) {
        this.context = context.getApplicationContext();
        // drive.file reaches only the files this app made, which are the backups.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(account.getAccount());
        drive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), jsonFactory, credential).setApplicationName(context.getString(R.string.app_name)).build();
    }

    /**
     * Uploads the database file as a new backup named name. The task gives the new file's id.
     */
    public Task<String> createFile(String name) {
        return Tasks.call(executor, new Callable<String>() {
            @Override
            public String call() throws Exception {
                FileContent content = new FileContent("application/x-sqlite3", context.getDatabasePath("sajal"));
                return drive.files().create(new File().setName(name), content).setFields("id").execute().getId();
            }
        });
    }

    /**
     * Downloads the content of the backup fileId.
     */
    public Task<byte[]> readFile(String fileId) {
        return Tasks.call(executor, new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                drive.files().get(fileId).executeMediaAndDownloadTo(out);
                return out.toByteArray();
            }
        });
    }
}
