/*
 * Turns a tapped item in a client row's popup menu into the matching action: opening another
 * screen, changing the record's status, editing it, staging a deletion, recording delivery,
 * collecting payment, or starting a second order. Every action reads the client record, adapter,
 * view holder, key and current user id through the PopupMenuClickListener passed to the
 * constructor. Before any item is handled, onMenuItemClick checks two shared-preference flags in a
 * fixed order. Either flag can replace the action with a warning dialog. Several actions also
 * check a third flag that marks the app as a demo.
 */
package com.DalnoNia.Debt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;

import java.util.Calendar;
import java.util.HashMap;

import unnamed.AppUtils;
import com.squareup.picasso.Picasso;
import unnamed.IntentExtras;

/**
 * Handles the actions chosen from a client's popup menu.
 */
public final class ClientMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Outer listener that supplies the client record, the adapter whose context launches every
     * activity and dialog, the row's view holder, the row key and the current user id. This class
     * keeps no other state, so each branch reads fresh values from this object at the moment of
     * the click.
     */
    public final PopupMenuClickListener popupMenuClickListener;
    /**
     * Anchor view of the popup. Its context is used only as the source context of the Intents that
     * open other screens; activities are always started through the adapter's context.
     */
    public final View view;

    /**
     * Stores both references as they are given. Nothing is read from them until a menu item is
     * clicked.
     */
    public ClientMenuClickListener(PopupMenuClickListener popupMenuClickListener, View view) {
        this.popupMenuClickListener = popupMenuClickListener;
        this.view = view;
    }

    /**
     * Every path through this method returns false, including after a successful action. Order of
     * checks: statusTestApp is tested first and shows the inactive-account warning for any item.
     * Only when it is false does idVoice decide between running the switch and showing the storage
     * warning. Inside the switch, edit, delete and second order are further gated by the demo
     * flag.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Left unassigned here. The two gate branches outside the switch each assign both
        // variables, and the shared show call at the end displays them. Branches inside the switch
        // that need a warning build and show their own dialog and return before reaching that
        // call.
        SweetAlertDialog sweetAlertDialog;
        SweetAlertDialog.OnSweetClickListener sweetClickListener;
        // Read before the status check but used only after it. When "idVoice" is missing from the
        // "maxValueVoice" preferences it defaults to false, which blocks every menu action behind
        // the storage warning.
        boolean idVoice = myadapter.getContext(this.popupMenuClickListener.adapter).getSharedPreferences("maxValueVoice", 0).getBoolean("idVoice", false);
        // A true "statusTestApp" flag takes priority over everything else: the item id is never
        // examined, and the user only sees the inactive-account dialog.
        if (myadapter.getContext(this.popupMenuClickListener.adapter).getSharedPreferences("statusTestApp_info", 0).getBoolean("statusTestApp", false)) {
            // Dialog type 3 is passed straight to the SweetAlertDialog constructor. The confirm
            // button gets a listener that receives this instance, so it can reach the outer
            // listener.
            sweetAlertDialog = new SweetAlertDialog(myadapter.getContext(this.popupMenuClickListener.adapter), 3).setTitleText("الحساب غير مفعل!").setContentText(" لتفعيل الحساب ، قم ب التواصل مع مركز ادارة التطبيق لتفعيله. ").setConfirmText("موافق").setConfirmClickListener(new DismissAndRefreshListener(this));
            // This is only the cancel handler; the dialog is shown later by the common call after
            // the if/else, not here.
            sweetClickListener = new DismissOnlyListener();
        } else {
            // When idVoice is false, control skips the whole switch and reaches the storage-limit
            // dialog built after this block.
            if (idVoice) {
                // Local copy of the field under the same name. It refers to the same popup anchor
                // and is used only for Intent source contexts.
                final View view = this.view;
                // Each case either breaks to the common return false after the switch or returns
                // false itself. The cases that end in try/catch break in both the try and the
                // catch, so none of them falls through into the next label.
                switch (item.getItemId()) {
                    case R.id.all_orders_client:

                        // Passes only the transaction id, unconverted, so a null id reaches
                        // OrdersClients as a null extra rather than the text "null".
                        Intent intent = new Intent(view.getContext(), (Class<?>) OrdersClients.class);
                        intent.putExtra("idtransactionData", this.popupMenuClickListener.client.getIdtransactionData());
                        myadapter.getContext(this.popupMenuClickListener.adapter).startActivity(intent);
                        break;
                    case R.id.all_padi_price:

                        // Opens UsersMain with just the transaction id; the print-invoice item
                        // later in this switch opens the same screen with the same extra.
                        Intent intent00 = new Intent(view.getContext(), (Class<?>) UsersMain.class);
                        intent00.putExtra("idtransactionData", this.popupMenuClickListener.client.getIdtransactionData());
                        myadapter.getContext(this.popupMenuClickListener.adapter).startActivity(intent00);
                        break;
                    case R.id.move_customer_to_newstatus:
                        // Picks the choice list by comparing currentUserId as a string: exactly
                        // "2" selects the user array, and any other value, including "3", selects
                        // the tailor array.
                        String[] listItems = this.popupMenuClickListener.currentUserId.equals("2") ? myadapter.getContext(this.popupMenuClickListener.adapter).getResources().getStringArray(R.array.dialog_single_choice_array_user) : myadapter.getContext(this.popupMenuClickListener.adapter).getResources().getStringArray(R.array.dialog_single_choice_array_tailor);
                        // The stored status serves as the index of the preselected choice, so it
                        // must be a decimal integer string. For example, "1" checks the second
                        // entry.
                        String status__ = this.popupMenuClickListener.client.getStatus();
                        // Stores the current status on the adapter before the dialog opens, so the
                        // picker and confirm listeners have a starting value even if the user
                        // confirms without tapping a choice.
                        myadapter.setShareName(this.popupMenuClickListener.adapter, this.popupMenuClickListener.client.getStatus());
                        this.popupMenuClickListener.currentUserId.equals("3");
                        // Integer.parseInt runs before the dialog is built, so a non-numeric or
                        // null status throws here and the dialog never appears. A null negative
                        // listener makes the cancel button simply dismiss the dialog. Both the
                        // picker and the confirm listener receive this instance to reach the
                        // client record.
                        new AlertDialog.Builder(myadapter.getContext(this.popupMenuClickListener.adapter)).setTitle("تحديث حالة مقاس العميل          ").setSingleChoiceItems(listItems, Integer.parseInt(status__), new StatusPickerListener(this)).setPositiveButton("نعم", new StatusChangeDialogListener(this)).setNegativeButton("الغاء", null).show();
                        break;
                    case R.id.menu2:

                        // Demo gate. The default "true" means a device that never stored
                        // "demotTestApp" in "demoTest" is treated as a demo and cannot edit. Only
                        // the exact string "false" or any other non-"true" value lets the edit
                        // proceed.
                        if (myadapter.getContext(this.popupMenuClickListener.adapter).getSharedPreferences("demoTest", 0).getString("demotTestApp", "true").equals("true")) {
                            // Confirm and cancel listeners differ from the ones used by the other
                            // gates; the dialog is built and shown entirely inside this branch.
                            sweetAlertDialog = new SweetAlertDialog(myadapter.getContext(this.popupMenuClickListener.adapter), 3).setTitleText("الحساب غير مفعل!").setContentText("لتعديل بيانات العميل  ، قم بتفعيل التطبيق عن طريق التواصل مع مركز ادارة التطبيق. ").setConfirmText("موافق").setConfirmClickListener(new DismissAndRefreshListener(this));
                            sweetClickListener = new DismissOnlyFourthListener();
                            sweetAlertDialog.setCancelButton("الغاء", sweetClickListener).show();
                            // Returns at once, so the edit Intent below is never created for a
                            // demo install.
                            return false;
                        } else {
                            // Opens AddClient prefilled with every stored field of this client, so
                            // that screen can act as an editor.
                            Intent intent2 = new Intent(view.getContext(), (Class<?>) AddClient.class);
                            try {
                                // Mode flags read by AddClient: "2" for statusedit and "false" for
                                // statusPrint. The second-order branch sends the same pair plus
                                // its own extra flag.
                                intent2.putExtra("statusedit", "2");
                                intent2.putExtra("statusPrint", "false");
                                // Every value is turned into a String by prefixing "". A null
                                // getter result therefore arrives as the four-character text
                                // "null", and a numeric 12.5 arrives as "12.5". The receiver must
                                // handle both forms.
                                intent2.putExtra("name", "" + this.popupMenuClickListener.client.getName());
                                intent2.putExtra("phone", "" + this.popupMenuClickListener.client.getPhone_number());
                                intent2.putExtra("delivery_date", "" + this.popupMenuClickListener.client.getDelivery_date());
                                intent2.putExtra("received_date", "" + this.popupMenuClickListener.client.getReceived_date());
                                intent2.putExtra("price", "" + this.popupMenuClickListener.client.getPrice());
                                intent2.putExtra("price_paid", "" + this.popupMenuClickListener.client.getPrice_paid());
                                intent2.putExtra("price_remaining", "" + this.popupMenuClickListener.client.getPrice_remaining());
                                intent2.putExtra("length", "" + this.popupMenuClickListener.client.getLength());
                                intent2.putExtra("quantity", "" + this.popupMenuClickListener.client.getQuantity());
                                intent2.putExtra("status", "" + this.popupMenuClickListener.client.getStatus());
                                intent2.putExtra("status_recived", "" + this.popupMenuClickListener.client.getStatus_recived());
                                intent2.putExtra("alkutaf", "" + this.popupMenuClickListener.client.getAlkutaf());
                                intent2.putExtra("sleeve_length", "" + this.popupMenuClickListener.client.getSleeve_length());
                                intent2.putExtra("wasaeat_alsadr", "" + this.popupMenuClickListener.client.getWasaeat_alsadr());
                                intent2.putExtra("neck", "" + this.popupMenuClickListener.client.getNeck());
                                intent2.putExtra("wasae_alyad", "" + this.popupMenuClickListener.client.getWasae_alyad());
                                intent2.putExtra("cupcake_length", "" + this.popupMenuClickListener.client.getCupcake_length());
                                intent2.putExtra("notes", "" + this.popupMenuClickListener.client.getNotes());
                                intent2.putExtra("kot_lenth", "" + this.popupMenuClickListener.client.getKot_lenth());
                                intent2.putExtra("kot_kative", "" + this.popupMenuClickListener.client.getKot_kative());
                                intent2.putExtra("kot_lenth_kom", "" + this.popupMenuClickListener.client.getKot_lenth_kom());
                                intent2.putExtra("kot_waset_alsader", "" + this.popupMenuClickListener.client.getKot_waset_alsader());
                                intent2.putExtra("kot_belly", "" + this.popupMenuClickListener.client.getKot_belly());
                                intent2.putExtra("kot_waseaalyed", "" + this.popupMenuClickListener.client.getKot_waseaalyed());
                                intent2.putExtra("kot_wast_alyed", "" + this.popupMenuClickListener.client.getKot_wast_alyed());
                                intent2.putExtra("kot_note", "" + this.popupMenuClickListener.client.getKot_note());
                                intent2.putExtra("note_pantes", "" + this.popupMenuClickListener.client.getNote_pantes());
                                intent2.putExtra("pants_lenth", "" + this.popupMenuClickListener.client.getPants_lenth());
                                // The userId extra comes from the client record, not from
                                // currentUserId on the outer listener.
                                intent2.putExtra("userId", "" + this.popupMenuClickListener.client.getUserId());
                                intent2.putExtra("number_bage", "" + this.popupMenuClickListener.client.getNumber_bage());
                                intent2.putExtra("number_katalog", "" + this.popupMenuClickListener.client.getNumber_katalog());
                                // position carries the key of the outer listener, not an
                                // index from the client object.
                                intent2.putExtra("position", "" + this.popupMenuClickListener.key);
                                // The numeric id is stringified like the rest. The delete branch
                                // instead puts the raw id into its map.
                                intent2.putExtra("id", "" + this.popupMenuClickListener.client.getId());
                                intent2.putExtra("valueplaket", "" + this.popupMenuClickListener.client.getValueplaket());
                                intent2.putExtra("valuejeep", "" + this.popupMenuClickListener.client.getValuejeep());
                                intent2.putExtra("neckValue", "" + this.popupMenuClickListener.client.getNeckValue());
                                intent2.putExtra("capakValue", "" + this.popupMenuClickListener.client.getCapakValue());
                                intent2.putExtra("typeTafsolThope", "" + this.popupMenuClickListener.client.getTypeTafsolThope());
                                intent2.putExtra("jeepCheeckValue", "" + this.popupMenuClickListener.client.getJeepCheeckValue());
                                intent2.putExtra("neckCeeckValue", "" + this.popupMenuClickListener.client.getNeckCeeckValue());
                                intent2.putExtra("capakCheckValue", "" + this.popupMenuClickListener.client.getCapakCheckValue());
                                intent2.putExtra("note_jeep", "" + this.popupMenuClickListener.client.getNote_jeep());
                                intent2.putExtra("notes_placket", "" + this.popupMenuClickListener.client.getNotes_placket());
                                intent2.putExtra("neck_note", "" + this.popupMenuClickListener.client.getNeck_note());
                                intent2.putExtra("capak_note", "" + this.popupMenuClickListener.client.getCapak_note());
                                intent2.putExtra("neck_note_check", "" + this.popupMenuClickListener.client.getNeck_note_check());
                                intent2.putExtra("alkamer_truser", "" + this.popupMenuClickListener.client.getAlkamer_truser());
                                intent2.putExtra("alkadah_truser", "" + this.popupMenuClickListener.client.getAlkadah_truser());
                                intent2.putExtra("alfakath_truser", "" + this.popupMenuClickListener.client.getAlfakath_truser());
                                intent2.putExtra("alrakpah_truser", "" + this.popupMenuClickListener.client.getAlrakpah_truser());
                                intent2.putExtra("alahjel_truser", "" + this.popupMenuClickListener.client.getAlahjel_truser());
                                intent2.putExtra("mouda_kaligei", "" + this.popupMenuClickListener.client.getMouda_kaligei());
                                intent2.putExtra("waseh_under_kahlegi", "" + this.popupMenuClickListener.client.getWaseh_under_kahlegi());
                                intent2.putExtra("kafah_under_kahlegi", "" + this.popupMenuClickListener.client.getKafah_under_kahlegi());
                                intent2.putExtra("sader_kaligei", "" + this.popupMenuClickListener.client.getSader_kaligei());
                                intent2.putExtra("waset_under_kalegi", "" + this.popupMenuClickListener.client.getWaset_under_kalegi());
                                intent2.putExtra("hp_sader_kaligeh", "" + this.popupMenuClickListener.client.getHp_sader_kaligeh());
                                intent2.putExtra("type_kmash", "" + this.popupMenuClickListener.client.getType_kmash());
                                intent2.putExtra("talol_alkom_s", "" + this.popupMenuClickListener.client.getTalol_alkom_s());
                                intent2.putExtra("talol_alkom_k", "" + this.popupMenuClickListener.client.getTalol_alkom_k());
                                intent2.putExtra("kapak_s", "" + this.popupMenuClickListener.client.getKapak_s());
                                intent2.putExtra("kapak_k", "" + this.popupMenuClickListener.client.getKapak_k());
                                intent2.putExtra("mofasal_kalige_s", "" + this.popupMenuClickListener.client.getMofasal_kalige_s());
                                intent2.putExtra("mofasal_kalige_k", "" + this.popupMenuClickListener.client.getMofasal_kalige_k());
                                intent2.putExtra("tafolTypeUser", "" + this.popupMenuClickListener.client.getTafolTypeUser());
                                intent2.putExtra("sewingtypeValue", "" + this.popupMenuClickListener.client.getSewingtypeValue());
                                // Unlike the open-orders and payments items, this branch
                                // stringifies the transaction id, so a null id becomes "null" here
                                // but stays null there.
                                intent2.putExtra("idtransactionData", "" + this.popupMenuClickListener.client.getIdtransactionData());
                                intent2.putExtra("tax", "" + this.popupMenuClickListener.client.getTax());
                                intent2.putExtra("number_tax", "" + this.popupMenuClickListener.client.getNumber_tax());
                                intent2.putExtra("total_after_tax", "" + this.popupMenuClickListener.client.getTotal_after_tax());
                                intent2.putExtra("note_jeep_check_pox", "" + this.popupMenuClickListener.client.getNote_jeep_check_pox());
                                intent2.putExtra("note_kome_check_pox", "" + this.popupMenuClickListener.client.getNote_kome_check_pox());
                                intent2.putExtra("shap_value", "" + this.popupMenuClickListener.client.getShap_value());
                                intent2.putExtra("zarar_down_neck_checkValue", "" + this.popupMenuClickListener.client.getZarar_down_neck_checkValue());
                                intent2.putExtra("size_sahape", "" + this.popupMenuClickListener.client.getSize_sahape());
                                intent2.putExtra("pocket_descent", "" + this.popupMenuClickListener.client.getPocket_descent());
                                intent2.putExtra("zarar_down_neck", "" + this.popupMenuClickListener.client.getZarar_down_neck());
                                intent2.putExtra("jeep_kalemValue", "" + this.popupMenuClickListener.client.getJeep_kalemValue());
                                intent2.putExtra("neck1_value", "" + this.popupMenuClickListener.client.getNeck1_value());
                                intent2.putExtra("neck2_value", "" + this.popupMenuClickListener.client.getNeck2_value());
                                intent2.putExtra("neck3_value", "" + this.popupMenuClickListener.client.getNeck3_value());
                                intent2.putExtra("neck4_value", "" + this.popupMenuClickListener.client.getNeck4_value());
                                intent2.putExtra("neck5_value", "" + this.popupMenuClickListener.client.getNeck5_value());
                                intent2.putExtra("neck6_value", "" + this.popupMenuClickListener.client.getNeck6_value());
                                intent2.putExtra("neck7_value", "" + this.popupMenuClickListener.client.getNeck7_value());
                                intent2.putExtra("neck8_value", "" + this.popupMenuClickListener.client.getNeck8_value());
                                intent2.putExtra("neck9_value", "" + this.popupMenuClickListener.client.getNeck9_value());
                                intent2.putExtra("policemant_hat", "" + this.popupMenuClickListener.client.getPolicemant_hat());
                                intent2.putExtra("towl_alkapack", "" + this.popupMenuClickListener.client.getTowl_alkapack());
                                intent2.putExtra("towl_alyed", "" + this.popupMenuClickListener.client.getTowl_alyed());
                                // Launched inside the try, so an exception from any getter above
                                // or from startActivity skips the launch. The catch below only
                                // breaks, so the user sees nothing.
                                myadapter.getContext(this.popupMenuClickListener.adapter).startActivity(intent2);
                                break;
                            } catch (Exception e) {
                                // The string is computed and discarded; the failure ends the case
                                // with no dialog and no logging.
                                e.toString();
                                break;
                            }
                        }
                    // Delete: builds a copy of the record and a database location for it, then
                    // asks for confirmation. The record is written only by the positive-button
                    // listener.
                    case R.id.menu1:

                        // Same demo test as the edit item, with the same "true" default when the
                        // key is missing.
                        if (myadapter.getContext(this.popupMenuClickListener.adapter).getSharedPreferences("demoTest", 0).getString("demotTestApp", "true").equals("true")) {
                            // Uses its own confirm and cancel listener classes, then shows the
                            // dialog and returns false before any data is gathered.
                            sweetAlertDialog = new SweetAlertDialog(myadapter.getContext(this.popupMenuClickListener.adapter), 3).setTitleText("الحساب غير مفعل!").setContentText("لحذف بيانات العميل، قم بتفعيل التطبيق عن طريق التواصل مع مركز ادارة التطبيق. ").setConfirmText("موافق").setConfirmClickListener(new DismissAndRefreshThirdListener(this));
                            sweetClickListener = new DismissOnlySecondListener();
                            sweetAlertDialog.setCancelButton("الغاء", sweetClickListener).show();
                            return false;
                        } else {
                            // Seconds since the epoch, truncated by integer division by 1000. The
                            // value is kept on the adapter, so it outlives this call and is reused
                            // as the deletion time below.
                            this.popupMenuClickListener.adapter.startTime = System.currentTimeMillis() / 1000L;
                            // Starts as the timestamp text and is replaced in the try below when
                            // the client has usable ids.
                            String num = String.valueOf(this.popupMenuClickListener.adapter.startTime);

                            try {
                                // A transaction id of three or more characters wins. With "ab"
                                // (length 2) the numeric id is used instead. With "abc" the
                                // transaction id itself becomes the key.
                                if (this.popupMenuClickListener.client.getIdtransactionData().length() > 2) {
                                    num = this.popupMenuClickListener.client.getIdtransactionData();
                                } else {
                                    // When the transaction id is two characters or fewer, the
                                    // client's numeric id, as text, is the child key.
                                    num = String.valueOf(this.popupMenuClickListener.client.getId());
                                }
                            } catch (Exception e2) {
                                // keeps the timestamp as the record key
                            }

                            // The record is placed under ClientDeleteTransaction, then the address
                            // returned by the adapter, then the key chosen above. Two clients
                            // sharing a transaction id would map to the same node.
                            DatabaseReference orderRef = AppUtils.getReference("ClientDeleteTransaction").child(myadapter.getAddress(this.popupMenuClickListener.adapter)).child(num);
                            // Asks the Firebase client to keep this location cached and in sync
                            // locally, so later reads and writes here can use local data.
                            orderRef.keepSynced(true);

                            // A raw HashMap, so mixed value types are accepted: all values are
                            // Strings except "id", which keeps the getter's own type.
                            HashMap post = new HashMap<>();
                            // An empty prefix. Every "spoq + value" below is just string
                            // conversion, so null getters become "null" text exactly as in the
                            // edit Intent.
                            String spoq = "";

                            // The helper calls run before "name" is stored. The day_delete entry
                            // and a builder holding startTime are produced first. The client's
                            // name is appended to that builder, and the combined result is what is
                            // stored under "name".
                            post.put("name", AppUtils.putAndNewBuilder(post, "day_delete", IntentExtras.appendToString(new StringBuilder(), this.popupMenuClickListener.adapter.startTime, spoq)).append(this.popupMenuClickListener.client.getName()).append(spoq).toString());
                            post.put("phone_number", spoq + this.popupMenuClickListener.client.getPhone_number());
                            post.put("price", spoq + this.popupMenuClickListener.client.getPrice());
                            post.put("quantity", spoq + this.popupMenuClickListener.client.getQuantity());
                            post.put("price_paid", spoq + this.popupMenuClickListener.client.getPrice_paid());
                            post.put("price_remaining", spoq + this.popupMenuClickListener.client.getPrice_remaining());
                            post.put("delivery_date", spoq + this.popupMenuClickListener.client.getDelivery_date());
                            post.put("length", spoq + this.popupMenuClickListener.client.getLength());
                            post.put("alkutaf", spoq + this.popupMenuClickListener.client.getAlkutaf());
                            post.put("sleeve_length", spoq + this.popupMenuClickListener.client.getSleeve_length());
                            post.put("wasaeat_alsadr", spoq + this.popupMenuClickListener.client.getWasaeat_alsadr());
                            post.put("neck", spoq + this.popupMenuClickListener.client.getNeck());
                            post.put("wasae_alyad", spoq + this.popupMenuClickListener.client.getWasae_alyad());
                            post.put("cupcake_length", spoq + this.popupMenuClickListener.client.getCupcake_length());
                            post.put("notes", spoq + this.popupMenuClickListener.client.getNotes());
                            post.put("kot_lenth", spoq + this.popupMenuClickListener.client.getKot_lenth());
                            post.put("kot_kative", spoq + this.popupMenuClickListener.client.getKot_kative());
                            post.put("kot_lenth_kom", spoq + this.popupMenuClickListener.client.getKot_lenth_kom());
                            post.put("kot_waset_alsader", spoq + this.popupMenuClickListener.client.getKot_waset_alsader());
                            post.put("kot_belly", spoq + this.popupMenuClickListener.client.getKot_belly());
                            post.put("kot_waseaalyed", spoq + this.popupMenuClickListener.client.getKot_waseaalyed());
                            post.put("kot_wast_alyed", spoq + this.popupMenuClickListener.client.getKot_wast_alyed());
                            post.put("kot_note", spoq + this.popupMenuClickListener.client.getKot_note());
                            post.put("note_pantes", spoq + this.popupMenuClickListener.client.getNote_pantes());
                            post.put("pants_lenth", spoq + this.popupMenuClickListener.client.getPants_lenth());
                            post.put("received_date", spoq + this.popupMenuClickListener.client.getReceived_date());
                            // Stored as text. The status picker earlier parses this same value as
                            // an int index.
                            post.put("status", spoq + this.popupMenuClickListener.client.getStatus());
                            // As on the name line, the helper runs first and handles "imgUrl" with
                            // the empty prefix. userId is then taken from the adapter's address,
                            // the same value used in the database path, not from the client
                            // record.
                            post.put("userId", AppUtils.putAndNewBuilder(post, "imgUrl", spoq).append(myadapter.getAddress(this.popupMenuClickListener.adapter)).append(spoq).toString());
                            post.put("status_recived", spoq + this.popupMenuClickListener.client.getStatus_recived());
                            post.put("number_bage", spoq + this.popupMenuClickListener.client.getNumber_bage());
                            post.put("number_katalog", spoq + this.popupMenuClickListener.client.getNumber_katalog());
                            // Put without the "" prefix, so the id is written with its own type,
                            // not as text.
                            post.put("id", this.popupMenuClickListener.client.getId());
                            // user_name and userTailorStatus are copied into this map only; the
                            // edit and second-order Intents do not carry them.
                            post.put("user_name", spoq + this.popupMenuClickListener.client.getUser_name());
                            post.put("userTailorStatus", spoq + this.popupMenuClickListener.client.getUserTailorStatus());
                            post.put("valueplaket", spoq + this.popupMenuClickListener.client.getValueplaket());
                            post.put("valuejeep", spoq + this.popupMenuClickListener.client.getValuejeep());
                            post.put("neckValue", spoq + this.popupMenuClickListener.client.getNeckValue());
                            post.put("capakValue", spoq + this.popupMenuClickListener.client.getCapakValue());
                            post.put("typeTafsolThope", spoq + this.popupMenuClickListener.client.getTypeTafsolThope());
                            post.put("jeepCheeckValue", spoq + this.popupMenuClickListener.client.getJeepCheeckValue());
                            post.put("neckCeeckValue", spoq + this.popupMenuClickListener.client.getNeckCeeckValue());
                            post.put("capakCheckValue", spoq + this.popupMenuClickListener.client.getCapakCheckValue());
                            post.put("note_jeep", spoq + this.popupMenuClickListener.client.getNote_jeep());
                            post.put("notes_placket", spoq + this.popupMenuClickListener.client.getNotes_placket());
                            post.put("neck_note", spoq + this.popupMenuClickListener.client.getNeck_note());
                            post.put("capak_note", spoq + this.popupMenuClickListener.client.getCapak_note());
                            post.put("neck_note_check", spoq + this.popupMenuClickListener.client.getNeck_note_check());
                            post.put("alkamer_truser", spoq + this.popupMenuClickListener.client.getAlkamer_truser());
                            post.put("alkadah_truser", spoq + this.popupMenuClickListener.client.getAlkadah_truser());
                            post.put("alfakath_truser", spoq + this.popupMenuClickListener.client.getAlfakath_truser());
                            post.put("alrakpah_truser", spoq + this.popupMenuClickListener.client.getAlrakpah_truser());
                            post.put("alahjel_truser", spoq + this.popupMenuClickListener.client.getAlahjel_truser());
                            post.put("mouda_kaligei", spoq + this.popupMenuClickListener.client.getMouda_kaligei());
                            post.put("waseh_under_kahlegi", spoq + this.popupMenuClickListener.client.getWaseh_under_kahlegi());
                            post.put("kafah_under_kahlegi", spoq + this.popupMenuClickListener.client.getKafah_under_kahlegi());
                            post.put("sader_kaligei", spoq + this.popupMenuClickListener.client.getSader_kaligei());
                            post.put("waset_under_kalegi", spoq + this.popupMenuClickListener.client.getWaset_under_kalegi());
                            post.put("hp_sader_kaligeh", spoq + this.popupMenuClickListener.client.getHp_sader_kaligeh());
                            post.put("type_kmash", spoq + this.popupMenuClickListener.client.getType_kmash());
                            post.put("talol_alkom_s", spoq + this.popupMenuClickListener.client.getTalol_alkom_s());
                            post.put("talol_alkom_k", spoq + this.popupMenuClickListener.client.getTalol_alkom_k());
                            post.put("kapak_s", spoq + this.popupMenuClickListener.client.getKapak_s());
                            post.put("kapak_k", spoq + this.popupMenuClickListener.client.getKapak_k());
                            post.put("mofasal_kalige_s", spoq + this.popupMenuClickListener.client.getMofasal_kalige_s());
                            post.put("mofasal_kalige_k", spoq + this.popupMenuClickListener.client.getMofasal_kalige_k());
                            post.put("tafolTypeUser", spoq + this.popupMenuClickListener.client.getTafolTypeUser());
                            post.put("sewingtypeValue", spoq + this.popupMenuClickListener.client.getSewingtypeValue());
                            // The transaction id is copied as text even when it also served as the
                            // node key above.
                            post.put("idtransactionData", spoq + this.popupMenuClickListener.client.getIdtransactionData());
                            post.put("tax", spoq + this.popupMenuClickListener.client.getTax());
                            post.put("number_tax", spoq + this.popupMenuClickListener.client.getNumber_tax());
                            post.put("total_after_tax", spoq + this.popupMenuClickListener.client.getTotal_after_tax());
                            post.put("note_jeep_check_pox", spoq + this.popupMenuClickListener.client.getNote_jeep_check_pox());
                            post.put("note_kome_check_pox", spoq + this.popupMenuClickListener.client.getNote_kome_check_pox());
                            post.put("shap_value", spoq + this.popupMenuClickListener.client.getShap_value());
                            post.put("zarar_down_neck_checkValue", spoq + this.popupMenuClickListener.client.getZarar_down_neck_checkValue());
                            post.put("size_sahape", spoq + this.popupMenuClickListener.client.getSize_sahape());
                            post.put("pocket_descent", spoq + this.popupMenuClickListener.client.getPocket_descent());
                            post.put("zarar_down_neck", spoq + this.popupMenuClickListener.client.getZarar_down_neck());
                            post.put("jeep_kalemValue", spoq + this.popupMenuClickListener.client.getJeep_kalemValue());
                            post.put("neck1_value", spoq + this.popupMenuClickListener.client.getNeck1_value());
                            post.put("neck2_value", spoq + this.popupMenuClickListener.client.getNeck2_value());
                            post.put("neck3_value", spoq + this.popupMenuClickListener.client.getNeck3_value());
                            post.put("neck4_value", spoq + this.popupMenuClickListener.client.getNeck4_value());
                            post.put("neck5_value", spoq + this.popupMenuClickListener.client.getNeck5_value());
                            post.put("neck6_value", spoq + this.popupMenuClickListener.client.getNeck6_value());
                            post.put("neck7_value", spoq + this.popupMenuClickListener.client.getNeck7_value());
                            post.put("neck8_value", spoq + this.popupMenuClickListener.client.getNeck8_value());
                            post.put("neck9_value", spoq + this.popupMenuClickListener.client.getNeck9_value());
                            post.put("policemant_hat", spoq + this.popupMenuClickListener.client.getPolicemant_hat());
                            post.put("towl_alkapack", spoq + this.popupMenuClickListener.client.getTowl_alkapack());
                            post.put("towl_alyed", spoq + this.popupMenuClickListener.client.getTowl_alyed());
                            // The dialog takes its context from the name view in the row's holder
                            // rather than the adapter. Nothing is written in this method: orderRef
                            // and post go to MoveClientRecordListener, which acts only if the user
                            // answers yes. The "no" button gets its own listener.
                            new AlertDialog.Builder(myadapter.ClientViewHolder.getNameClient(this.popupMenuClickListener.holder).getContext()).setMessage("  هل تريد حذف العميل " + this.popupMenuClickListener.client.getName() + " ؟ ").setPositiveButton("نعم", new MoveClientRecordListener(this, orderRef, post)).setNegativeButton("لا", new NoOpDialogListener()).show();
                            break;
                        }
                    case R.id.recived:

                        // "1" marks an order as already handed over; the code shows a long toast
                        // naming the client and opens no dialog. A null status_recived throws
                        // here.
                        if (this.popupMenuClickListener.client.getStatus_recived().equals("1")) {
                            Toast.makeText(myadapter.getContext(this.popupMenuClickListener.adapter), "لقد تم تسليم العمل للعميل ( " + this.popupMenuClickListener.client.getName() + " ) مسبقاً", Toast.LENGTH_LONG).show();
                            break;
                        } else {
                            // The delivery confirmation dialog is built new on every click, so no
                            // state carries over from an earlier tap.
                            Dialog price_remaining_dialog = new Dialog(myadapter.getContext(this.popupMenuClickListener.adapter));
                            // The helper applies the no-title feature, the cancelable flag and the
                            // layout, and returns the message TextView, which is looked up by the
                            // last id passed.
                            TextView messageForRecvice = AppUtils.setupDialog(price_remaining_dialog, Window.FEATURE_NO_TITLE, true, R.layout.recive_maqas_dialog, R.id.mesage_for_recive_maqas);
                            TextView price_revice = price_remaining_dialog.findViewById(R.id.recive_price_dialog);
                            Button save_recive = price_remaining_dialog.findViewById(R.id.save_recive_);
                            Button cancel_revice = price_remaining_dialog.findViewById(R.id.cancel_revice);
                            // Reset to false on every click before the test below. Otherwise a
                            // flag set for a previous client with nothing owed would change this
                            // client's message.
                            myadapter.setConnectionWarned(this.popupMenuClickListener.adapter, false);
                            // Only the exact strings "0.0" and "" count as nothing owed. For
                            // example, "0.0" hides the price button and sets the flag, while
                            // "25.0", "0" or "0.00" leave it visible and the flag false. A null
                            // remaining amount throws here.
                            if (this.popupMenuClickListener.client.getPrice_remaining().equals("0.0") || this.popupMenuClickListener.client.getPrice_remaining().equals("")) {
                                // The price button is gone, so it takes no space when there is
                                // nothing to collect.
                                price_revice.setVisibility(View.GONE);
                                myadapter.setConnectionWarned(this.popupMenuClickListener.adapter, true);
                            }
                            // Copied once as text so that the message and the save listener use
                            // the same value.
                            String price_remaining = "" + this.popupMenuClickListener.client.getPrice_remaining();
                            // The flag picks the wording. When true (nothing owed), the message
                            // quotes the remaining amount and asks only to confirm delivery. When
                            // false, it asks to confirm delivery without collecting the remaining
                            // amount.
                            messageForRecvice.setText(myadapter.isConnectionWarned(this.popupMenuClickListener.adapter) ? "المبلغ المتبقي لدى " + this.popupMenuClickListener.client.getName() + " هو ( " + price_remaining + " ) هل انت متأكد من تسليم العمل للعميل ؟      " : "المبلغ المتبقي لدى " + this.popupMenuClickListener.client.getName() + " هو ( " + price_remaining + " ) هل انت متأكد من تسليم العمل للعميل بدون توصيل باقي المبلغ ؟        ");
                            // The dialog is shown before its buttons get listeners. All of this
                            // runs in the same click handler, so the listeners are set before the
                            // user can tap.
                            price_remaining_dialog.show();
                            cancel_revice.setOnClickListener(new HideDialogClickListener(price_remaining_dialog));
                            // The save listener gets the dialog and the remaining amount captured
                            // above, so it works on that value, not on one read again later.
                            save_recive.setOnClickListener(new DeliverOrderClickListener(this, price_remaining_dialog, price_remaining));
                            // Hidden when nothing is owed, so in that case this listener is
                            // attached to an invisible button.
                            price_revice.setOnClickListener(new ShowPriceDialogListener(this, price_remaining_dialog));
                            break;
                        }
                    case R.id.reaming_amont:
                        // The whole payment dialog is built inside one try. Any failure, such as a
                        // missing view id or a failed cast below, is swallowed by the catch at the
                        // end, and the dialog simply does not appear.
                        try {
                            // Unlike the delivery dialog, this one is configured step by step
                            // instead of through the helper.
                            final Dialog price_remaining_dialog1 = new Dialog(myadapter.getContext(this.popupMenuClickListener.adapter));
                            price_remaining_dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            price_remaining_dialog1.setCancelable(true);
                            price_remaining_dialog1.setContentView(R.layout.price_remaining_activity);
                            // The finals here are the views handed to the watcher and click
                            // listeners created below.
                            final EditText price_dialog_paid = price_remaining_dialog1.findViewById(R.id.price_dialog);
                            final EditText total_price_after_tax = price_remaining_dialog1.findViewById(R.id.total_price_after_tax);
                            final LinearLayout total_price_after_tax_layout = price_remaining_dialog1.findViewById(R.id.total_price_after_tax_layout);
                            final EditText name_client_dialog = price_remaining_dialog1.findViewById(R.id.name_client_dialog);
                            final EditText price_remaining_dialog_paid = price_remaining_dialog1.findViewById(R.id.price_remaining_dialog);
                            final EditText price_padi_dialog_first = price_remaining_dialog1.findViewById(R.id.price_padi_dialog_first);
                            final EditText price_paid_dialog = price_remaining_dialog1.findViewById(R.id.price_paid_dialog);
                            // Passed to the save listener so it can show progress while the
                            // payment is stored.
                            final ProgressBar prgress_par_price_dialog = price_remaining_dialog1.findViewById(R.id.prgress_par_price_dialgo);
                            final Button recive_price = price_remaining_dialog1.findViewById(R.id.recive_price);
                            final Button cancel_save = price_remaining_dialog1.findViewById(R.id.cancel_save);
                            TextInputLayout price_pad_textInput_layout = price_remaining_dialog1.findViewById(R.id.price_pad_textInput_layout);
                            ImageView bar_code = price_remaining_dialog1.findViewById(R.id.bar_code);
                            Button print_paid_customer = price_remaining_dialog1.findViewById(R.id.print_paid_customer);
                            final ImageView image_customer_print_paid = price_remaining_dialog1.findViewById(R.id.image_customer_print_paid);
                            final TextView shope_name_paid = price_remaining_dialog1.findViewById(R.id.shope_name_paid);
                            final TextView shope_phone_number_print = price_remaining_dialog1.findViewById(R.id.shope_phone_number_print);
                            final TextView number_tax_paid_print = price_remaining_dialog1.findViewById(R.id.number_tax_paid_print);
                            final TextView id_client_print_paid = price_remaining_dialog1.findViewById(R.id.id_client_print_paid);
                            final TextView adrees_shope_paid = price_remaining_dialog1.findViewById(R.id.adrees_shope_paid);
                            final LinearLayout tax_linear_print = price_remaining_dialog1.findViewById(R.id.tax_linear_print);
                            // The same ticket_print view is stored twice on the adapter: once as
                            // the capture view and once as the scroll view. The cast requires the
                            // layout to declare ticket_print as a NestedScrollView; anything else
                            // throws a ClassCastException, which the outer catch swallows.
                            myadapter.setCaptureView(this.popupMenuClickListener.adapter, price_remaining_dialog1.findViewById(R.id.ticket_print));
                            myadapter.setScrollView(this.popupMenuClickListener.adapter, (NestedScrollView) price_remaining_dialog1.findViewById(R.id.ticket_print));
                            // The receipt header comes from the "userInfo" preferences. Name and
                            // phone default to an empty string, while image and address default to
                            // null.
                            SharedPreferences user_name = myadapter.getContext(this.popupMenuClickListener.adapter).getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                            String usernameShaed = user_name.getString("user_name", "");
                            String printPhoneNumer = user_name.getString("phone", "");
                            // A null default decides the logo branch below. For the address, null
                            // ends up as the text "null" on the receipt.
                            String printImageUrlShop = user_name.getString("imageUser", null);
                            String printCurrentAdress = user_name.getString("adrees_shope", null);
                            String printShopName = "" + usernameShaed;
                            if (printShopName != null) {
                                printShopName.trim().equals("");
                            }
                            String numberTax = "" + this.popupMenuClickListener.client.getNumber_tax();
                            if (numberTax != null) {
                                numberTax.trim().equals("");
                            }
                            String dateTime = "" + this.popupMenuClickListener.client.getReceived_date();
                            if (dateTime != null) {
                                dateTime.trim().equals("");
                            }
                            String totalAfterTax = "" + this.popupMenuClickListener.client.getTotal_after_tax();
                            if (totalAfterTax != null) {
                                totalAfterTax.trim().equals("");
                            }
                            String tax = "" + this.popupMenuClickListener.client.getTax();
                            if (tax != null) {
                                tax.trim().equals("");
                            }
                            // A stored image URL is loaded asynchronously with Picasso. Exceptions
                            // thrown while starting the load fall back to the bundled logo, and so
                            // does a missing URL.
                            if (printImageUrlShop != null) {
                                try {
                                    Picasso.get().load(printImageUrlShop).into(image_customer_print_paid);
                                } catch (Exception e3) {
                                    image_customer_print_paid.setImageResource(R.drawable.logo_app);
                                }
                            } else {
                                image_customer_print_paid.setImageResource(R.drawable.logo_app);
                            }
                            // Fills the printable header. Every value is prefixed with "" so null
                            // values show as "null" text.
                            shope_name_paid.setText("" + usernameShaed);
                            shope_phone_number_print.setText("" + printPhoneNumer);
                            number_tax_paid_print.setText("" + this.popupMenuClickListener.client.getNumber_tax());
                            shope_phone_number_print.setText("" + printPhoneNumer);
                            // The receipt shows the numeric client id, not the transaction id.
                            id_client_print_paid.setText("" + this.popupMenuClickListener.client.getId());
                            adrees_shope_paid.setText("" + printCurrentAdress);
                            // The print button listener gets the text-input layout, the button
                            // itself and the name field, presumably so it can check input and
                            // update the button before sending.
                            print_paid_customer.setOnClickListener(new PermissionThenSendListener(this, price_pad_textInput_layout, print_paid_customer, name_client_dialog));
                            // Captured before the fields are filled and used only to choose how
                            // the remaining-amount field is set below.
                            String price_remaining_before = "" + this.popupMenuClickListener.client.getPrice_remaining();
                            // Prefills the total price and the client name from the record.
                            price_dialog_paid.setText("" + this.popupMenuClickListener.client.getPrice());
                            name_client_dialog.setText("" + this.popupMenuClickListener.client.getName());
                            // In the tax branch, the stored total after tax is filled in. In the
                            // other branch, both the total field and the printed tax row are
                            // hidden.
                            if (!"false".equals(PreferenceManager.getDefaultSharedPreferences(myadapter.getContext(this.popupMenuClickListener.adapter)).getString("statusTax", "false"))) {
                                try {
                                    // The total after tax is written as text. A failure here is
                                    // caught locally, so the rest of the dialog still builds.
                                    total_price_after_tax.setText("" + this.popupMenuClickListener.client.getTotal_after_tax());
                                } catch (Exception e4) {
                                    e4.toString();
                                }
                            } else {
                                // GONE removes both rows from the layout instead of leaving blank
                                // space.
                                total_price_after_tax_layout.setVisibility(View.GONE);
                                tax_linear_print.setVisibility(View.GONE);
                            }
                            // Both branches write the client's remaining amount as text; an empty
                            // stored amount leaves the field empty.
                            if (price_remaining_before.equals("")) {
                                price_remaining_dialog_paid.setText(price_remaining_before);
                            } else {
                                price_remaining_dialog_paid.setText("" + this.popupMenuClickListener.client.getPrice_remaining());
                            }
                            // The amount already paid goes into a separate field from the one the
                            // user types the new payment into.
                            price_padi_dialog_first.setText("" + this.popupMenuClickListener.client.getPrice_paid());
                            try {
                                // The watcher gets the total-after-tax field, the new-payment
                                // field, the remaining field, the already-paid field and the price
                                // field, so edits to the new payment can update the other fields.
                                // A failure while attaching it is caught here and the dialog still
                                // opens.
                                price_paid_dialog.addTextChangedListener(new PriceTextWatcher(this, total_price_after_tax, price_paid_dialog, price_remaining_dialog_paid, price_padi_dialog_first, price_dialog_paid));
                            } catch (Exception e5) {
                                e5.toString();
                            }
                            // The save listener gets the new-payment field, the progress bar, the
                            // dialog, and the remaining and already-paid fields that the watcher
                            // may have changed.
                            recive_price.setOnClickListener(new SavePaymentClickListener(this, price_paid_dialog, prgress_par_price_dialog, price_remaining_dialog1, price_remaining_dialog_paid, price_padi_dialog_first));
                            // Shown before the cancel handler is attached; both happen in this
                            // click, so the handler is in place before any tap.
                            price_remaining_dialog1.show();
                            // Cancel dismisses the dialog and clears any error shown on the
                            // payment field.
                            cancel_save.setOnClickListener(new DismissAndClearErrorListener(price_remaining_dialog1, price_paid_dialog));
                        } catch (Exception e) {
                            // Swallows every failure from the block above; the user gets no
                            // feedback that the dialog failed.
                            e.toString();
                        }
                        break;
                    case R.id.print_invoice_client_test:

                        // Opens the same screen with the same raw transaction id as the
                        // paid-amounts item.
                        Intent intent01 = new Intent(view.getContext(), (Class<?>) UsersMain.class);
                        intent01.putExtra("idtransactionData", this.popupMenuClickListener.client.getIdtransactionData());
                        myadapter.getContext(this.popupMenuClickListener.adapter).startActivity(intent01);
                        break;
                    case R.id.second_order_for_client:

                        // The same demo test gates adding a second order. The default "true" again
                        // blocks installs that never stored the key.
                        if (myadapter.getContext(this.popupMenuClickListener.adapter).getSharedPreferences("demoTest", 0).getString("demotTestApp", "true").equals("true")) {
                            // Uses yet another confirm and cancel pair, then shows the dialog and
                            // returns false before any Intent is built.
                            sweetAlertDialog = new SweetAlertDialog(myadapter.getContext(this.popupMenuClickListener.adapter), 3).setTitleText("الحساب غير مفعل!").setContentText("لإضافة قياس جديد للعميل ، قم بتفعيل التطبيق عن طريق التواصل مع مركز ادارة التطبيق. ").setConfirmText("موافق").setConfirmClickListener(new DismissAndRefreshAltListener(this));
                            sweetClickListener = new DismissDialogListener();
                            sweetAlertDialog.setCancelButton("الغاء", sweetClickListener).show();
                            return false;
                        } else {
                            // Reuses the AddClient editor. Measurements are carried over from the
                            // current record, while the per-order money and date fields are reset.
                            Intent intent02 = new Intent(view.getContext(), (Class<?>) AddClient.class);
                            try {
                                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
                                // MONTH is zero-based, which is why one is added when the date is
                                // formatted.
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(1);
                                int month = calendar.get(2);
                                int dayOfMonth = calendar.get(5);
                                intent02.putExtra("statusedit", "2");
                                intent02.putExtra("statusPrint", "false");
                                // The extra flag that separates a second order from a plain edit;
                                // statusedit and statusPrint are the same as in the edit branch.
                                intent02.putExtra("second_order_for_client", "true");
                                intent02.putExtra("name", "" + this.popupMenuClickListener.client.getName());
                                intent02.putExtra("phone", "" + this.popupMenuClickListener.client.getPhone_number());
                                // Delivery date, price, amount paid and quantity are sent empty so
                                // the new order starts without the old order's values.
                                intent02.putExtra("delivery_date", "");
                                // Today's date with no zero padding. For example, a MONTH value of
                                // 2 is written as 3, and day 9 stays 9, giving a year-3-9 form.
                                intent02.putExtra("received_date", year + "-" + (month + 1) + "-" + dayOfMonth);
                                intent02.putExtra("price", "");
                                intent02.putExtra("price_paid", "");
                                // The previous remaining amount is carried into the new order,
                                // unlike price and amount paid, which are cleared.
                                intent02.putExtra("price_remaining", "" + this.popupMenuClickListener.client.getPrice_remaining());
                                intent02.putExtra("length", "" + this.popupMenuClickListener.client.getLength());
                                intent02.putExtra("quantity", "");
                                intent02.putExtra("alkutaf", "" + this.popupMenuClickListener.client.getAlkutaf());
                                intent02.putExtra("sleeve_length", "" + this.popupMenuClickListener.client.getSleeve_length());
                                intent02.putExtra("wasaeat_alsadr", "" + this.popupMenuClickListener.client.getWasaeat_alsadr());
                                intent02.putExtra("neck", "" + this.popupMenuClickListener.client.getNeck());
                                intent02.putExtra("wasae_alyad", "" + this.popupMenuClickListener.client.getWasae_alyad());
                                intent02.putExtra("cupcake_length", "" + this.popupMenuClickListener.client.getCupcake_length());
                                intent02.putExtra("notes", "" + this.popupMenuClickListener.client.getNotes());
                                intent02.putExtra("kot_lenth", "" + this.popupMenuClickListener.client.getKot_lenth());
                                intent02.putExtra("kot_kative", "" + this.popupMenuClickListener.client.getKot_kative());
                                intent02.putExtra("kot_lenth_kom", "" + this.popupMenuClickListener.client.getKot_lenth_kom());
                                intent02.putExtra("kot_waset_alsader", "" + this.popupMenuClickListener.client.getKot_waset_alsader());
                                intent02.putExtra("kot_belly", "" + this.popupMenuClickListener.client.getKot_belly());
                                intent02.putExtra("kot_waseaalyed", "" + this.popupMenuClickListener.client.getKot_waseaalyed());
                                intent02.putExtra("kot_wast_alyed", "" + this.popupMenuClickListener.client.getKot_wast_alyed());
                                intent02.putExtra("kot_note", "" + this.popupMenuClickListener.client.getKot_note());
                                intent02.putExtra("note_pantes", "" + this.popupMenuClickListener.client.getNote_pantes());
                                intent02.putExtra("pants_lenth", "" + this.popupMenuClickListener.client.getPants_lenth());
                                intent02.putExtra("userId", "" + this.popupMenuClickListener.client.getUserId());
                                intent02.putExtra("number_bage", "" + this.popupMenuClickListener.client.getNumber_bage());
                                intent02.putExtra("number_katalog", "" + this.popupMenuClickListener.client.getNumber_katalog());
                                // Passes the same outer key as the edit branch, so AddClient
                                // receives the source row's key here too.
                                intent02.putExtra("position", "" + this.popupMenuClickListener.key);
                                intent02.putExtra("id", "" + this.popupMenuClickListener.client.getId());
                                intent02.putExtra("valueplaket", "" + this.popupMenuClickListener.client.getValueplaket());
                                intent02.putExtra("valuejeep", "" + this.popupMenuClickListener.client.getValuejeep());
                                intent02.putExtra("neckValue", "" + this.popupMenuClickListener.client.getNeckValue());
                                intent02.putExtra("capakValue", "" + this.popupMenuClickListener.client.getCapakValue());
                                intent02.putExtra("typeTafsolThope", "" + this.popupMenuClickListener.client.getTypeTafsolThope());
                                intent02.putExtra("jeepCheeckValue", "" + this.popupMenuClickListener.client.getJeepCheeckValue());
                                intent02.putExtra("neckCeeckValue", "" + this.popupMenuClickListener.client.getNeckCeeckValue());
                                intent02.putExtra("capakCheckValue", "" + this.popupMenuClickListener.client.getCapakCheckValue());
                                intent02.putExtra("note_jeep", "" + this.popupMenuClickListener.client.getNote_jeep());
                                intent02.putExtra("notes_placket", "" + this.popupMenuClickListener.client.getNotes_placket());
                                intent02.putExtra("neck_note", "" + this.popupMenuClickListener.client.getNeck_note());
                                // The only extra in this block without the "" prefix, so a null
                                // note arrives as a null String extra rather than the text "null".
                                intent02.putExtra("capak_note", this.popupMenuClickListener.client.getCapak_note());
                                intent02.putExtra("neck_note_check", "" + this.popupMenuClickListener.client.getNeck_note_check());
                                intent02.putExtra("alkamer_truser", "" + this.popupMenuClickListener.client.getAlkamer_truser());
                                intent02.putExtra("alkadah_truser", "" + this.popupMenuClickListener.client.getAlkadah_truser());
                                intent02.putExtra("alfakath_truser", "" + this.popupMenuClickListener.client.getAlfakath_truser());
                                intent02.putExtra("alrakpah_truser", "" + this.popupMenuClickListener.client.getAlrakpah_truser());
                                intent02.putExtra("alahjel_truser", "" + this.popupMenuClickListener.client.getAlahjel_truser());
                                intent02.putExtra("mouda_kaligei", "" + this.popupMenuClickListener.client.getMouda_kaligei());
                                intent02.putExtra("waseh_under_kahlegi", "" + this.popupMenuClickListener.client.getWaseh_under_kahlegi());
                                intent02.putExtra("kafah_under_kahlegi", "" + this.popupMenuClickListener.client.getKafah_under_kahlegi());
                                intent02.putExtra("sader_kaligei", "" + this.popupMenuClickListener.client.getSader_kaligei());
                                intent02.putExtra("waset_under_kalegi", "" + this.popupMenuClickListener.client.getWaset_under_kalegi());
                                intent02.putExtra("hp_sader_kaligeh", "" + this.popupMenuClickListener.client.getHp_sader_kaligeh());
                                intent02.putExtra("type_kmash", "" + this.popupMenuClickListener.client.getType_kmash());
                                intent02.putExtra("talol_alkom_s", "" + this.popupMenuClickListener.client.getTalol_alkom_s());
                                intent02.putExtra("talol_alkom_k", "" + this.popupMenuClickListener.client.getTalol_alkom_k());
                                intent02.putExtra("kapak_s", "" + this.popupMenuClickListener.client.getKapak_s());
                                intent02.putExtra("kapak_k", "" + this.popupMenuClickListener.client.getKapak_k());
                                intent02.putExtra("mofasal_kalige_s", "" + this.popupMenuClickListener.client.getMofasal_kalige_s());
                                intent02.putExtra("mofasal_kalige_k", "" + this.popupMenuClickListener.client.getMofasal_kalige_k());
                                intent02.putExtra("tafolTypeUser", "" + this.popupMenuClickListener.client.getTafolTypeUser());
                                intent02.putExtra("sewingtypeValue", "" + this.popupMenuClickListener.client.getSewingtypeValue());
                                // The new order keeps the source record's transaction id as text.
                                intent02.putExtra("idtransactionData", "" + this.popupMenuClickListener.client.getIdtransactionData());
                                // Tax and total after tax are cleared like the price fields, while
                                // the tax number is kept.
                                intent02.putExtra("tax", "");
                                intent02.putExtra("number_tax", "" + this.popupMenuClickListener.client.getNumber_tax());
                                intent02.putExtra("total_after_tax", "");
                                intent02.putExtra("note_jeep_check_pox", "" + this.popupMenuClickListener.client.getNote_jeep_check_pox());
                                intent02.putExtra("note_kome_check_pox", "" + this.popupMenuClickListener.client.getNote_kome_check_pox());
                                intent02.putExtra("shap_value", "" + this.popupMenuClickListener.client.getShap_value());
                                intent02.putExtra("zarar_down_neck_checkValue", "" + this.popupMenuClickListener.client.getZarar_down_neck_checkValue());
                                intent02.putExtra("size_sahape", "" + this.popupMenuClickListener.client.getSize_sahape());
                                intent02.putExtra("pocket_descent", "" + this.popupMenuClickListener.client.getPocket_descent());
                                intent02.putExtra("zarar_down_neck", "" + this.popupMenuClickListener.client.getZarar_down_neck());
                                intent02.putExtra("jeep_kalemValue", "" + this.popupMenuClickListener.client.getJeep_kalemValue());
                                intent02.putExtra("neck1_value", "" + this.popupMenuClickListener.client.getNeck1_value());
                                intent02.putExtra("neck2_value", "" + this.popupMenuClickListener.client.getNeck2_value());
                                intent02.putExtra("neck3_value", "" + this.popupMenuClickListener.client.getNeck3_value());
                                intent02.putExtra("neck4_value", "" + this.popupMenuClickListener.client.getNeck4_value());
                                intent02.putExtra("neck5_value", "" + this.popupMenuClickListener.client.getNeck5_value());
                                intent02.putExtra("neck6_value", "" + this.popupMenuClickListener.client.getNeck6_value());
                                intent02.putExtra("neck7_value", "" + this.popupMenuClickListener.client.getNeck7_value());
                                intent02.putExtra("neck8_value", "" + this.popupMenuClickListener.client.getNeck8_value());
                                intent02.putExtra("neck9_value", "" + this.popupMenuClickListener.client.getNeck9_value());
                                intent02.putExtra("policemant_hat", "" + this.popupMenuClickListener.client.getPolicemant_hat());
                                intent02.putExtra("towl_alkapack", "" + this.popupMenuClickListener.client.getTowl_alkapack());
                                intent02.putExtra("towl_alyed", "" + this.popupMenuClickListener.client.getTowl_alyed());
                                // The launch is inside the try, as in the edit branch; any
                                // exception is caught below and the case ends silently.
                                myadapter.getContext(this.popupMenuClickListener.adapter).startActivity(intent02);
                                break;
                            } catch (Exception e6) {
                                e6.toString();
                                break;
                            }
                        }
                    // Item ids not listed above return false without doing anything.
                    default:

                        return false;
                }
                // Reached after any case that breaks. False is returned whether or not an activity
                // was started or a dialog was shown.
                return false;
            }
            // Reached only when statusTestApp is false and idVoice is false: a storage-limit
            // warning replaces the chosen action. It has no title, unlike the inactive-account
            // dialog.
            sweetAlertDialog = new SweetAlertDialog(myadapter.getContext(this.popupMenuClickListener.adapter), 3).setContentText("لقد تم تجاوز مساحة التخزين الافتراضي ، تستطيع التواصل مع مركز ادارة التطبيق لزيادة المساحة التخزينية ").setConfirmText("موافق").setConfirmClickListener(new DismissAndRefreshSecondListener(this));
            // This is the same cancel-listener class used by the inactive-account gate.
            sweetClickListener = new DismissOnlyListener();
        }
        // Shows whichever gate dialog was built above. Cases inside the switch never reach this
        // line because they all return first.
        sweetAlertDialog.setCancelButton("الغاء", sweetClickListener).show();
        return false;
    }
}
