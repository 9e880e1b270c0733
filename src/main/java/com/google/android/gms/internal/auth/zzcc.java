/*
 * Reports whether the current user's storage is still locked. Once storage has been seen as
 * available, it answers false for good. zzb limits the check to API level 24 and up, and the
 * static flag starts true below that level, so older devices never query UserManager.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import unnamed.ContextServices;

public final class zzcc {
    private static UserManager zza;
    private static volatile boolean zzb = !zzb();

    private zzcc() {
        /*private constructor*/
    }

    // Returns true while the user's storage is still locked; a NullPointerException
    // from UserManager is retried once with a freshly fetched service.
    public static boolean zza(Context context) {
        // Double-checked: the read outside the lock skips locking once storage is known to be
        // available. The second read under the lock stops racing callers from repeating the check.
        if (zzb() && !zzb) {
            synchronized (zzcc.class) {
                if (!zzb) {
                    boolean storageAvailable;
                    int attempt = 1;
                    while (true) {
                        // Example: a NullPointerException on attempt 1 clears the cached service
                        // and retries. A second one makes attempt 3, so storage counts as
                        // unavailable and true is returned. The flag stays false, so the next call
                        // checks again.
                        if (attempt <= 2) {
                            if (zza == null) {
                                zza = (UserManager) ContextServices.getSystemService(context);
                            }
                            UserManager manager = zza;
                            // A missing UserManager service is treated as available storage.
                            if (manager == null) {
                                storageAvailable = true;
                                break;
                            }
                            try {
                                // A user that is not running is also counted as available.
                                storageAvailable = manager.isUserUnlocked()
                                        || !manager.isUserRunning(android.os.Process.myUserHandle());
                            } catch (NullPointerException e) {
                                zza = null;
                                attempt++;
                                continue;
                            }
                        } else {
                            storageAvailable = false;
                        }
                        // The cached manager is kept only while storage is still locked.
                        if (storageAvailable) {
                            zza = null;
                        }
                        break;
                    }
                    if (storageAvailable) {
                        zzb = true;
                    }
                    return !storageAvailable;
                }
            }
        }
        return false;
    }

    public static boolean zzb() {
        if (Build.VERSION.SDK_INT >= 24) {
            return true;
        }
        return false;
    }
}
