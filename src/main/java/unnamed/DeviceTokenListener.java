/*
 * Runs when the token request finishes and, on success only, writes the token string under key
 * token_login.
 */
package unnamed;

import android.content.Context;

import com.DalnoNia.Debt.Login;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Keeps this device's messaging token in "tokendevice_login", where the account screens read it.
 */
public final class DeviceTokenListener implements OnCompleteListener<String> {
    public final Login login;

    public DeviceTokenListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // A failed request returns here and leaves any token stored earlier as it is.
        if (!task.isSuccessful()) {
            return;
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        login.getSharedPreferences("tokendevice_login", Context.MODE_PRIVATE).edit()
                .putString("token_login", task.getResult()).apply();
    }
}
