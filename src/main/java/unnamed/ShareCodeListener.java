/*
 * Replaces the alert with a small dialog of two icons. Each icon closes that dialog and opens its
 * own app with one message, built from the enable-app text and the serial number.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RslkjifalfjeeoilkkasjffjfhhsJossskr;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Sends this device's id to the support number, by SMS or WhatsApp, to have the app activated.
 */
public final class ShareCodeListener implements SweetAlertDialog.OnSweetClickListener {
    public final RslkjifalfjeeoilkkasjffjfhhsJossskr activity;

    public ShareCodeListener(RslkjifalfjeeoilkkasjffjfhhsJossskr activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        Dialog dialog = new Dialog(activity);
        ImageView sms = AppUtils.initDialogView(dialog, Window.FEATURE_NO_TITLE, true, R.layout.shareid, R.id.send_id_by_sms);
        // Looked up in the same dialog after initDialogView has prepared it, next to the SMS icon
        // that call returns.
        ImageView whatsapp = dialog.findViewById(R.id.send_id_by_whatsapp);
        String message = activity.getResources().getString(R.string.message_enable_app) + " " + activity.getSerialNumber();
        sms.setOnClickListener(v -> {
            dialog.dismiss();
            // SENDTO with an smsto URI limits the choice to messaging apps, and the text goes in
            // the sms_body extra.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+15550001234"));
            intent.putExtra("sms_body", message);
            activity.startActivity(intent);
        });
        whatsapp.setOnClickListener(v -> {
            dialog.dismiss();
            // The message is passed through Uri.encode because it sits in the URL's query, so a
            // space becomes %20.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "15550001234", Uri.encode(message)))));
        });
        dialog.show();
    }
}
