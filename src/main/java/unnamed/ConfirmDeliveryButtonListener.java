/*
 * Handles the confirm button of the price dialog. Users whose plan level is 1 or lower only get a
 * toast. Everyone else has the storage permissions requested when missing, sees the button hidden,
 * and has the typed price and the selected client's id passed to ClientsAdapter.captureAndSave.
 * Every object it needs is reached through the ShowPriceDialogListener chain down to the adapter
 * and client.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.DalnoNia.Debt.Client;

public final class ConfirmDeliveryButtonListener implements View.OnClickListener {
    public final Button button;

    public final ShowPriceDialogListener showPriceListener;
    public final EditText priceInput;

    public ConfirmDeliveryButtonListener(ShowPriceDialogListener showPriceListener, Button button, EditText priceInput){
        this.showPriceListener = showPriceListener;
        this.button = button;
        this.priceInput = priceInput;
    }
    @Override
    public final void onClick(View v) {


            // Plan levels at or below 1 stop here. For example, level 1 shows the toast and
            // nothing else happens, while level 2 continues to the else branch.
            if (showPriceListener.menuListener.outer.adapter.adManager.getPlanLevel() <= 1) {
                Toast.makeText(showPriceListener.menuListener.outer.adapter.context, "هذه الميزة مدفوعة تستطيع الاشتراك في التبطيق للحصول على هذه الميزة", Toast.LENGTH_LONG).show();
            }else {

            try {


                // Runtime permission checks apply only from API 23. Older versions go straight to
                // hiding the button and capturing.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    // Permissions are requested when either check does not return 0. Capture goes ahead
                    // in the same click either way, and errors from the checks are ignored.
                    if (ContextCompat.checkSelfPermission(showPriceListener.menuListener.outer.adapter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0 || ContextCompat.checkSelfPermission(showPriceListener.menuListener.outer.adapter.context, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                        // Both permissions are requested together with request code 200. The
                        // user's answer arrives later in the activity, not in this method.
                        ActivityCompat.requestPermissions((Activity) showPriceListener.menuListener.outer.adapter.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                    }
                }
            } catch (Exception e) {
                e.toString();
            }
            // The button is hidden before captureAndSave runs, and this method never shows it
            // again.
            button.setVisibility(View.GONE);
            String price = priceInput.getText().toString();
            Client selectedClient = this.showPriceListener.menuListener.outer.client;
            // Concatenating with an empty string turns the id into a String whatever its type.
            String clientId = "" + selectedClient.getId();
            ClientsAdapter.captureAndSave(this.showPriceListener.menuListener.outer.adapter, price, clientId);
        }

    }
}
