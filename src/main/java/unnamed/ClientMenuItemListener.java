/*
 * Handles a tap on one entry of a client row's popup menu. First it checks a stored flag and, for
 * account type 1, the network. It then picks one action by the menu item id: open the client's
 * orders or payments, edit the client, add a new measurement, confirm deletion, mark the work as
 * delivered, record a payment, show a printable invoice, or change the status. The client, the row
 * holder, the owner id and the adapter all come through the enclosing listener. The adapter's
 * public fields startTime, loading, capture_Layout and scrollView are written here as shared
 * state. Helper listeners receive this instance so they can reach the same client and adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import com.DalnoNia.Debt.AddClient;
import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.OrdersClients;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.UsersMain;
import com.squareup.picasso.Picasso;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Created for one popup and one client row. It keeps only the enclosing listener and the view the
 * popup was anchored to. Everything else (client, holder, owner id, adapter) is read through outer
 * each time a menu item is clicked, so the values come from the enclosing listener at click time
 * rather than being copied at construction.
 */
public final class ClientMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The source of adapter, client, holder and ownerId for every branch below. The helper
     * listeners built in this class are handed the whole instance rather than these values, so
     * they read the same client and adapter.
     */
    final OptionsMenuClickListener outer;
    /**
     * Its context is used to build the Intents for the orders, payments, edit and second-order
     * items. The matching startActivity calls, however, go through the adapter's context.
     */
    final View $anchorView;

    /**
     * Stores both references exactly as given; neither is checked for null here.
     */
    public ClientMenuItemListener(OptionsMenuClickListener outer, View anchorView) {
        this.outer = outer;
        $anchorView = anchorView;
    }

    /**
     * Returns false on every path, including after an action has run. The caller therefore never
     * gets a "handled" result from this listener. Any dialog or activity opened here is the only
     * visible effect of the click.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ClientsAdapter adapter = outer.adapter;
        // A fresh SessionManager is built on every click and stored in the adapter. The
        // getAccountType() checks below read this new instance, not one kept from an earlier
        // click.
        ClientsAdapter.setAdManager(adapter, new SessionManager(ClientsAdapter.getContext(adapter)));
        // Also replaced on each click, using the adapter's context and the constant 5, and stored
        // on the adapter.
        ClientsAdapter.setBannerAds(adapter, new BannerAds(ClientsAdapter.getContext(adapter),5));
        // Mode 0 is Context.MODE_PRIVATE. The boolean under "idVoice" defaults to false when the
        // key is missing. So on a device where it was never written, every menu item ends in the
        // warning dialog of the final else branch and no action runs.
        SharedPreferences shareMaxSizeTesting = ClientsAdapter.getContext(adapter).getSharedPreferences("maxValueVoice", 0);
        boolean testingSizeMax = shareMaxSizeTesting.getBoolean("idVoice", false);
        ClientsAdapter.getContext(adapter).getSharedPreferences("statusTestApp_info", 0).getBoolean("statusTestApp", false);

        // Only when the stored flag is true can any menu action run; otherwise control jumps to
        // the warning dialog at the end.
        if (testingSizeMax) {
            // Only account type 1 needs a connection. For example, type 1 while offline gets the
            // toast and no action. Type 0, 2 or any other value proceeds even without a network.
            if (((ClientsAdapter.getAdManager(adapter).getAccountType() == 1) && (!ClientsAdapter.isOnline(ClientsAdapter.getContext(adapter)))))
            {
                // After this toast no switch case runs, and the method falls through to the final
                // return false.
                Toast.makeText(ClientsAdapter.getContext(adapter), "تأكد من اتصالك ب الانترنت", Toast.LENGTH_SHORT).show();

            }else {
                // Each case ends in its own return false, so no case falls into the next one. An
                // id not listed here reaches the default case.
                switch (item.getItemId()) {

                    case R.id.all_orders_client: {
                        // The Intent is built from the anchor view's context but started from the
                        // adapter's context, as in the other activity-launching items.
                        Context context = $anchorView.getContext();
                        Intent intent = new Intent(context, OrdersClients.class);
                        // Only the transaction id is passed to OrdersClients. A null id is put as
                        // a null String extra, because there is no "" + conversion here.
                        intent.putExtra("idtransactionData", outer.client.getIdtransactionData());
                        ClientsAdapter.getContext(adapter).startActivity(intent);
                        return false;
                    }

                    // Same shape as the orders item, but the target is UsersMain. Again only the
                    // transaction id is carried.
                    case R.id.all_padi_price: {
                        Context context = $anchorView.getContext();
                        Intent intent = new Intent(context, UsersMain.class);
                        intent.putExtra("idtransactionData", outer.client.getIdtransactionData());
                        ClientsAdapter.getContext(adapter).startActivity(intent);
                        return false;
                    }

                    // The delete flow. It either shows a not-activated warning or builds a map of
                    // the client's fields and asks for confirmation. Nothing is deleted in this
                    // method itself; the confirm listener receives the map.
                    case R.id.menu1:


                        // Reads the same "demoTest"/"demotTestApp" key as the second-order item,
                        // with the default "true". Only the exact value "0" blocks deletion. For
                        // example, a missing key yields "true" and deletion is allowed, while that
                        // same default blocks the second-order item further down.
                        SharedPreferences sharedPreferencesDemoTest = ClientsAdapter.getContext(adapter).getSharedPreferences("demoTest", 0);
                        String demoTest = sharedPreferencesDemoTest.getString("demotTestApp", "true");
                        if ((demoTest.equals("0"))) {

                            // Warning dialog for an account that is not activated. Its confirm
                            // callback takes no action; only the cancel callback dismisses the
                            // dialog explicitly.
                            new SweetAlertDialog(ClientsAdapter.getContext(adapter), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("الحساب غير مفعل!")
                                    .setContentText("لحذف بيانات العميل، قم بتفعيل التطبيق عن طريق التواصل مع مركز ادارة التطبيق. ")
                                    .setConfirmText("موافق")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {

                                        }
                                    })
                                    .setCancelButton("الغاء", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();

                        } else {
                            // Writes the current Unix time in whole seconds into the adapter's
                            // shared startTime field. Other code holding the adapter sees this
                            // value after any delete attempt that passes the activation check.
                            adapter.startTime = System.currentTimeMillis() / 1000;
                            try {
                                if (outer.client.getIdtransactionData().length() > 2) {

                                    String stringId = outer.client.getIdtransactionData();
                                }
                                else {
                                    String stringId = String.valueOf(outer.client.getId());
                                }
                            } catch (Exception ex) {
                                String stringId = String.valueOf(adapter.startTime);
                            }
                            // Each value is built as "" + getter, so a null field is stored as the
                            // four-character text "null" rather than being left out. An empty
                            // field stays empty. This map is the record handed to
                            // DeleteClientConfirmListener.
                            HashMap<String, Object> post = new HashMap<>();
                            post.put("name", "" + outer.client.getName());
                            post.put("phone_number", "" + outer.client.getPhone_number());
                            post.put("price", "" + outer.client.getPrice());
                            post.put("quantity", "" + outer.client.getQuantity());
                            post.put("price_paid", "" + outer.client.getPrice_paid());
                            post.put("price_remaining", "" + outer.client.getPrice_remaining());
                            post.put("delivery_date", "" + outer.client.getDelivery_date());
                            post.put("length", "" + outer.client.getLength());
                            post.put("alkutaf", "" + outer.client.getAlkutaf());
                            post.put("sleeve_length", "" + outer.client.getSleeve_length());
                            post.put("wasaeat_alsadr", "" + outer.client.getWasaeat_alsadr());
                            post.put("neck", "" + outer.client.getNeck());
                            post.put("wasae_alyad", "" + outer.client.getWasae_alyad());
                            post.put("cupcake_length", "" + outer.client.getCupcake_length());
                            post.put("notes", "" + outer.client.getNotes());
                            post.put("kot_lenth", "" + outer.client.getKot_lenth());
                            post.put("kot_kative", "" + outer.client.getKot_kative());
                            post.put("kot_lenth_kom", "" + outer.client.getKot_lenth_kom());
                            post.put("kot_waset_alsader", "" + outer.client.getKot_waset_alsader());
                            post.put("kot_belly", "" + outer.client.getKot_belly());
                            post.put("kot_waseaalyed", "" + outer.client.getKot_waseaalyed());
                            post.put("kot_wast_alyed", "" + outer.client.getKot_wast_alyed());
                            post.put("kot_note", "" + outer.client.getKot_note());
                            post.put("note_pantes", "" + outer.client.getNote_pantes());
                            post.put("pants_lenth", "" + outer.client.getPants_lenth());
                            post.put("received_date", "" + outer.client.getReceived_date());
                            post.put("status", "" + outer.client.getStatus());
                            // The image URL is stored as an empty string regardless of the
                            // client's data.
                            post.put("imgUrl", "");
                            // The user id here comes from the adapter's getUserAddress. It does
                            // not come from the client's own getUserId, which the edit and
                            // second-order intents use.
                            post.put("userId", "" + ClientsAdapter.getUserAddress(adapter) + "");
                            post.put("status_recived", "" + outer.client.getStatus_recived());
                            post.put("number_bage", "" + outer.client.getNumber_bage());
                            post.put("number_katalog", "" + outer.client.getNumber_katalog());
                            // The only entry stored as the getter's raw value instead of a String,
                            // so its type in the map is whatever getId returns.
                            post.put("id", outer.client.getId());
                            post.put("user_name", "" + outer.client.getUser_name());
                            post.put("userTailorStatus", "" + outer.client.getUserTailorStatus());
                            post.put("valueplaket", "" + outer.client.getValueplaket());
                            post.put("valuejeep", "" + outer.client.getValuejeep());
                            post.put("neckValue", "" + outer.client.getNeckValue());
                            post.put("capakValue", "" + outer.client.getCapakValue());
                            post.put("typeTafsolThope", "" + outer.client.getTypeTafsolThope());
                            post.put("jeepCheeckValue", "" + outer.client.getJeepCheeckValue());
                            post.put("neckCeeckValue", "" + outer.client.getNeckCeeckValue());
                            post.put("capakCheckValue", "" + outer.client.getCapakCheckValue());
                            post.put("note_jeep", "" + outer.client.getNote_jeep());
                            post.put("notes_placket", "" + outer.client.getNotes_placket());
                            post.put("neck_note", "" + outer.client.getNeck_note());
                            post.put("capak_note", "" + outer.client.getCapak_note());
                            post.put("neck_note_check", "" + outer.client.getNeck_note_check());
                            // From here on each key matches the suffix of its getter name. These
                            // are the same keys the second-order intent sends, minus the blanked
                            // price and tax fields there.
                            post.put("alkamer_truser", ""+ outer.client.getAlkamer_truser()); //alkamer_truser
                            post.put("alkadah_truser", ""+ outer.client.getAlkadah_truser()); //alkadah_truser
                            post.put("alfakath_truser", ""+ outer.client.getAlfakath_truser()); //alfakath_truser
                            post.put("alrakpah_truser", ""+ outer.client.getAlrakpah_truser()); //alrakpah_truser
                            post.put("alahjel_truser", ""+ outer.client.getAlahjel_truser()); //alahjel_truser
                            post.put("mouda_kaligei", ""+ outer.client.getMouda_kaligei()); //mouda_kaligei
                            post.put("waseh_under_kahlegi", ""+ outer.client.getWaseh_under_kahlegi()); //waseh_under_kahlegi
                            post.put("kafah_under_kahlegi", ""+ outer.client.getKafah_under_kahlegi()); //kafah_under_kahlegi
                            post.put("sader_kaligei", ""+ outer.client.getSader_kaligei()); //sader_kaligei
                            post.put("waset_under_kalegi", ""+ outer.client.getWaset_under_kalegi()); //waset_under_kalegi
                            post.put("hp_sader_kaligeh", ""+ outer.client.getHp_sader_kaligeh()); //hp_sader_kaligeh
                            post.put("type_kmash", ""+ outer.client.getType_kmash()); //type_kmash
                            post.put("talol_alkom_s", ""+ outer.client.getTalol_alkom_s()); //talol_alkom_s
                            post.put("talol_alkom_k", ""+ outer.client.getTalol_alkom_k()); //talol_alkom_k
                            post.put("kapak_s", ""+ outer.client.getKapak_s()); //kapak_s
                            post.put("kapak_k", ""+ outer.client.getKapak_k()); //kapak_k
                            post.put("mofasal_kalige_s", ""+ outer.client.getMofasal_kalige_s()); //mofasal_kalige_s
                            post.put("mofasal_kalige_k", ""+ outer.client.getMofasal_kalige_k()); //mofasal_kalige_k
                            post.put("tafolTypeUser", ""+ outer.client.getTafolTypeUser()); //tafolTypeUser
                            post.put("sewingtypeValue", ""+ outer.client.getSewingtypeValue()); //sewingtypeValue
                            post.put("idtransactionData", ""+ outer.client.getIdtransactionData()); //idtransactionData
                            post.put("tax", ""+ outer.client.getTax()); //tax
                            post.put("number_tax", ""+ outer.client.getNumber_tax()); //number_tax
                            post.put("total_after_tax", ""+ outer.client.getTotal_after_tax()); //total_after_tax
                            post.put("note_jeep_check_pox", ""+ outer.client.getNote_jeep_check_pox()); //note_jeep_check_pox
                            post.put("note_kome_check_pox", ""+ outer.client.getNote_kome_check_pox()); //note_kome_check_pox
                            post.put("shap_value", ""+ outer.client.getShap_value()); //shap_value
                            post.put("zarar_down_neck_checkValue", ""+ outer.client.getZarar_down_neck_checkValue()); //zarar_down_neck_checkValue
                            post.put("size_sahape", ""+ outer.client.getSize_sahape()); //size_sahape
                            post.put("pocket_descent", ""+ outer.client.getPocket_descent()); //pocket_descent
                            post.put("zarar_down_neck", ""+ outer.client.getZarar_down_neck()); //zarar_down_neck
                            post.put("jeep_kalemValue", ""+ outer.client.getJeep_kalemValue()); //jeep_kalemValue
                            post.put("neck1_value", ""+ outer.client.getNeck1_value()); //neck1_value
                            post.put("neck2_value", ""+ outer.client.getNeck2_value()); //neck2_value
                            post.put("neck3_value", ""+ outer.client.getNeck3_value()); //neck3_value
                            post.put("neck4_value", ""+ outer.client.getNeck4_value()); //neck4_value
                            post.put("neck5_value", ""+ outer.client.getNeck5_value()); //neck5_value
                            post.put("neck6_value", ""+ outer.client.getNeck6_value()); //neck6_value
                            post.put("neck7_value", ""+ outer.client.getNeck7_value()); //neck7_value
                            post.put("neck8_value", ""+ outer.client.getNeck8_value()); //neck8_value
                            post.put("neck9_value", ""+ outer.client.getNeck9_value()); //neck9_value
                            post.put("policemant_hat", ""+ outer.client.getPolicemant_hat()); //policemant_hat
                            post.put("towl_alkapack", ""+ outer.client.getTowl_alkapack()); //towl_alkapack
                            post.put("towl_alyed", ""+ outer.client.getTowl_alyed()); //towl_alyed


                            // The dialog context is taken from the row holder's name text view.
                            // This is the third source of context in this method, besides the
                            // anchor view and the adapter.
                            Context context = ClientsAdapter.ClientViewHolder.getNameText(outer.holder).getContext();
                            AlertDialog.Builder alert = new AlertDialog.Builder(context);
                            // The question embeds the client's name. A null name prints as "null"
                            // through string concatenation.
                            alert.setMessage("  هل تريد حذف العميل " + outer.client.getName() + " ؟ ");
                            // Choosing yes hands both this listener (for client and adapter
                            // access) and the prepared map to DeleteClientConfirmListener. No
                            // deletion happens unless that button is pressed.
                            alert.setPositiveButton("نعم", new DeleteClientConfirmListener(ClientMenuItemListener.this, post));
                            // Choosing no runs DeleteClientCancelListener.
                            alert.setNegativeButton("لا", new DeleteClientCancelListener());
                            alert.show();


                        }
                        return false;


                    // Opens AddClient prefilled with every stored field of this client. The
                    // "statusedit" value "2" is shared with the second-order item, which sets
                    // "second_order_for_client" to tell the two apart.
                    case R.id.menu2: {
                        ClientsAdapter.getContext(adapter).getSharedPreferences("demoTest", 0).getString("demotTestApp", "true");
                        Context context = $anchorView.getContext();
                        Intent intent = new Intent(context, AddClient.class);
                        // Any exception while filling the extras or starting the activity is
                        // caught and discarded. In that case the user sees nothing and the menu
                        // still returns false.
                        try {
                            // Both flags are passed as strings ("2" and "false"), not as int or
                            // boolean extras, so the receiving side must read them as strings.
                            intent.putExtra("statusedit", "2");
                            intent.putExtra("statusPrint", "false");
                            // Every extra below is a String built with "" +, so a null field
                            // arrives as the text "null" and never as a missing extra.
                            intent.putExtra("name", "" + outer.client.getName());
                            intent.putExtra("phone", "" + outer.client.getPhone_number());
                            intent.putExtra("delivery_date", "" + outer.client.getDelivery_date());
                            intent.putExtra("received_date", "" + outer.client.getReceived_date());
                            intent.putExtra("price", "" + outer.client.getPrice());
                            intent.putExtra("price_paid", "" + outer.client.getPrice_paid());
                            intent.putExtra("price_remaining", "" + outer.client.getPrice_remaining());
                            intent.putExtra("length", "" + outer.client.getLength());
                            intent.putExtra("quantity", "" + outer.client.getQuantity());
                            intent.putExtra("status", "" + outer.client.getStatus());
                            intent.putExtra("status_recived", "" + outer.client.getStatus_recived());
                            intent.putExtra("alkutaf", "" + outer.client.getAlkutaf());
                            intent.putExtra("sleeve_length", "" + outer.client.getSleeve_length());
                            intent.putExtra("wasaeat_alsadr", "" + outer.client.getWasaeat_alsadr());
                            intent.putExtra("neck", "" + outer.client.getNeck());
                            intent.putExtra("wasae_alyad", "" + outer.client.getWasae_alyad());
                            intent.putExtra("cupcake_length", "" + outer.client.getCupcake_length());
                            intent.putExtra("notes", "" + outer.client.getNotes());
                            intent.putExtra("kot_lenth", "" + outer.client.getKot_lenth());
                            intent.putExtra("kot_kative", "" + outer.client.getKot_kative());
                            intent.putExtra("kot_lenth_kom", "" + outer.client.getKot_lenth_kom());
                            intent.putExtra("kot_waset_alsader", "" + outer.client.getKot_waset_alsader());
                            intent.putExtra("kot_belly", "" + outer.client.getKot_belly());
                            intent.putExtra("kot_waseaalyed", "" + outer.client.getKot_waseaalyed());
                            intent.putExtra("kot_wast_alyed", "" + outer.client.getKot_wast_alyed());
                            intent.putExtra("kot_note", "" + outer.client.getKot_note());
                            intent.putExtra("note_pantes", "" + outer.client.getNote_pantes());
                            intent.putExtra("pants_lenth", "" + outer.client.getPants_lenth());
                            // Unlike the delete map, this user id comes from the client object
                            // itself.
                            intent.putExtra("userId", "" + outer.client.getUserId());
                            intent.putExtra("number_bage", "" + outer.client.getNumber_bage());
                            intent.putExtra("number_katalog", "" + outer.client.getNumber_katalog());
                            // The "position" extra carries the adapter's apiKey.
                            intent.putExtra("position", "" + ClientsAdapter.getApiKey(adapter));
                            // The id is stringified here, unlike the raw id value placed in the
                            // delete map.
                            intent.putExtra("id", "" + outer.client.getId());
                            intent.putExtra("valueplaket", "" + outer.client.getValueplaket());
                            intent.putExtra("valuejeep", "" + outer.client.getValuejeep());
                            intent.putExtra("neckValue", "" + outer.client.getNeckValue());
                            intent.putExtra("capakValue", "" + outer.client.getCapakValue());
                            intent.putExtra("typeTafsolThope", "" + outer.client.getTypeTafsolThope());
                            intent.putExtra("jeepCheeckValue", "" + outer.client.getJeepCheeckValue());
                            intent.putExtra("neckCeeckValue", "" + outer.client.getNeckCeeckValue());
                            intent.putExtra("capakCheckValue", "" + outer.client.getCapakCheckValue());
                            intent.putExtra("note_jeep", "" + outer.client.getNote_jeep());
                            intent.putExtra("notes_placket", "" + outer.client.getNotes_placket());
                            intent.putExtra("neck_note", "" + outer.client.getNeck_note());
                            intent.putExtra("capak_note", "" + outer.client.getCapak_note());
                            intent.putExtra("neck_note_check", "" + outer.client.getNeck_note_check());
                            intent.putExtra("alkamer_truser", "" + outer.client.getAlkamer_truser());
                            intent.putExtra("alkadah_truser", "" + outer.client.getAlkadah_truser());
                            intent.putExtra("alfakath_truser", "" + outer.client.getAlfakath_truser());
                            intent.putExtra("alrakpah_truser", "" + outer.client.getAlrakpah_truser());
                            intent.putExtra("alahjel_truser", "" + outer.client.getAlahjel_truser());
                            intent.putExtra("mouda_kaligei", "" + outer.client.getMouda_kaligei());
                            intent.putExtra("waseh_under_kahlegi", "" + outer.client.getWaseh_under_kahlegi());
                            intent.putExtra("kafah_under_kahlegi", "" + outer.client.getKafah_under_kahlegi());
                            intent.putExtra("sader_kaligei", "" + outer.client.getSader_kaligei());
                            intent.putExtra("waset_under_kalegi", "" + outer.client.getWaset_under_kalegi());
                            intent.putExtra("hp_sader_kaligeh", "" + outer.client.getHp_sader_kaligeh());
                            intent.putExtra("type_kmash", "" + outer.client.getType_kmash());
                            intent.putExtra("talol_alkom_s", "" + outer.client.getTalol_alkom_s());
                            intent.putExtra("talol_alkom_k", "" + outer.client.getTalol_alkom_k());
                            intent.putExtra("kapak_s", "" + outer.client.getKapak_s());
                            intent.putExtra("kapak_k", "" + outer.client.getKapak_k());
                            intent.putExtra("mofasal_kalige_s", "" + outer.client.getMofasal_kalige_s());
                            intent.putExtra("mofasal_kalige_k", "" + outer.client.getMofasal_kalige_k());
                            intent.putExtra("tafolTypeUser", "" + outer.client.getTafolTypeUser());
                            intent.putExtra("sewingtypeValue", "" + outer.client.getSewingtypeValue());
                            intent.putExtra("idtransactionData", "" + outer.client.getIdtransactionData());
                            intent.putExtra("tax", "" + outer.client.getTax());
                            intent.putExtra("number_tax", "" + outer.client.getNumber_tax());
                            intent.putExtra("total_after_tax", "" + outer.client.getTotal_after_tax());
                            intent.putExtra("note_jeep_check_pox", "" + outer.client.getNote_jeep_check_pox());
                            intent.putExtra("note_kome_check_pox", "" + outer.client.getNote_kome_check_pox());
                            intent.putExtra("shap_value", "" + outer.client.getShap_value());
                            intent.putExtra("zarar_down_neck_checkValue", "" + outer.client.getZarar_down_neck_checkValue());
                            intent.putExtra("size_sahape", "" + outer.client.getSize_sahape());
                            intent.putExtra("pocket_descent", "" + outer.client.getPocket_descent());
                            intent.putExtra("zarar_down_neck", "" + outer.client.getZarar_down_neck());
                            intent.putExtra("jeep_kalemValue", "" + outer.client.getJeep_kalemValue());
                            intent.putExtra("neck1_value", "" + outer.client.getNeck1_value());
                            intent.putExtra("neck2_value", "" + outer.client.getNeck2_value());
                            intent.putExtra("neck3_value", "" + outer.client.getNeck3_value());
                            intent.putExtra("neck4_value", "" + outer.client.getNeck4_value());
                            intent.putExtra("neck5_value", "" + outer.client.getNeck5_value());
                            intent.putExtra("neck6_value", "" + outer.client.getNeck6_value());
                            intent.putExtra("neck7_value", "" + outer.client.getNeck7_value());
                            intent.putExtra("neck8_value", "" + outer.client.getNeck8_value());
                            intent.putExtra("neck9_value", "" + outer.client.getNeck9_value());
                            intent.putExtra("policemant_hat", "" + outer.client.getPolicemant_hat());
                            intent.putExtra("towl_alkapack", "" + outer.client.getTowl_alkapack());
                            intent.putExtra("towl_alyed", "" + outer.client.getTowl_alyed());
                            // These seven extras (address, towl_alkapack_thope, worker1, worker2,
                            // test1 to test3) are sent only by the edit item. The second-order
                            // intent does not include them.
                            intent.putExtra("addressClient", "" + outer.client.getAddressClient());
                            intent.putExtra("towl_alkapack_thope", "" + outer.client.getTowl_alkapack_thope());
                            intent.putExtra("worker1", "" + outer.client.getWorker1());
                            intent.putExtra("worker2", "" + outer.client.getWorker2());
                            intent.putExtra("test1", "" + outer.client.getTest1());
                            intent.putExtra("test2", "" + outer.client.getTest2());
                            intent.putExtra("test3", "" + outer.client.getTest3());
                            ClientsAdapter.getContext(adapter).startActivity(intent);
                        } catch (Exception ex) {
                            ex.toString();
                        }
                        return false;
                    }


                    // Delivery confirmation. An already delivered client gets a toast; otherwise a
                    // custom dialog offers to deliver, cancel, or first collect the remaining
                    // price.
                    case R.id.recived:
                            // Exact match on "1" marks the work as already delivered. Any other
                            // value, for example "0" or "", opens the dialog instead.
                            if ((outer.client.getStatus_recived().equals("1"))) {
                                Toast.makeText(ClientsAdapter.getContext(adapter), "لقد تم تسليم العمل للعميل ( " + outer.client.getName() + " ) مسبقاً", Toast.LENGTH_LONG).show();
                            } else {
                                // A plain Dialog with no title bar that can be dismissed with back
                                // or an outside tap. Its content comes from the
                                // recive_maqas_dialog layout.
                                Context context = ClientsAdapter.getContext(adapter);
                                Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.recive_maqas_dialog);
                                TextView messageMaqas = dialog.findViewById(R.id.mesage_for_recive_maqas);
                                TextView recivePrice = dialog.findViewById(R.id.recive_price_dialog);
                                Button save = dialog.findViewById(R.id.save_recive_);
                                Button cancel = dialog.findViewById(R.id.cancel_revice);
                                // adapter.loading is shared adapter state. It is reset here on every
                                // open, so a value left by an earlier dialog never decides this
                                // one.
                                adapter.loading = false;
                                // nothing left to pay: hide the "receive remaining price" option
                                if (((outer.client.getPrice_remaining().equals("0.0") || outer.client.getPrice_remaining().equals(""))) || outer.client.getPrice_remaining().equals("0")) {
                                    // Exact string match only. "0", "0.0" and "" count as nothing
                                    // left, but "0.00" or " 0" still show the collect-price button
                                    // and use the message with the extra clause.
                                    recivePrice.setVisibility(View.GONE);
                                    adapter.loading = true;
                                }

                                String messagePrice;
                                // The same text shown in the message is also given to
                                // MenuDeliveryClickListener, so both use one snapshot of the
                                // remaining price.
                                messagePrice = "" + outer.client.getPrice_remaining();
                                // The loading flag set just above picks the message. The else text
                                // adds that the work is delivered without collecting the rest of
                                // the amount.
                                if (adapter.loading) {
                                    messageMaqas.setText("المبلغ المتبقي لدى " + outer.client.getName() + " هو ( " + messagePrice + " ) هل انت متأكد من تسليم العمل للعميل ؟      ");
                                } else {
                                    messageMaqas.setText("المبلغ المتبقي لدى " + outer.client.getName() + " هو ( " + messagePrice + " ) هل انت متأكد من تسليم العمل للعميل بدون توصيل باقي المبلغ ؟        ");
                                }
                                // The listeners are attached right after show(). This is still
                                // before any user tap can be handled, because both run on the main
                                // thread.
                                dialog.show();
                                // Cancel only receives the dialog.
                                cancel.setOnClickListener(new ReceiveDialogCancelListener(dialog));
                                // Saving gets this listener, the dialog and the remaining-price
                                // text.
                                save.setOnClickListener(new MenuDeliveryClickListener(ClientMenuItemListener.this, dialog, messagePrice));
                                // The collect-price button gets this listener and the dialog, so
                                // it can act on the same client and close this dialog.
                                recivePrice.setOnClickListener(new ShowPriceDialogListener(ClientMenuItemListener.this, dialog));
                            }
                        return false;


                    // Opens the payment dialog. It shows price, name, paid amount and remaining
                    // amount, plus a ticket area filled with shop details. Payments are entered in
                    // price_paid_dialog and saved through SavePaymentClickListener.
                    case R.id.reaming_amont:
                        try {
                            Context context = ClientsAdapter.getContext(adapter);
                            Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.price_remaining_activity);
                            // free plan: block screenshots of the paid feature
                            if (ClientsAdapter.getAdManager(adapter).getAccountType() <= 1) {
                                // FLAG_SECURE blocks screenshots and screen recording of this
                                // window for account types 0 and 1 and below.
                                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                                Toast.makeText(ClientsAdapter.getContext(adapter), "هذه الميزة مدفوعة ، تسطتيع الاشتراك في التطبيق للحصول على هذه الميزة", Toast.LENGTH_SHORT).show();
                            }


                            EditText price_dialog = dialog.findViewById(R.id.price_dialog);
                            EditText total_price_after_tax = dialog.findViewById(R.id.total_price_after_tax);
                            LinearLayout total_price_after_tax_layout = dialog.findViewById(R.id.total_price_after_tax_layout);
                            EditText name_client_dialog = dialog.findViewById(R.id.name_client_dialog);
                            EditText price_remaining_dialog = dialog.findViewById(R.id.price_remaining_dialog);
                            final EditText price_padi_dialog_first = dialog.findViewById(R.id.price_padi_dialog_first);
                            final EditText price_paid_dialog = dialog.findViewById(R.id.price_paid_dialog);
                            final ProgressBar prgress_par_price_dialgo = dialog.findViewById(R.id.prgress_par_price_dialgo);
                            Button recive_price = dialog.findViewById(R.id.recive_price);
                            Button cancelDialog = dialog.findViewById(R.id.cancel_save);
                            TextInputLayout pricePad = dialog.findViewById(R.id.price_pad_textInput_layout);
                            ImageView barCode = dialog.findViewById(R.id.bar_code);


                            if (ClientsAdapter.getAdManager(adapter).getAccountType() <= 1) {
                                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                Toast.makeText(ClientsAdapter.getContext(adapter), "هذه الميزة مدفوعة ، تسطتيع الاشتراك في التطبيق للحصول على هذه الميزة", Toast.LENGTH_SHORT).show();
                            }

                            final Button print_paid_customer = dialog.findViewById(R.id.print_paid_customer);

                            final ImageView image_customer_print_paid = dialog.findViewById(R.id.image_customer_print_paid);
                            final TextView shope_name_paid = dialog.findViewById(R.id.shope_name_paid);
                            final TextView shope_phone_number_print = dialog.findViewById(R.id.shope_phone_number_print);
                            final TextView number_tax_paid_print = dialog.findViewById(R.id.number_tax_paid_print);
                            final TextView id_client_print_paid = dialog.findViewById(R.id.id_client_print_paid);
                            final TextView adrees_shope_paid = dialog.findViewById(R.id.adrees_shope_paid);
                            final LinearLayout tax_Linear1 = dialog.findViewById(R.id.tax_linear_print);

                            // Both adapter fields are set to the same ticket_print view. Each time
                            // a payment or invoice dialog opens, it replaces whatever an earlier
                            // dialog left there, so the adapter refers to the most recently opened
                            // ticket.
                            adapter.capture_Layout = dialog.findViewById(R.id.ticket_print);
                            adapter.scrollView = dialog.findViewById(R.id.ticket_print);
                            // Shop name and phone default to "" while the image and address
                            // default to null. This matters below: a null image selects the app
                            // logo, and a null address prints as "null".
                            SharedPreferences sharedPreferences = ClientsAdapter.getContext(adapter).getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                            String shopNamePrint = sharedPreferences.getString("user_name", "");
                            String shopPhonePrint = sharedPreferences.getString("phone", "");
                            String imageUser = sharedPreferences.getString("imageUser", null);
                            String adress = sharedPreferences.getString("adrees_shope", null);


                            String textidclient = "" + shopNamePrint;
                            if (textidclient != null) {
                                if (textidclient.trim().equals("")) {

                                }
                            }
                            String shopNumber_tax = "" + outer.client.getNumber_tax();
                            if (shopNumber_tax != null) {
                                if (shopNumber_tax.trim().equals("")) {

                                }
                            }
                            String shopreceived_date = "" + outer.client.getReceived_date();
                            if (shopreceived_date != null) {
                                if (shopreceived_date.trim().equals("")) {

                                }
                            }
                            String shoptotal_after_tax = "" + outer.client.getTotal_after_tax();
                            if (shoptotal_after_tax != null) {
                                if (shoptotal_after_tax.trim().equals("")) {

                                }
                            }
                            String shoptax = "" + outer.client.getTax();
                            if (shoptax != null) {
                                if (shoptax.trim().equals("")) {

                                }
                            }
                            // A null image path uses the bundled logo. An exception thrown
                            // synchronously by Picasso, such as its rejection of an empty path,
                            // also lands on the logo. Failures during the later asynchronous load
                            // are not caught by this try.
                            if (imageUser != null) {
                                try {
                                    Picasso.get()
                                            .load(imageUser)
                                            .into(image_customer_print_paid);
                                } catch (Exception ex) {
                                    image_customer_print_paid.setImageResource(R.drawable.logo_app);
                                }

                            } else {
                                image_customer_print_paid.setImageResource(R.drawable.logo_app);
                            }
                            shope_name_paid.setText("" + shopNamePrint);
                            shope_phone_number_print.setText("" + shopPhonePrint);
                            number_tax_paid_print.setText("" + outer.client.getNumber_tax());
                            // Sets the same phone text a second time, so the result equals the
                            // single assignment above.
                            shope_phone_number_print.setText("" + shopPhonePrint);
                            id_client_print_paid.setText("" + outer.client.getId());
                            // With no saved address, the string concatenation prints the literal
                            // "null".
                            adrees_shope_paid.setText("" + adress);
                            // The print button gets the price input layout, the button itself and
                            // the name field, along with this listener.
                            print_paid_customer.setOnClickListener(new SaveInfoClickListener(ClientMenuItemListener.this, pricePad, print_paid_customer, name_client_dialog));

                            String remaingPrice;
                            // Always non-null, because of the "" + prefix. A null remaining price
                            // becomes "null" here and is shown as such.
                            remaingPrice = "" + outer.client.getPrice_remaining();
                            price_dialog.setText("" + outer.client.getPrice());
                            name_client_dialog.setText("" + outer.client.getName());
                            // This is read from the default preferences, not from "userInfo". The
                            // default is "false" when the key is absent.
                            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(ClientsAdapter.getContext(adapter));
                            String statusTax = shared.getString("statusTax", "false");

                            // Only the exact text "false" hides the tax rows. For example "true",
                            // "1" or "False" all show the total after tax.
                            if (!"false".equals(statusTax)) {
                                try {
                                    total_price_after_tax.setText("" + outer.client.getTotal_after_tax());
                                } catch (Exception ex) {
                                    ex.toString();
                                }

                            } else {

                                // Both the editable total row and the tax row on the printed
                                // ticket are hidden together.
                                total_price_after_tax_layout.setVisibility(View.GONE);
                                tax_Linear1.setVisibility(View.GONE);
                            }


                            if (remaingPrice.equals("")) {
                                price_remaining_dialog.setText(remaingPrice);

                            } else {
                                price_remaining_dialog.setText("" + outer.client.getPrice_remaining());
                            }

                            // Shows the amount already paid, separately from price_paid_dialog,
                            // which is where a new payment is typed.
                            price_padi_dialog_first.setText("" + outer.client.getPrice_paid());
                            try {
                                // Only price_paid_dialog is watched. The total, remaining,
                                // first-paid and price fields are handed to the watcher but do not
                                // trigger it.
                                price_paid_dialog.addTextChangedListener(new RemainingPriceWatcher(ClientMenuItemListener.this, total_price_after_tax, price_paid_dialog, price_remaining_dialog, price_padi_dialog_first, price_dialog));
                            } catch (Exception ex) {
                                ex.toString();
                            }


                            // Saving gets the typed amount, the progress bar, the dialog, and the
                            // remaining and already-paid fields.
                            recive_price.setOnClickListener(new SavePaymentClickListener(ClientMenuItemListener.this, price_paid_dialog, prgress_par_price_dialgo, dialog, price_remaining_dialog, price_padi_dialog_first));
                            dialog.show();
                            // Cancel also receives the paid input along with the dialog.
                            cancelDialog.setOnClickListener(new CancelDialogListener(dialog, price_paid_dialog));

                        } catch (Exception ex) {
                            // Any exception while building the dialog is swallowed. Because show()
                            // sits inside the same try, a failure before it means no dialog
                            // appears at all.
                            ex.toString();
                        }
                        return false;

                    // Opens a single-choice dialog for changing the client's status. Yes runs
                    // DeliveryItemListener; no simply closes the dialog, since its listener is
                    // null.
                    case R.id.move_customer_to_newstatus:


                        String[] elements = null;
                        // Owner id "2" gets the user choice list. Every other owner id, including
                        // "3", gets the tailor list.
                        if (!outer.ownerId.equals("2")) {
                            elements = ClientsAdapter.getContext(adapter).getResources().getStringArray(R.array.dialog_single_choice_array_tailor);
                        }else {
                            elements = ClientsAdapter.getContext(adapter).getResources().getStringArray(R.array.dialog_single_choice_array_user);

                        }

                        String status = outer.client.getStatus();
                        // Seeds the adapter's selected id with the current status before the
                        // dialog opens and StatusChoiceListener is created.
                        ClientsAdapter.setSelectedId(adapter, outer.client.getStatus());
                        if (outer.ownerId.equals("3")) {
                        }
                        // The status string is used directly as the pre-checked index. Status "2"
                        // checks the third entry. A non-numeric or null status throws here,
                        // outside any try, so the exception leaves this method.
                        int selected = Integer.parseInt(status);
                        AlertDialog alertDialog = new AlertDialog.Builder(ClientsAdapter.getContext(adapter))
                                .setTitle("تحديث حالة مقاس العميل          ")
                                .setSingleChoiceItems(elements, selected, new StatusChoiceListener(ClientMenuItemListener.this))

                                .setPositiveButton("نعم", new DeliveryItemListener(ClientMenuItemListener.this))
                                .setNegativeButton("الغاء", null)
                                .show();
                        return false;



                    // Builds the same payment layout as the remaining-amount item, but fills extra
                    // ticket fields: quantity, delivery date, fabric type and client address. The
                    // payment, save and cancel wiring below matches that item.
                    case R.id.print_invoice_client_test:
                        try {
                            Context context = ClientsAdapter.getContext(adapter);
                            Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.price_remaining_activity);


                            EditText price_dialog = dialog.findViewById(R.id.price_dialog);
                            EditText total_price_after_tax = dialog.findViewById(R.id.total_price_after_tax);
                            LinearLayout total_price_after_tax_layout = dialog.findViewById(R.id.total_price_after_tax_layout);
                            EditText name_client_dialog = dialog.findViewById(R.id.name_client_dialog);
                            EditText price_remaining_dialog = dialog.findViewById(R.id.price_remaining_dialog);
                            final EditText price_padi_dialog_first = dialog.findViewById(R.id.price_padi_dialog_first);
                            final EditText price_paid_dialog = dialog.findViewById(R.id.price_paid_dialog);
                            final ProgressBar prgress_par_price_dialgo = dialog.findViewById(R.id.prgress_par_price_dialgo);
                            Button recive_price = dialog.findViewById(R.id.recive_price);
                            Button cancelDialog = dialog.findViewById(R.id.cancel_save);
                            TextInputLayout pricePad = dialog.findViewById(R.id.price_pad_textInput_layout);

                            ImageView barCode = dialog.findViewById(R.id.bar_code);


                            // free plan: block screenshots of the paid feature
                            if (ClientsAdapter.getAdManager(adapter).getAccountType() <= 1) {
                                // Account types 0 and 1 and below get FLAG_SECURE and the
                                // paid-feature toast once, before the ticket is filled.
                                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                Toast.makeText(ClientsAdapter.getContext(adapter), "هذه الميزة مدفوعة ، تسطتيع الاشتراك في التطبيق للحصول على هذه الميزة", Toast.LENGTH_SHORT).show();
                            }

                            final Button print_paid_customer = dialog.findViewById(R.id.print_paid_customer);

                            final ImageView image_customer_print_paid = dialog.findViewById(R.id.image_customer_print_paid);
                            final TextView shope_name_paid = dialog.findViewById(R.id.shope_name_paid);
                            final TextView shope_phone_number_print = dialog.findViewById(R.id.shope_phone_number_print);
                            final TextView number_tax_paid_print = dialog.findViewById(R.id.number_tax_paid_print);
                            final TextView id_client_print_paid = dialog.findViewById(R.id.id_client_print_paid);
                            final LinearLayout tax_Linear1 = dialog.findViewById(R.id.tax_linear_print);
                            final LinearLayout adress_client_layout = dialog.findViewById(R.id.adress_client_layout_print);
                            final TextView adrees_shope_paid = dialog.findViewById(R.id.adrees_shope_paid);
                            final TextView quantity_print = dialog.findViewById(R.id.quantity_print);
                            final TextView day_get_maqas = dialog.findViewById(R.id.day_get_maqas);
                            final EditText type_tafsole = dialog.findViewById(R.id.type_tafsole);
                            final EditText adress_client_print = dialog.findViewById(R.id.adress_client_print);

                            // "+20" is compared exactly. A missing country (null) or any other
                            // code hides the client address row.
                            SharedPreferences saCountry = ClientsAdapter.getContext(adapter).getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                            String adrees_shop = saCountry.getString("adrees_shope", null);
                            String country = saCountry.getString("country", null);
                            // client address is only shown for Egypt
                            if ("+20".equals(country)) {
                                adress_client_layout.setVisibility(View.VISIBLE);
                            } else {
                                adress_client_layout.setVisibility(View.GONE);
                            }

                            // As in the payment item, both adapter fields point at this dialog's
                            // ticket view and replace the previous dialog's view.
                            adapter.capture_Layout = dialog.findViewById(R.id.ticket_print);
                            adapter.scrollView = dialog.findViewById(R.id.ticket_print);
                            SharedPreferences sharedPreferences = ClientsAdapter.getContext(adapter).getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                            String shopNamePrint = sharedPreferences.getString("user_name", "");
                            String shopPhonePrint = sharedPreferences.getString("phone", "");
                            String imageUser = sharedPreferences.getString("imageUser", null);
                            String adress = sharedPreferences.getString("adrees_shope", null);


                            String textidclient = "" + shopNamePrint;
                            if (textidclient != null) {
                                if (textidclient.trim().equals("")) {

                                }
                            }
                            String shopNumber_tax = "" + outer.client.getNumber_tax();
                            if (shopNumber_tax != null) {
                                if (shopNumber_tax.trim().equals("")) {

                                }
                            }
                            String shopreceived_date = "" + outer.client.getReceived_date();
                            if (shopreceived_date != null) {
                                if (shopreceived_date.trim().equals("")) {

                                }
                            }
                            String shoptotal_after_tax = "" + outer.client.getTotal_after_tax();
                            if (shoptotal_after_tax != null) {
                                if (shoptotal_after_tax.trim().equals("")) {

                                }
                            }
                            String shoptax = "" + outer.client.getTax();
                            if (shoptax != null) {
                                if (shoptax.trim().equals("")) {

                                }
                            }
                            // Null image path, or a synchronous Picasso exception, falls back to
                            // the bundled logo.
                            if (imageUser != null) {
                                try {
                                    Picasso.get()
                                            .load(imageUser)
                                            .into(image_customer_print_paid);
                                } catch (Exception ex) {
                                    image_customer_print_paid.setImageResource(R.drawable.logo_app);
                                }

                            } else {
                                image_customer_print_paid.setImageResource(R.drawable.logo_app);
                            }
                            shope_name_paid.setText("" + shopNamePrint);
                            shope_phone_number_print.setText("" + shopPhonePrint);
                            number_tax_paid_print.setText("" + outer.client.getNumber_tax());
                            shope_phone_number_print.setText("" + shopPhonePrint);
                            id_client_print_paid.setText("" + outer.client.getId());
                            adrees_shope_paid.setText("" + adress);
                            // These four fields appear only on this invoice view. A null value
                            // prints as "null".
                            quantity_print.setText("" + outer.client.getQuantity());
                            day_get_maqas.setText("" + outer.client.getDelivery_date());
                            type_tafsole.setText("" + outer.client.getType_kmash());
                            adress_client_print.setText("" + outer.client.getAddressClient());
                            print_paid_customer.setOnClickListener(new SaveInfoClickListener(ClientMenuItemListener.this, pricePad, print_paid_customer, name_client_dialog));

                            String remaingPrice;
                            remaingPrice = "" + outer.client.getPrice_remaining();
                            price_dialog.setText("" + outer.client.getPrice());
                            name_client_dialog.setText("" + outer.client.getName());
                            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(ClientsAdapter.getContext(adapter));
                            String statusTax = shared.getString("statusTax", "false");

                            // Only the exact value "false", or a missing key, hides the tax rows.
                            if (!"false".equals(statusTax)) {
                                try {
                                    total_price_after_tax.setText("" + outer.client.getTotal_after_tax());
                                } catch (Exception ex) {
                                    ex.toString();
                                }

                            } else {

                                total_price_after_tax_layout.setVisibility(View.GONE);
                                tax_Linear1.setVisibility(View.GONE);
                            }


                            if (remaingPrice.equals("")) {
                                price_remaining_dialog.setText(remaingPrice);

                            } else {
                                price_remaining_dialog.setText("" + outer.client.getPrice_remaining());
                            }

                            price_padi_dialog_first.setText("" + outer.client.getPrice_paid());
                            try {
                                // As in the payment item, only edits to price_paid_dialog reach
                                // the watcher.
                                price_paid_dialog.addTextChangedListener(new RemainingPriceWatcher(ClientMenuItemListener.this, total_price_after_tax, price_paid_dialog, price_remaining_dialog, price_padi_dialog_first, price_dialog));
                            } catch (Exception ex) {
                                ex.toString();
                            }


                            // Same save, show and cancel order as the remaining-amount item.
                            recive_price.setOnClickListener(new SavePaymentClickListener(ClientMenuItemListener.this, price_paid_dialog, prgress_par_price_dialgo, dialog, price_remaining_dialog, price_padi_dialog_first));
                            dialog.show();
                            cancelDialog.setOnClickListener(new CancelDialogListener(dialog, price_paid_dialog));

                        } catch (Exception ex) {
                            ex.toString();
                        }
                        return false;

                    // Second order for client
                    case R.id.second_order_for_client:

                        // Same key as the delete gate, but here the value "true", which is also
                        // the default when the key is missing, blocks the action. Only a stored
                        // value other than "true" opens AddClient.
                        SharedPreferences sharedPreferencesDemoTest2 = ClientsAdapter.getContext(adapter).getSharedPreferences("demoTest", 0);
                        String demoTest2 = sharedPreferencesDemoTest2.getString("demotTestApp", "true");
                        if (demoTest2.equals("true")) {

                            // Same warning style as the delete gate. The confirm callback takes no
                            // action and cancel dismisses the dialog.
                            new SweetAlertDialog(ClientsAdapter.getContext(adapter), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("الحساب غير مفعل!")
                                    .setContentText("لإضافة قياس جديد للعميل ، قم بتفعيل التطبيق عن طريق التواصل مع مركز ادارة التطبيق. ")
                                    .setConfirmText("موافق")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {

                                        }
                                    })
                                    .setCancelButton("الغاء", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismissWithAnimation();
                                        }
                                    })
                                    .show();
                        } else {

                            // Prepares AddClient for a new measurement of an existing client. Body
                            // measurements and options are copied, while order-specific values
                            // (delivery date, price, paid, quantity, tax, total after tax) are
                            // sent empty.
                            Context context = $anchorView.getContext();
                            Intent intent = new Intent(context, AddClient.class);
                            try {

                                // Today's date from the device's default time zone. MONTH is
                                // zero-based, hence the + 1 below.
                                final Calendar c = Calendar.getInstance();
                                int year = c.get(Calendar.YEAR);
                                int month = c.get(Calendar.MONTH);
                                int day = c.get(Calendar.DAY_OF_MONTH);
                                intent.putExtra("statusedit", "2");
                                intent.putExtra("statusPrint", "false");
                                // The extra that distinguishes this flow from the edit item, which
                                // otherwise sends the same "statusedit" value.
                                intent.putExtra("second_order_for_client", "true");
                                intent.putExtra("name", "" + outer.client.getName());
                                intent.putExtra("phone", "" + outer.client.getPhone_number());
                                intent.putExtra("delivery_date", "");
                                // No zero padding. For example, the fifth day of the third month
                                // ends in "-3-5", not "-03-05".
                                intent.putExtra("received_date", "" + (year + "-" + (month + 1) + "-" + day));
                                intent.putExtra("price", "");
                                intent.putExtra("price_paid", "");
                                // Unlike price and paid, the remaining amount of the previous
                                // order is carried over.
                                intent.putExtra("price_remaining", "" + outer.client.getPrice_remaining());
                                intent.putExtra("length", "" + outer.client.getLength());
                                intent.putExtra("quantity", "");
                                intent.putExtra("alkutaf", "" + outer.client.getAlkutaf());
                                intent.putExtra("sleeve_length", "" + outer.client.getSleeve_length());
                                intent.putExtra("wasaeat_alsadr", "" + outer.client.getWasaeat_alsadr());
                                intent.putExtra("neck", "" + outer.client.getNeck());
                                intent.putExtra("wasae_alyad", "" + outer.client.getWasae_alyad());
                                intent.putExtra("cupcake_length", "" + outer.client.getCupcake_length());
                                intent.putExtra("notes", "" + outer.client.getNotes());
                                intent.putExtra("kot_lenth", "" + outer.client.getKot_lenth());
                                intent.putExtra("kot_kative", "" + outer.client.getKot_kative());
                                intent.putExtra("kot_lenth_kom", "" + outer.client.getKot_lenth_kom());
                                intent.putExtra("kot_waset_alsader", "" + outer.client.getKot_waset_alsader());
                                intent.putExtra("kot_belly", "" + outer.client.getKot_belly());
                                intent.putExtra("kot_waseaalyed", "" + outer.client.getKot_waseaalyed());
                                intent.putExtra("kot_wast_alyed", "" + outer.client.getKot_wast_alyed());
                                intent.putExtra("kot_note", "" + outer.client.getKot_note());
                                intent.putExtra("note_pantes", "" + outer.client.getNote_pantes());
                                intent.putExtra("pants_lenth", "" + outer.client.getPants_lenth());
                                intent.putExtra("userId", "" + outer.client.getUserId());
                                intent.putExtra("number_bage", "" + outer.client.getNumber_bage());
                                intent.putExtra("number_katalog", "" + outer.client.getNumber_katalog());
                                intent.putExtra("position", "" + ClientsAdapter.getApiKey(adapter));
                                intent.putExtra("id", "" + outer.client.getId());
                                intent.putExtra("valueplaket", "" + outer.client.getValueplaket());
                                intent.putExtra("valuejeep", "" + outer.client.getValuejeep());
                                intent.putExtra("neckValue", "" + outer.client.getNeckValue());
                                intent.putExtra("capakValue", "" + outer.client.getCapakValue());
                                intent.putExtra("typeTafsolThope", "" + outer.client.getTypeTafsolThope());
                                intent.putExtra("jeepCheeckValue", "" + outer.client.getJeepCheeckValue());
                                intent.putExtra("neckCeeckValue", "" + outer.client.getNeckCeeckValue());
                                intent.putExtra("capakCheckValue", "" + outer.client.getCapakCheckValue());
                                intent.putExtra("note_jeep", "" + outer.client.getNote_jeep());
                                intent.putExtra("notes_placket", "" + outer.client.getNotes_placket());
                                intent.putExtra("neck_note", "" + outer.client.getNeck_note());
                                // The only extra here without the "" + prefix, so a null note is
                                // put as a null String instead of the text "null".
                                intent.putExtra("capak_note", outer.client.getCapak_note());
                                intent.putExtra("neck_note_check", "" + outer.client.getNeck_note_check());
                                intent.putExtra("alkamer_truser", "" + outer.client.getAlkamer_truser()); //alkamer_truser
                                intent.putExtra("alkadah_truser", "" + outer.client.getAlkadah_truser()); //alkadah_truser
                                intent.putExtra("alfakath_truser", "" + outer.client.getAlfakath_truser()); //alfakath_truser
                                intent.putExtra("alrakpah_truser", "" + outer.client.getAlrakpah_truser()); //alrakpah_truser
                                intent.putExtra("alahjel_truser", "" + outer.client.getAlahjel_truser()); //alahjel_truser
                                intent.putExtra("mouda_kaligei", "" + outer.client.getMouda_kaligei()); //mouda_kaligei
                                intent.putExtra("waseh_under_kahlegi", "" + outer.client.getWaseh_under_kahlegi()); //waseh_under_kahlegi
                                intent.putExtra("kafah_under_kahlegi", "" + outer.client.getKafah_under_kahlegi()); //kafah_under_kahlegi
                                intent.putExtra("sader_kaligei", "" + outer.client.getSader_kaligei()); //sader_kaligei
                                intent.putExtra("waset_under_kalegi", "" + outer.client.getWaset_under_kalegi()); //waset_under_kalegi
                                intent.putExtra("hp_sader_kaligeh", "" + outer.client.getHp_sader_kaligeh()); //hp_sader_kaligeh
                                intent.putExtra("type_kmash", "" + outer.client.getType_kmash()); //type_kmash
                                intent.putExtra("talol_alkom_s", "" + outer.client.getTalol_alkom_s()); //talol_alkom_s
                                intent.putExtra("talol_alkom_k", "" + outer.client.getTalol_alkom_k()); //talol_alkom_k
                                intent.putExtra("kapak_s", "" + outer.client.getKapak_s()); //kapak_s
                                intent.putExtra("kapak_k", "" + outer.client.getKapak_k()); //kapak_k
                                intent.putExtra("mofasal_kalige_s", "" + outer.client.getMofasal_kalige_s()); //mofasal_kalige_s
                                intent.putExtra("mofasal_kalige_k", "" + outer.client.getMofasal_kalige_k()); //mofasal_kalige_k
                                intent.putExtra("tafolTypeUser", "" + outer.client.getTafolTypeUser()); //tafolTypeUser
                                intent.putExtra("sewingtypeValue", "" + outer.client.getSewingtypeValue()); //sewingtypeValue
                                intent.putExtra("idtransactionData", "" + outer.client.getIdtransactionData()); //idtransactionData
                                // Tax and the total after tax are blanked, while the tax number is
                                // still copied.
                                intent.putExtra("tax", ""); //tax
                                intent.putExtra("number_tax", "" + outer.client.getNumber_tax()); //number_tax
                                intent.putExtra("total_after_tax", ""); //total_after_tax
                                intent.putExtra("note_jeep_check_pox", "" + outer.client.getNote_jeep_check_pox()); //note_jeep_check_pox
                                intent.putExtra("note_kome_check_pox", "" + outer.client.getNote_kome_check_pox()); //note_kome_check_pox
                                intent.putExtra("shap_value", "" + outer.client.getShap_value()); //shap_value
                                intent.putExtra("zarar_down_neck_checkValue", "" + outer.client.getZarar_down_neck_checkValue()); //zarar_down_neck_checkValue
                                intent.putExtra("size_sahape", "" + outer.client.getSize_sahape()); //size_sahape
                                intent.putExtra("pocket_descent", "" + outer.client.getPocket_descent()); //pocket_descent
                                intent.putExtra("zarar_down_neck", "" + outer.client.getZarar_down_neck()); //zarar_down_neck
                                intent.putExtra("jeep_kalemValue", "" + outer.client.getJeep_kalemValue()); //jeep_kalemValue
                                intent.putExtra("neck1_value", "" + outer.client.getNeck1_value()); //neck1_value
                                intent.putExtra("neck2_value", "" + outer.client.getNeck2_value()); //neck2_value
                                intent.putExtra("neck3_value", "" + outer.client.getNeck3_value()); //neck3_value
                                intent.putExtra("neck4_value", "" + outer.client.getNeck4_value()); //neck4_value
                                intent.putExtra("neck5_value", "" + outer.client.getNeck5_value()); //neck5_value
                                intent.putExtra("neck6_value", "" + outer.client.getNeck6_value()); //neck6_value
                                intent.putExtra("neck7_value", "" + outer.client.getNeck7_value()); //neck7_value
                                intent.putExtra("neck8_value", "" + outer.client.getNeck8_value()); //neck8_value
                                intent.putExtra("neck9_value", "" + outer.client.getNeck9_value()); //neck9_value
                                intent.putExtra("policemant_hat", "" + outer.client.getPolicemant_hat()); //policemant_hat
                                intent.putExtra("towl_alkapack", "" + outer.client.getTowl_alkapack()); //towl_alkapack
                                intent.putExtra("towl_alyed", "" + outer.client.getTowl_alyed()); //towl_alyed

                                ClientsAdapter.getContext(adapter).startActivity(intent);
                            } catch (Exception ex) {
                                // Exceptions from building the intent or starting the activity are
                                // discarded, and nothing is shown.
                                ex.toString();

                            }
                        }
                        return false;

                    // Ids not handled above do nothing.
                    default:

                        return false;
                }
            }
        }
        else
        {
            // Reached when the stored "idVoice" flag is false or missing. This warning then
            // replaces every menu action.
            Context context = ClientsAdapter.getContext(adapter);
            SweetAlertDialog sweetAlertDialog;
            // The confirm callback takes no action; only cancel dismisses the dialog with
            // animation.
            sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setContentText("لقد تم تجاوز مساحة التخزين الافتراضي ،  لزيادة حجم مساحة التخزين قم بمشاهدة  إعلان ")
                .setConfirmText("موافق")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                    }
                })
                .setCancelButton("الغاء", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                });
            sweetAlertDialog.show();
        }

        // Reached after the offline toast and after the warning dialog. Every switch case returns
        // earlier with the same value.
        return false;
    }
}
