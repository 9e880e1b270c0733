/*
 * Opens the AddClient screen filled in with one client's data when that client's row is clicked.
 * The listener holds the adapter and the row's client, and onClick copies the client's fields into
 * Intent extras, mostly as strings, then starts the activity through the adapter's context. The
 * launch only happens when a check on two helpers taken from the adapter passes; otherwise, or
 * when anything inside the try block throws, nothing opens.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.DalnoNia.Debt.AddClient;
import com.DalnoNia.Debt.Client;

/**
 * Each instance is bound to one adapter and one Client, so every list row needs its own listener
 * for the right client to be edited.
 */
public final class ClientEditClickListener implements View.OnClickListener {
    /**
     * Source of the helpers used in the launch check, of the launch context, and of the value sent
     * as "position".
     */
    public final ClientsAdapter host;
    /**
     * The row's client. Its fields are read at click time, so any change made to it before the
     * click is included.
     */
    public final Client client;

    public ClientEditClickListener(ClientsAdapter host, Client client) {
        this.host = host;
        this.client = client;
    }

    /**
     * Reads the client and builds the whole intent on each click before launching; nothing is
     * cached between clicks.
     */
    @Override
    public final void onClick(View view) {
        ClientsAdapter adapter = this.host;
        Client obj = this.client;
        // Targets AddClient explicitly using the clicked view's context. The intent is built
        // before the check, so it is simply discarded when the check fails.
        Intent intent = new Intent(view.getContext(), AddClient.class);
        // Any exception thrown while reading the client or starting the activity is caught and
        // logged. The click then does nothing visible.
        try {
            // The intent is started unless a() returns 1 and d() returns false at the same time.
            // In that case the click has no effect and nothing is logged.
            if ((ClientsAdapter.getAdManager(adapter).a() != 1 || ClientsAdapter.getBannerAds(adapter).d())) {
                // Two fixed flags are sent with every launch, independent of the client, as the
                // strings "1" and "true".
                intent.putExtra("statusedit", "1");
                intent.putExtra("statusPrint", "true");
                // Appending "" turns each value into a String extra. Numbers become their text
                // form, so a price of 150 arrives as "150". A null becomes the string "null"
                // rather than a missing extra, so a reader must use getStringExtra and parse
                // numbers itself.
                intent.putExtra("name", obj.getName() + "");
                intent.putExtra("phone", obj.getPhone_number() + "");
                intent.putExtra("delivery_date", obj.getDelivery_date() + "");
                intent.putExtra("received_date", obj.getReceived_date() + "");
                intent.putExtra("price", obj.getPrice() + "");
                intent.putExtra("price_paid", obj.getPrice_paid() + "");
                intent.putExtra("price_remaining", obj.getPrice_remaining() + "");
                intent.putExtra("length", obj.getLength() + "");
                intent.putExtra("quantity", obj.getQuantity() + "");
                intent.putExtra("alkutaf", obj.getAlkutaf() + "");
                intent.putExtra("sleeve_length", obj.getSleeve_length() + "");
                intent.putExtra("wasaeat_alsadr", obj.getWasaeat_alsadr() + "");
                intent.putExtra("neck", obj.getNeck() + "");
                intent.putExtra("wasae_alyad", obj.getWasae_alyad() + "");
                intent.putExtra("cupcake_length", obj.getCupcake_length() + "");
                intent.putExtra("notes", obj.getNotes() + "");
                intent.putExtra("kot_lenth", obj.getKot_lenth() + "");
                intent.putExtra("kot_kative", obj.getKot_kative() + "");
                intent.putExtra("kot_lenth_kom", obj.getKot_lenth_kom() + "");
                intent.putExtra("kot_waset_alsader", obj.getKot_waset_alsader() + "");
                intent.putExtra("kot_belly", obj.getKot_belly() + "");
                intent.putExtra("kot_waseaalyed", obj.getKot_waseaalyed() + "");
                intent.putExtra("kot_wast_alyed", obj.getKot_wast_alyed() + "");
                intent.putExtra("kot_note", obj.getKot_note() + "");
                intent.putExtra("pants_lenth", obj.getPants_lenth() + "");
                intent.putExtra("note_pantes", obj.getNote_pantes() + "");
                intent.putExtra("userId", obj.getUserId() + "");
                intent.putExtra("number_bage", obj.getNumber_bage() + "");
                intent.putExtra("number_katalog", obj.getNumber_katalog() + "");
                // Not a client field: "position" carries whatever getApiKey returns for the
                // adapter, converted to text in the same way.
                intent.putExtra("position", ClientsAdapter.getApiKey(adapter) + "");
                // Like every converted field, the id arrives as text; for example, 42 is read back
                // as "42".
                intent.putExtra("id", obj.getId() + "");
                intent.putExtra("valueplaket", obj.getValueplaket() + "");
                intent.putExtra("valuejeep", obj.getValuejeep() + "");
                intent.putExtra("neckValue", obj.getNeckValue() + "");
                intent.putExtra("capakValue", obj.getCapakValue() + "");
                intent.putExtra("typeTafsolThope", obj.getTypeTafsolThope() + "");
                intent.putExtra("jeepCheeckValue", obj.getJeepCheeckValue() + "");
                intent.putExtra("neckCeeckValue", obj.getNeckCeeckValue() + "");
                intent.putExtra("capakCheckValue", obj.getCapakCheckValue() + "");
                intent.putExtra("note_jeep", obj.getNote_jeep() + "");
                intent.putExtra("notes_placket", obj.getNotes_placket() + "");
                intent.putExtra("neck_note", obj.getNeck_note() + "");
                // This is the only value passed without + "". It keeps the getter's own type, and
                // a null stays null instead of becoming "null".
                intent.putExtra("capak_note", obj.getCapak_note());
                intent.putExtra("neck_note_check", obj.getNeck_note_check() + "");
                intent.putExtra("alkamer_truser", obj.getAlkamer_truser() + "");
                intent.putExtra("alkadah_truser", obj.getAlkadah_truser() + "");
                intent.putExtra("alfakath_truser", obj.getAlfakath_truser() + "");
                intent.putExtra("alrakpah_truser", obj.getAlrakpah_truser() + "");
                intent.putExtra("alahjel_truser", obj.getAlahjel_truser() + "");
                intent.putExtra("mouda_kaligei", obj.getMouda_kaligei() + "");
                intent.putExtra("waseh_under_kahlegi", obj.getWaseh_under_kahlegi() + "");
                intent.putExtra("kafah_under_kahlegi", obj.getKafah_under_kahlegi() + "");
                intent.putExtra("sader_kaligei", obj.getSader_kaligei() + "");
                intent.putExtra("waset_under_kalegi", obj.getWaset_under_kalegi() + "");
                intent.putExtra("hp_sader_kaligeh", obj.getHp_sader_kaligeh() + "");
                intent.putExtra("type_kmash", obj.getType_kmash() + "");
                intent.putExtra("talol_alkom_s", obj.getTalol_alkom_s() + "");
                intent.putExtra("talol_alkom_k", obj.getTalol_alkom_k() + "");
                intent.putExtra("kapak_s", obj.getKapak_s() + "");
                intent.putExtra("kapak_k", obj.getKapak_k() + "");
                intent.putExtra("mofasal_kalige_s", obj.getMofasal_kalige_s() + "");
                intent.putExtra("mofasal_kalige_k", obj.getMofasal_kalige_k() + "");
                intent.putExtra("tafolTypeUser", obj.getTafolTypeUser() + "");
                intent.putExtra("sewingtypeValue", obj.getSewingtypeValue() + "");
                intent.putExtra("idtransactionData", obj.getIdtransactionData() + "");
                // The tax amount, tax number and post-tax total are sent exactly as the client
                // holds them, as text. No calculation happens here.
                intent.putExtra("tax", obj.getTax() + "");
                intent.putExtra("number_tax", obj.getNumber_tax() + "");
                intent.putExtra("total_after_tax", obj.getTotal_after_tax() + "");
                intent.putExtra("note_jeep_check_pox", obj.getNote_jeep_check_pox() + "");
                intent.putExtra("note_kome_check_pox", obj.getNote_kome_check_pox() + "");
                intent.putExtra("shap_value", obj.getShap_value() + "");
                intent.putExtra("zarar_down_neck_checkValue", obj.getZarar_down_neck_checkValue() + "");
                intent.putExtra("size_sahape", obj.getSize_sahape() + "");
                intent.putExtra("pocket_descent", obj.getPocket_descent() + "");
                intent.putExtra("zarar_down_neck", obj.getZarar_down_neck() + "");
                intent.putExtra("jeep_kalemValue", obj.getJeep_kalemValue() + "");
                intent.putExtra("neck1_value", obj.getNeck1_value() + "");
                intent.putExtra("neck2_value", obj.getNeck2_value() + "");
                intent.putExtra("neck3_value", obj.getNeck3_value() + "");
                intent.putExtra("neck4_value", obj.getNeck4_value() + "");
                intent.putExtra("neck5_value", obj.getNeck5_value() + "");
                intent.putExtra("neck6_value", obj.getNeck6_value() + "");
                intent.putExtra("neck7_value", obj.getNeck7_value() + "");
                intent.putExtra("neck8_value", obj.getNeck8_value() + "");
                intent.putExtra("neck9_value", obj.getNeck9_value() + "");
                intent.putExtra("policemant_hat", obj.getPolicemant_hat() + "");
                intent.putExtra("towl_alkapack", obj.getTowl_alkapack() + "");
                intent.putExtra("towl_alyed", obj.getTowl_alyed() + "");
                intent.putExtra("addressClient", obj.getAddressClient() + "");
                intent.putExtra("towl_alkapack_thope", obj.getTowl_alkapack_thope() + "");
                intent.putExtra("worker1", obj.getWorker1() + "");
                intent.putExtra("worker2", obj.getWorker2() + "");
                intent.putExtra("test1", obj.getTest1() + "");
                intent.putExtra("test2", obj.getTest2() + "");
                intent.putExtra("test3", obj.getTest3() + "");
                // Started through the adapter's stored context rather than the view's. This is the
                // only step with a visible effect, and it runs last, after every extra is set.
                ClientsAdapter.getContext(adapter).startActivity(intent);
            }
        } catch (Exception e) {
            // Logs under the tag ClientEditClickListener with the full stack trace, so a failure
            // is visible only in logcat.
            Log.e("ClientEditClickListener", "Failed to open client edit screen", e);
        }
    }

}
