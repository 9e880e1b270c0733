/*
 * Handles the choice of a new work stage for a client after StatusChoiceListener has stored the
 * choice in adapter.selectedId. The move is refused when owner "3" picks stage "0", when the stage
 * would go backwards, or when it equals the current one. A forward move copies the client's fields
 * into a string map that carries the new status. If owner "2" moves to stage "3", a delivery
 * confirmation dialog opens instead. Every other forward move writes the map to the local database
 * and refreshes the ClientsMain list or restarts StatusActivity. All state is reached through
 * menuListener.outer and its adapter.
 */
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

public final class DeliveryItemListener implements DialogInterface.OnClickListener {

    public final ClientMenuItemListener menuListener;

    public DeliveryItemListener(ClientMenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Owner and stage are compared as exact strings, so only the literal pair "3" and "0" is
        // blocked here.
        if (this.menuListener.outer.ownerId.equals("3") && this.menuListener.outer.adapter.selectedId.equals("0")) {

            Toast.makeText(this.menuListener.outer.adapter.context, "عذراَ ، ليس لديك الصلاحية لنقل المقاس الى المقاسات الجديدة.", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(this.menuListener.outer.adapter.selectedId) < Integer.parseInt(this.menuListener.outer.client.getStatus())) {

            // Reached when the chosen stage is numerically lower than the current status, e.g.
            // selected "1" with status "2". Both selectedId and status must parse as decimal
            // integers, otherwise parseInt throws in these conditions.
            Toast.makeText(this.menuListener.outer.adapter.context, "لا يمكن اعادة العمل الى مرحلة سابقة", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(this.menuListener.outer.adapter.selectedId) > Integer.parseInt(this.menuListener.outer.client.getStatus())) {
            // Forward move, e.g. status "1" to selected "2". Most values are turned into text with
            // + "", so a null getter result is stored as the string "null".
            HashMap<String, Object> map = new HashMap<>();
            // If any getter throws, the error goes to AppUtils.reportError and the map keeps only
            // the entries put before the failure. The code below still runs with that map.
            try {
                map.put("name", this.menuListener.outer.client.getName() + "");
                map.put("phone_number", this.menuListener.outer.client.getPhone_number() + "");
                map.put("price", this.menuListener.outer.client.getPrice() + "");
                map.put("quantity", this.menuListener.outer.client.getQuantity() + "");
                map.put("price_paid", this.menuListener.outer.client.getPrice_paid() + "");
                map.put("price_remaining", this.menuListener.outer.client.getPrice_remaining() + "");
                map.put("delivery_date", this.menuListener.outer.client.getDelivery_date() + "");
                map.put("length", this.menuListener.outer.client.getLength() + "");
                map.put("alkutaf", this.menuListener.outer.client.getAlkutaf() + "");
                map.put("sleeve_length", this.menuListener.outer.client.getSleeve_length() + "");
                map.put("wasaeat_alsadr", this.menuListener.outer.client.getWasaeat_alsadr() + "");
                map.put("neck", this.menuListener.outer.client.getNeck() + "");
                map.put("wasae_alyad", this.menuListener.outer.client.getWasae_alyad() + "");
                map.put("cupcake_length", this.menuListener.outer.client.getCupcake_length() + "");
                map.put("notes", this.menuListener.outer.client.getNotes() + "");
                map.put("kot_lenth", this.menuListener.outer.client.getKot_lenth() + "");
                map.put("kot_kative", this.menuListener.outer.client.getKot_kative() + "");
                map.put("kot_lenth_kom", this.menuListener.outer.client.getKot_lenth_kom() + "");
                map.put("kot_waset_alsader", this.menuListener.outer.client.getKot_waset_alsader() + "");
                map.put("kot_belly", this.menuListener.outer.client.getKot_belly() + "");
                map.put("kot_waseaalyed", this.menuListener.outer.client.getKot_waseaalyed() + "");
                map.put("kot_wast_alyed", this.menuListener.outer.client.getKot_wast_alyed() + "");
                map.put("kot_note", this.menuListener.outer.client.getKot_note() + "");
                map.put("note_pantes", this.menuListener.outer.client.getNote_pantes() + "");
                map.put("pants_lenth", this.menuListener.outer.client.getPants_lenth() + "");
                map.put("received_date", this.menuListener.outer.client.getReceived_date() + "");
                // status takes the newly chosen stage, not the client's current one.
                map.put("status", this.menuListener.outer.adapter.selectedId + "");
                // imgUrl is always written as an empty string here.
                map.put("imgUrl", "");
                // userId comes from the adapter's userAddress field, not from the client record.
                map.put("userId", this.menuListener.outer.adapter.userAddress + "");
                map.put("status_recived", this.menuListener.outer.client.getStatus_recived() + "");
                map.put("number_bage", this.menuListener.outer.client.getNumber_bage() + "");
                map.put("number_katalog", this.menuListener.outer.client.getNumber_katalog() + "");
                // id is stored exactly as getId returns it, without the + "" conversion used for
                // the other keys.
                map.put("id", this.menuListener.outer.client.getId());
                map.put("user_name", this.menuListener.outer.userName + "");
                // For any stage other than "3", userTailorStatus becomes the stage followed by the
                // signed-in user's uid, e.g. "2" and uid "abc" give "2abc". Stage "3" keeps the
                // client's existing value.
                if (!this.menuListener.outer.adapter.selectedId.equals("3")) {
                    String transId = this.menuListener.outer.adapter.selectedId + ClientsAdapter.getAuth(this.menuListener.outer.adapter).getCurrentUser().getUid();
                    map.put("userTailorStatus", transId);
                } else {
                    map.put("userTailorStatus", this.menuListener.outer.client.getUserTailorStatus());
                }
                map.put("valueplaket", this.menuListener.outer.client.getValueplaket() + "");
                map.put("valuejeep", this.menuListener.outer.client.getValuejeep() + "");
                map.put("neckValue", this.menuListener.outer.client.getNeckValue() + "");
                map.put("capakValue", this.menuListener.outer.client.getCapakValue() + "");
                map.put("typeTafsolThope", this.menuListener.outer.client.getTypeTafsolThope() + "");
                map.put("jeepCheeckValue", this.menuListener.outer.client.getJeepCheeckValue() + "");
                map.put("neckCeeckValue", this.menuListener.outer.client.getNeckCeeckValue() + "");
                map.put("capakCheckValue", this.menuListener.outer.client.getCapakCheckValue() + "");
                map.put("note_jeep", this.menuListener.outer.client.getNote_jeep() + "");
                map.put("notes_placket", this.menuListener.outer.client.getNotes_placket() + "");
                map.put("neck_note", this.menuListener.outer.client.getNeck_note() + "");
                map.put("capak_note", this.menuListener.outer.client.getCapak_note() + "");
                map.put("neck_note_check", this.menuListener.outer.client.getNeck_note_check() + "");
                map.put("alkamer_truser", this.menuListener.outer.client.getAlkamer_truser() + "");
                map.put("alkadah_truser", this.menuListener.outer.client.getAlkadah_truser() + "");
                map.put("alfakath_truser", this.menuListener.outer.client.getAlfakath_truser() + "");
                map.put("alrakpah_truser", this.menuListener.outer.client.getAlrakpah_truser() + "");
                map.put("alahjel_truser", this.menuListener.outer.client.getAlahjel_truser() + "");
                map.put("mouda_kaligei", this.menuListener.outer.client.getMouda_kaligei() + "");
                map.put("waseh_under_kahlegi", this.menuListener.outer.client.getWaseh_under_kahlegi() + "");
                map.put("kafah_under_kahlegi", this.menuListener.outer.client.getKafah_under_kahlegi() + "");
                map.put("sader_kaligei", this.menuListener.outer.client.getSader_kaligei() + "");
                map.put("waset_under_kalegi", this.menuListener.outer.client.getWaset_under_kalegi() + "");
                map.put("hp_sader_kaligeh", this.menuListener.outer.client.getHp_sader_kaligeh() + "");
                map.put("type_kmash", this.menuListener.outer.client.getType_kmash() + "");
                map.put("talol_alkom_s", this.menuListener.outer.client.getTalol_alkom_s() + "");
                map.put("talol_alkom_k", this.menuListener.outer.client.getTalol_alkom_k() + "");
                map.put("kapak_s", this.menuListener.outer.client.getKapak_s() + "");
                map.put("kapak_k", this.menuListener.outer.client.getKapak_k() + "");
                map.put("mofasal_kalige_s", this.menuListener.outer.client.getMofasal_kalige_s() + "");
                map.put("mofasal_kalige_k", this.menuListener.outer.client.getMofasal_kalige_k() + "");
                map.put("tafolTypeUser", this.menuListener.outer.client.getTafolTypeUser() + "");
                map.put("sewingtypeValue", this.menuListener.outer.client.getSewingtypeValue() + "");
                // idtransactionData is the key that DeleteClientConfirmListener uses to delete the
                // client's rows.
                map.put("idtransactionData", this.menuListener.outer.client.getIdtransactionData() + "");
                map.put("tax", this.menuListener.outer.client.getTax() + "");
                map.put("number_tax", this.menuListener.outer.client.getNumber_tax() + "");
                map.put("total_after_tax", this.menuListener.outer.client.getTotal_after_tax() + "");
                map.put("note_jeep_check_pox", this.menuListener.outer.client.getNote_jeep_check_pox() + "");
                map.put("note_kome_check_pox", this.menuListener.outer.client.getNote_kome_check_pox() + "");
                map.put("shap_value", this.menuListener.outer.client.getShap_value() + "");
                map.put("zarar_down_neck_checkValue", this.menuListener.outer.client.getZarar_down_neck_checkValue() + "");
                map.put("size_sahape", this.menuListener.outer.client.getSize_sahape() + "");
                map.put("pocket_descent", this.menuListener.outer.client.getPocket_descent() + "");
                map.put("zarar_down_neck", this.menuListener.outer.client.getZarar_down_neck() + "");
                map.put("jeep_kalemValue", this.menuListener.outer.client.getJeep_kalemValue() + "");
                map.put("neck1_value", this.menuListener.outer.client.getNeck1_value() + "");
                map.put("neck2_value", this.menuListener.outer.client.getNeck2_value() + "");
                map.put("neck3_value", this.menuListener.outer.client.getNeck3_value() + "");
                map.put("neck4_value", this.menuListener.outer.client.getNeck4_value() + "");
                map.put("neck5_value", this.menuListener.outer.client.getNeck5_value() + "");
                map.put("neck6_value", this.menuListener.outer.client.getNeck6_value() + "");
                map.put("neck7_value", this.menuListener.outer.client.getNeck7_value() + "");
                map.put("neck8_value", this.menuListener.outer.client.getNeck8_value() + "");
                map.put("neck9_value", this.menuListener.outer.client.getNeck9_value() + "");
                map.put("policemant_hat", this.menuListener.outer.client.getPolicemant_hat() + "");
                map.put("towl_alkapack", this.menuListener.outer.client.getTowl_alkapack() + "");
                map.put("towl_alyed", this.menuListener.outer.client.getTowl_alyed() + "");
                map.put("addressClient", this.menuListener.outer.client.getAddressClient() + "");

                map.put("towl_alkapack_thope", this.menuListener.outer.client.getTowl_alkapack_thope() + "");
                map.put("worker1", this.menuListener.outer.client.getWorker1() + "");
                map.put("worker2", this.menuListener.outer.client.getWorker2() + "");
                map.put("test1", this.menuListener.outer.client.getTest1() + "");
                map.put("test2", this.menuListener.outer.client.getTest2() + "");
                map.put("test3", this.menuListener.outer.client.getTest3() + "");
            } catch (Exception e) {
                // The error is reported with an empty message and Toast.LENGTH_SHORT.
                AppUtils.reportError("", e, this.menuListener.outer.adapter.context, Toast.LENGTH_SHORT);
            }

            // When owner "2" delivers to stage "3", the map is never written here. The flow goes
            // through a confirmation dialog whose buttons are wired below.
            if (this.menuListener.outer.ownerId.equals("2") && this.menuListener.outer.adapter.selectedId.equals("3")) {
                // A status_recived of "1" marks a client already handed over, and that case only
                // gets the Toast in the else branch.
                if (!this.menuListener.outer.client.getStatus_recived().equals("1")) {
                    final String  msg1;
                    final Dialog dialog = new Dialog(this.menuListener.outer.adapter.context);
                    // text is the TextView that setupDialog returns for the recive_maqas_dialog
                    // layout and the mesage_for_recive_maqas id. The payment view and both buttons
                    // are then looked up in dialog by id.
                    final TextView        text = AppUtils.setupDialog(dialog,  1,  true, R.layout.recive_maqas_dialog, R.id.mesage_for_recive_maqas);
                    final TextView        lertxt = dialog.findViewById(R.id.recive_price_dialog);
                    final Button rad = dialog.findViewById(R.id.save_recive_);
                    final Button rad2 = dialog.findViewById(R.id.cancel_revice);
                    // loading is reset to false first, so a value left over from an earlier dialog
                    // cannot choose the message. It becomes true only when nothing is owed.
                    this.menuListener.outer.adapter.loading = false;
                    // A remaining price of exactly "0.0", "" or "0" counts as fully paid, and the
                    // payment view is hidden. Any other text, even "0.00", leaves it visible and
                    // loading false.
                    if (this.menuListener.outer.client.getPrice_remaining().equals("0.0") || this.menuListener.outer.client.getPrice_remaining().equals("") ||
                            this.menuListener.outer.client.getPrice_remaining().equals("0")) {
                        lertxt.setVisibility(View.GONE);
                        this.menuListener.outer.adapter.loading = true;
                    }
                    // msg is the raw remaining-amount text. It is embedded in the message and also
                    // passed to DeliveryClickListener.
                    final String msg =  this.menuListener.outer.client.getPrice_remaining() + "";

                    // With loading true, the plain delivery question is asked. With loading false,
                    // the user is asked to confirm delivering without the remaining amount being
                    // paid.
                    if (this.menuListener.outer.adapter.loading) {
                        msg1 = "المبلغ المتبقي لدى " + this.menuListener.outer.client.getName() + " هو ( " + msg + " ) هل انت متأكد من تسليم العمل للعميل ؟      ";
                    } else {
                        msg1 = "المبلغ المتبقي لدى " + this.menuListener.outer.client.getName() + " هو ( " + msg + " ) هل انت متأكد من تسليم العمل للعميل بدون توصيل باقي المبلغ ؟        ";
                    }

                    // The message includes the client's name and the remaining amount, e.g. name
                    // and "50" produce a sentence ending with "( 50 )" and the question.
                    text.setText(msg1);
                    // The map built above is not passed to any of these listeners. They receive
                    // the dialog, and where needed this object and msg.
                    rad2.setOnClickListener(new ReceiveDialogCancelListener(dialog));
                    rad.setOnClickListener(new DeliveryClickListener(this, dialog, msg));
                    lertxt.setOnClickListener(new PaymentDialogListener(this, dialog));
                    dialog.show();
                } else {
                    //the client have received
                    Toast.makeText(this.menuListener.outer.adapter.context, "لقد تم تسليم العميل مسبقا", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any exception thrown by the update or by the refresh below is caught and shown
                // as a Toast.
                try {

                    //update the local data base
                    boolean update = this.menuListener.outer.adapter.databaseHelper.updateClient(map);

                    // updateClient reports success with true. On false only the failure Toast
                    // appears and nothing is refreshed.
                    if (update) {
                        Toast.makeText(this.menuListener.outer.adapter.context, "تم نقل المقاس بنجاح", Toast.LENGTH_SHORT).show();
                        // reload the list in ClientsMain, or reopen StatusActivity
                        String className = this.menuListener.outer.adapter.context.getClass().getName();
                        if (!TextUtils.isEmpty(className)) {
                            // The context's class name picks the refresh. clients is cleared
                            // before being replaced, so any other holder of the old list object
                            // also sees it empty.
                            if (className.contains("ClientsMain")) {
                                this.menuListener.outer.adapter.clients.clear();
                                DebtDatabaseHelper db = new DebtDatabaseHelper(this.menuListener.outer.adapter.context);
                                this.menuListener.outer.adapter.clients = db.getAllClients();
                                this.menuListener.outer.adapter.notifyDataSetChanged();
                            }
                            if (className.contains("StatusActivity")) {
                                Intent send_ilta_mail = new Intent(this.menuListener.outer.adapter.context, StatusActivity.class);
                                send_ilta_mail.putExtra("navigationOp", true);
                                // new_m is 3 minus the client's status as read from the client
                                // object, e.g. "1" gives "2". A status outside "0" to "3" leaves
                                // new_m unset.
                                if (this.menuListener.outer.client.getStatus().equals("0")) {
                                    send_ilta_mail.putExtra("new_m", "3");
                                }
                                if (this.menuListener.outer.client.getStatus().equals("1")) {
                                    send_ilta_mail.putExtra("new_m", "2");
                                }
                                if (this.menuListener.outer.client.getStatus().equals("2")) {
                                    send_ilta_mail.putExtra("new_m", "1");
                                }
                                if (this.menuListener.outer.client.getStatus().equals("3")) {
                                    send_ilta_mail.putExtra("new_m", "0");
                                }
                                // A new StatusActivity is started with these extras and the
                                // current one is finished, so the screen is replaced rather than
                                // stacked.
                                this.menuListener.outer.adapter.context.startActivity(send_ilta_mail);
                                ((Activity) this.menuListener.outer.adapter.context).finish();
                            }

                        }
                    } else {
                        // A false result leaves the list and the screen as they were.
                        Toast.makeText(this.menuListener.outer.adapter.context, "عذرا لم يتم نقل المقاس بنجاح ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // The Toast text is "update sqlite" followed by the exception's toString().
                    Toast.makeText(this.menuListener.outer.adapter.context, "update sqlite" + e, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Reached when the chosen stage equals the current status, so there is no move to
            // make.
            Toast.makeText(this.menuListener.outer.adapter.context, "لقد تم نقل العمل مسبقاَ", Toast.LENGTH_SHORT).show();
        }
    }
}
