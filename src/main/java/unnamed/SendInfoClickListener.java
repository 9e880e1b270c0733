/*
 * Click handler that, for subscription levels above 1, requests storage read and write permission
 * when either is missing on API level M and above. It then passes the typed phone number and the
 * client's id, as a string, to ClientsAdapter.captureAndSave; lower levels see only a short toast.
 * The input layout and the button stay hidden for the duration of that call and are made visible
 * again afterwards. The client and the adapter come from the ClientMenuItemListener's outer
 * options listener.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

public final class SendInfoClickListener implements View.OnClickListener {
    public final ClientMenuItemListener menuListener;
    public final TextInputLayout layout;
    public final Button button;
    public final EditText input;

    public SendInfoClickListener(ClientMenuItemListener menuListener, TextInputLayout layout, Button button, EditText input) {
        this.menuListener = menuListener;
        this.layout = layout;
        this.button = button;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        ClientMenuItemListener menuItem = this.menuListener;
        if (menuItem.outer.adapter.adManager.getSubscriptionLevel() <= 1) {
            Toast.makeText(menuItem.outer.adapter.context, "هذه الميزة مدفوعة ، تسطتيع الاشتراك في التطبيق للحصول على هذه الميزة", Toast.LENGTH_SHORT).show();
        } else {
            layout.setVisibility(View.GONE);
            // requestPermissions returns without waiting for the user, so captureAndSave runs in
            // this same click even if access is later refused. A non-Activity context makes the
            // cast throw, and that exception is discarded.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(menuItem.outer.adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(menuItem.outer.adapter.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) menuItem.outer.adapter.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                    }
                }
            } catch (Exception exception) {
                exception.toString();
            }
            button.setVisibility(View.GONE);
            ClientsAdapter mI = menuItem.outer.adapter;
            EditText phone =input;
            String phoneNumber=phone.getText().toString();
            // Concatenation with "" turns the id into text, so an id of 12 is passed as "12".
            String c_id = ((menuItem.outer.client.getId())+"");
            ClientsAdapter.captureAndSave(mI,phoneNumber,c_id);
            button.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }
    }
}
