package unnamed;

import android.content.SharedPreferences;

/**
 * Hands the editor of "getlastDateBackUp" to the cloud upload's success, which marks the day of
 * the last upload there.
 */
public final class BackupCallback {
    public final SharedPreferences.Editor editor;

    public BackupCallback(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
