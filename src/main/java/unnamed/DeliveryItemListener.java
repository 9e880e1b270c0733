package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.StatusActivity;

import java.util.HashMap;

/**
 * Handles the confirm click of the stage picker and moves a client to the stage index in
 * adapter.selectedId, which StatusChoiceListener stores as a string. Stages are compared as
 * integers, so selectedId and the client's status must both be numeric strings.
 */
public final class DeliveryItemListener implements DialogInterface.OnClickListener {

    public final ClientMenuItemListener menuListener;

    public DeliveryItemListener(ClientMenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Owner id "3" may not move a client into stage "0". This check runs before any stage
        // comparison.
        if (this.menuListener.options.ownerId.equals("3") && this.menuListener.options.adapter.selectedId.equals("0")) {

            Toast.makeText(this.menuListener.options.adapter.context, "عذراَ ، ليس لديك الصلاحية لنقل المقاس الى المقاسات الجديدة.", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(this.menuListener.options.adapter.selectedId) < Integer.parseInt(this.menuListener.options.client.getStatus())) {

            Toast.makeText(this.menuListener.options.adapter.context, "لا يمكن اعادة العمل الى مرحلة سابقة", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(this.menuListener.options.adapter.selectedId) > Integer.parseInt(this.menuListener.options.client.getStatus())) {
            // The map is a full copy of the client row for updateClient. Most values have ""
            // appended, so a null getter result is stored as the text "null", not as null.
            HashMap<String, String> map = new HashMap<>();
            // If building the map throws, the error is reported and the steps below still run with
            // the entries already put.
            try {
                map.put("name", this.menuListener.options.client.getName() + "");
                map.put("phone_number", this.menuListener.options.client.getPhone_number() + "");
                map.put("price", this.menuListener.options.client.getPrice() + "");
                map.put("quantity", this.menuListener.options.client.getQuantity() + "");
                map.put("price_paid", this.menuListener.options.client.getPrice_paid() + "");
                map.put("price_remaining", this.menuListener.options.client.getPrice_remaining() + "");
                map.put("delivery_date", this.menuListener.options.client.getDelivery_date() + "");
                map.put("length", this.menuListener.options.client.getLength() + "");
                map.put("alkutaf", this.menuListener.options.client.getAlkutaf() + "");
                map.put("sleeve_length", this.menuListener.options.client.getSleeve_length() + "");
                map.put("wasaeat_alsadr", this.menuListener.options.client.getWasaeat_alsadr() + "");
                map.put("neck", this.menuListener.options.client.getNeck() + "");
                map.put("wasae_alyad", this.menuListener.options.client.getWasae_alyad() + "");
                map.put("cupcake_length", this.menuListener.options.client.getCupcake_length() + "");
                map.put("notes", this.menuListener.options.client.getNotes() + "");
                map.put("kot_lenth", this.menuListener.options.client.getKot_lenth() + "");
                map.put("kot_kative", this.menuListener.options.client.getKot_kative() + "");
                map.put("kot_lenth_kom", this.menuListener.options.client.getKot_lenth_kom() + "");
                map.put("kot_waset_alsader", this.menuListener.options.client.getKot_waset_alsader() + "");
                map.put("kot_belly", this.menuListener.options.client.getKot_belly() + "");
                map.put("kot_waseaalyed", this.menuListener.options.client.getKot_waseaalyed() + "");
                map.put("kot_wast_alyed", this.menuListener.options.client.getKot_wast_alyed() + "");
                map.put("kot_note", this.menuListener.options.client.getKot_note() + "");
                map.put("note_pantes", this.menuListener.options.client.getNote_pantes() + "");
                map.put("pants_lenth", this.menuListener.options.client.getPants_lenth() + "");
                map.put("received_date", this.menuListener.options.client.getReceived_date() + "");
                // The stored status is the chosen stage, not the client's current one.
                map.put("status", this.menuListener.options.adapter.selectedId + "");
                // imgUrl is always written empty by this move.
                map.put("imgUrl", "");
                map.put("userId", this.menuListener.options.adapter.userAddress + "");
                map.put("status_recived", this.menuListener.options.client.getStatus_recived() + "");
                map.put("number_bage", this.menuListener.options.client.getNumber_bage() + "");
                map.put("number_katalog", this.menuListener.options.client.getNumber_katalog() + "");
                // id goes in without "" appended, so a null id stays null.
                map.put("id", this.menuListener.options.client.getId());
                map.put("user_name", this.menuListener.options.userName + "");
                // For every stage except "3", userTailorStatus becomes the stage digit followed by
                // the signed-in user's uid; stage "2" and uid "abc" give "2abc". Stage "3" keeps
                // the client's existing value. getCurrentUser() returns null when nobody is signed
                // in, and the call then throws into the catch below.
                if (!this.menuListener.options.adapter.selectedId.equals("3")) {
                    String transId = this.menuListener.options.adapter.selectedId + this.menuListener.options.adapter.getAuth().getCurrentUser().getUid();
                    map.put("userTailorStatus", transId);
                } else {
                    map.put("userTailorStatus", this.menuListener.options.client.getUserTailorStatus());
                }
                map.put("valueplaket", this.menuListener.options.client.getValueplaket() + "");
                map.put("valuejeep", this.menuListener.options.client.getValuejeep() + "");
                map.put("neckValue", this.menuListener.options.client.getNeckValue() + "");
                map.put("capakValue", this.menuListener.options.client.getCapakValue() + "");
                map.put("typeTafsolThope", this.menuListener.options.client.getTypeTafsolThope() + "");
                map.put("jeepCheeckValue", this.menuListener.options.client.getJeepCheeckValue() + "");
                map.put("neckCeeckValue", this.menuListener.options.client.getNeckCeeckValue() + "");
                map.put("capakCheckValue", this.menuListener.options.client.getCapakCheckValue() + "");
                map.put("note_jeep", this.menuListener.options.client.getNote_jeep() + "");
                map.put("notes_placket", this.menuListener.options.client.getNotes_placket() + "");
                map.put("neck_note", this.menuListener.options.client.getNeck_note() + "");
                map.put("capak_note", this.menuListener.options.client.getCapak_note() + "");
                map.put("neck_note_check", this.menuListener.options.client.getNeck_note_check() + "");
                map.put("alkamer_truser", this.menuListener.options.client.getAlkamer_truser() + "");
                map.put("alkadah_truser", this.menuListener.options.client.getAlkadah_truser() + "");
                map.put("alfakath_truser", this.menuListener.options.client.getAlfakath_truser() + "");
                map.put("alrakpah_truser", this.menuListener.options.client.getAlrakpah_truser() + "");
                map.put("alahjel_truser", this.menuListener.options.client.getAlahjel_truser() + "");
                map.put("mouda_kaligei", this.menuListener.options.client.getMouda_kaligei() + "");
                map.put("waseh_under_kahlegi", this.menuListener.options.client.getWaseh_under_kahlegi() + "");
                map.put("kafah_under_kahlegi", this.menuListener.options.client.getKafah_under_kahlegi() + "");
                map.put("sader_kaligei", this.menuListener.options.client.getSader_kaligei() + "");
                map.put("waset_under_kalegi", this.menuListener.options.client.getWaset_under_kalegi() + "");
                map.put("hp_sader_kaligeh", this.menuListener.options.client.getHp_sader_kaligeh() + "");
                map.put("type_kmash", this.menuListener.options.client.getType_kmash() + "");
                map.put("talol_alkom_s", this.menuListener.options.client.getTalol_alkom_s() + "");
                map.put("talol_alkom_k", this.menuListener.options.client.getTalol_alkom_k() + "");
                map.put("kapak_s", this.menuListener.options.client.getKapak_s() + "");
                map.put("kapak_k", this.menuListener.options.client.getKapak_k() + "");
                map.put("mofasal_kalige_s", this.menuListener.options.client.getMofasal_kalige_s() + "");
                map.put("mofasal_kalige_k", this.menuListener.options.client.getMofasal_kalige_k() + "");
                map.put("tafolTypeUser", this.menuListener.options.client.getTafolTypeUser() + "");
                map.put("sewingtypeValue", this.menuListener.options.client.getSewingtypeValue() + "");
                map.put("idtransactionData", this.menuListener.options.client.getIdtransactionData() + "");
                map.put("tax", this.menuListener.options.client.getTax() + "");
                map.put("number_tax", this.menuListener.options.client.getNumber_tax() + "");
                map.put("total_after_tax", this.menuListener.options.client.getTotal_after_tax() + "");
                map.put("note_jeep_check_pox", this.menuListener.options.client.getNote_jeep_check_pox() + "");
                map.put("note_kome_check_pox", this.menuListener.options.client.getNote_kome_check_pox() + "");
                map.put("shap_value", this.menuListener.options.client.getShap_value() + "");
                map.put("zarar_down_neck_checkValue", this.menuListener.options.client.getZarar_down_neck_checkValue() + "");
                map.put("size_sahape", this.menuListener.options.client.getSize_sahape() + "");
                map.put("pocket_descent", this.menuListener.options.client.getPocket_descent() + "");
                map.put("zarar_down_neck", this.menuListener.options.client.getZarar_down_neck() + "");
                map.put("jeep_kalemValue", this.menuListener.options.client.getJeep_kalemValue() + "");
                map.put("neck1_value", this.menuListener.options.client.getNeck1_value() + "");
                map.put("neck2_value", this.menuListener.options.client.getNeck2_value() + "");
                map.put("neck3_value", this.menuListener.options.client.getNeck3_value() + "");
                map.put("neck4_value", this.menuListener.options.client.getNeck4_value() + "");
                map.put("neck5_value", this.menuListener.options.client.getNeck5_value() + "");
                map.put("neck6_value", this.menuListener.options.client.getNeck6_value() + "");
                map.put("neck7_value", this.menuListener.options.client.getNeck7_value() + "");
                map.put("neck8_value", this.menuListener.options.client.getNeck8_value() + "");
                map.put("neck9_value", this.menuListener.options.client.getNeck9_value() + "");
                map.put("policemant_hat", this.menuListener.options.client.getPolicemant_hat() + "");
                map.put("towl_alkapack", this.menuListener.options.client.getTowl_alkapack() + "");
                map.put("towl_alyed", this.menuListener.options.client.getTowl_alyed() + "");
                map.put("addressClient", this.menuListener.options.client.getAddressClient() + "");

                map.put("towl_alkapack_thope", this.menuListener.options.client.getTowl_alkapack_thope() + "");
                map.put("worker1", this.menuListener.options.client.getWorker1() + "");
                map.put("worker2", this.menuListener.options.client.getWorker2() + "");
                map.put("test1", this.menuListener.options.client.getTest1() + "");
                map.put("test2", this.menuListener.options.client.getTest2() + "");
                map.put("test3", this.menuListener.options.client.getTest3() + "");
            } catch (Exception e) {
                AppUtils.reportError("", e, this.menuListener.options.adapter.context, Toast.LENGTH_SHORT);
            }

            // Owner "2" moving a client into stage "3" goes through a delivery dialog instead. The
            // local update in the else branch does not run on this path.
            if (this.menuListener.options.ownerId.equals("2") && this.menuListener.options.adapter.selectedId.equals("3")) {
                // getStatus_recived() must not be null here. A value of "1" blocks a second
                // delivery.
                if (!this.menuListener.options.client.getStatus_recived().equals("1")) {
                    final String  msg1;
                    final Dialog dialog = new Dialog(this.menuListener.options.adapter.context);
                    final TextView        text = AppUtils.setupDialog(dialog,  1,  true, R.layout.recive_maqas_dialog, R.id.mesage_for_recive_maqas);
                    final TextView        lertxt = dialog.findViewById(R.id.recive_price_dialog);
                    final Button rad = dialog.findViewById(R.id.save_recive_);
                    final Button rad2 = dialog.findViewById(R.id.cancel_revice);
                    // The flag is reset on every open because it lives on the shared adapter and
                    // would otherwise carry over from the previous client.
                    this.menuListener.options.adapter.check_loading_text = false;
                    // Only the exact strings "0.0", "" and "0" count as nothing owed, so "0.00"
                    // still shows the payment link. The remaining amount must not be null.
                    if (this.menuListener.options.client.getPrice_remaining().equals("0.0") || this.menuListener.options.client.getPrice_remaining().equals("") ||
                            this.menuListener.options.client.getPrice_remaining().equals("0")) {
                        lertxt.setVisibility(View.GONE);
                        this.menuListener.options.adapter.check_loading_text = true;
                    }
                    // The raw remaining amount is shown in the prompt and handed to
                    // DeliveryClickListener.
                    final String msg =  this.menuListener.options.client.getPrice_remaining() + "";

                    // Which prompt is shown depends on whether a balance is still owed.
                    if (this.menuListener.options.adapter.check_loading_text) {
                        msg1 = "المبلغ المتبقي لدى " + this.menuListener.options.client.getName() + " هو ( " + msg + " ) هل انت متأكد من تسليم العمل للعميل ؟      ";
                    } else {
                        msg1 = "المبلغ المتبقي لدى " + this.menuListener.options.client.getName() + " هو ( " + msg + " ) هل انت متأكد من تسليم العمل للعميل بدون توصيل باقي المبلغ ؟        ";
                    }

                    text.setText(msg1);
                    rad2.setOnClickListener(new ReceiveCancelClickListener(dialog));
                    rad.setOnClickListener(new DeliveryClickListener(this, dialog, msg));
                    // The payment link keeps its listener even when hidden, but a GONE view gets
                    // no clicks.
                    lertxt.setOnClickListener(new PaymentDialogListener(this, dialog));
                    dialog.show();
                } else {
                    //the client have received
                    Toast.makeText(this.menuListener.options.adapter.context, "لقد تم تسليم العميل مسبقا", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {

                    //update the local data base
                    boolean update = this.menuListener.options.adapter.progressHelper.updateClient(map);

                    // The list reload or screen restart happens only after a successful update.
                    if (update) {
                        Toast.makeText(this.menuListener.options.adapter.context, "تم نقل المقاس بنجاح", Toast.LENGTH_SHORT).show();
                        // reload the list in ClientsMain, or reopen StatusActivity
                        String className = this.menuListener.options.adapter.context.getClass().getName();
                        // These are substring checks on the context's class name, and each one
                        // runs on its own.
                        if (!TextUtils.isEmpty(className)) {
                            if (className.contains("ClientsMain")) {
                                // The old list is cleared, then the adapter's reference is swapped
                                // to a fresh list read through a new helper.
                                this.menuListener.options.adapter.clients.clear();
                                DebtDatabaseHelper db = new DebtDatabaseHelper(this.menuListener.options.adapter.context);
                                this.menuListener.options.adapter.clients = db.getAllClients();
                                this.menuListener.options.adapter.notifyDataSetChanged();
                            }
                            if (className.contains("StatusActivity")) {
                                Intent send_ilta_mail = new Intent(this.menuListener.options.adapter.context, StatusActivity.class);
                                send_ilta_mail.putExtra("navigationOp", true);
                                // new_m is 3 minus the client's status: 0→3, 1→2, 2→1, 3→0. Any
                                // other status adds no new_m extra.
                                if (this.menuListener.options.client.getStatus().equals("0")) {
                                    send_ilta_mail.putExtra("new_m", "3");
                                }
                                if (this.menuListener.options.client.getStatus().equals("1")) {
                                    send_ilta_mail.putExtra("new_m", "2");
                                }
                                if (this.menuListener.options.client.getStatus().equals("2")) {
                                    send_ilta_mail.putExtra("new_m", "1");
                                }
                                if (this.menuListener.options.client.getStatus().equals("3")) {
                                    send_ilta_mail.putExtra("new_m", "0");
                                }
                                // The new StatusActivity starts before the current one finishes.
                                // The cast needs the adapter context to be an Activity.
                                this.menuListener.options.adapter.context.startActivity(send_ilta_mail);
                                ((Activity) this.menuListener.options.adapter.context).finish();
                            }

                        }
                    } else {
                        Toast.makeText(this.menuListener.options.adapter.context, "عذرا لم يتم نقل المقاس بنجاح ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // The exception's toString() is appended to the toast text.
                    Toast.makeText(this.menuListener.options.adapter.context, "update sqlite" + e, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Reached when the chosen stage equals the current status.
            Toast.makeText(this.menuListener.options.adapter.context, "لقد تم نقل العمل مسبقاَ", Toast.LENGTH_SHORT).show();
        }
    }
}
