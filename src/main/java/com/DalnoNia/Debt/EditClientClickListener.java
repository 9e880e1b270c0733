/*
 * Handles a click on a client row by opening AddClient in edit mode, with each stored field of the
 * bound Client copied into the launch Intent as an extra. The listener is built with the adapter,
 * the client and its position, and reads nothing else; the adapter only supplies the Context that
 * starts the activity. Any exception while reading the client or starting the screen is logged and
 * swallowed, so a failed click leaves the current screen unchanged.
 */
package com.DalnoNia.Debt;

import android.content.Intent;
import android.util.Log;
import android.view.View;

public final class EditClientClickListener implements View.OnClickListener {
    /**
     * Row position kept as a String and passed through unchanged as the position extra.
     */
    public final String position;

    /**
     * Used only to obtain, through the static myadapter.getContext, the Context that launches the
     * edit screen.
     */
    public final com.DalnoNia.Debt.myadapter adapter;

    /**
     * The record whose values are copied; it is read again on each click, so changes made to it
     * between clicks show up in the next launch.
     */
    public final com.DalnoNia.Debt.Client client;

    public EditClientClickListener(com.DalnoNia.Debt.myadapter myAdapter, com.DalnoNia.Debt.Client client, String position) {
        this.adapter = myAdapter;
        this.client = client;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        com.DalnoNia.Debt.Client client2 = client;
        // The Intent is built from the clicked view's context but started from the adapter's
        // context; either one only needs to resolve AddClient.
        Intent intent = new Intent(view.getContext(), AddClient.class);
        // The try block covers every getter call as well as the launch, so an exception from any
        // getter aborts before startActivity is reached.
        try {
            // Fixed flags sent on every launch, independent of the client's data.
            intent.putExtra("statusedit", "1");
            intent.putExtra("statusPrint", "true");
            // Appending "" turns each value into a String with String.valueOf semantics: a null
            // getter result becomes the text "null", and a numeric price of 12.5 becomes "12.5",
            // so these keys always arrive as String extras.
            intent.putExtra("name", client2.getName() + "");
            intent.putExtra("phone",client2.getPhone_number() + "");
            intent.putExtra("delivery_date", client2.getDelivery_date()+"");
            intent.putExtra("received_date", client2.getReceived_date()+ "");
            intent.putExtra("price", client2.getPrice()+ "");
            intent.putExtra("price_paid", client2.getPrice_paid()+ "");
            intent.putExtra("price_remaining", client2.getPrice_remaining()+ "");
            intent.putExtra("length", client2.getLength()+ "");
            intent.putExtra("quantity", client2.getQuantity()+ "");
            intent.putExtra("alkutaf", client2.getAlkutaf()+ "");
            intent.putExtra("sleeve_length", client2.getSleeve_length()+ "");
            intent.putExtra("wasaeat_alsadr", client2.getWasaeat_alsadr()+ "");
            intent.putExtra("neck", client2.getNeck()+ "");
            intent.putExtra("wasae_alyad", client2.getWasae_alyad()+ "");
            intent.putExtra("cupcake_length", client2.getCupcake_length()+ "");
            intent.putExtra("notes", client2.getNotes()+ "");
            intent.putExtra("kot_lenth", client2.getKot_lenth()+ "");
            intent.putExtra("kot_kative", client2.getKot_kative()+ "");
            intent.putExtra("kot_lenth_kom", client2.getKot_lenth_kom()+ "");
            intent.putExtra("kot_waset_alsader", client2.getKot_waset_alsader()+ "");
            intent.putExtra("kot_belly", client2.getKot_belly()+ "");
            intent.putExtra("kot_waseaalyed", client2.getKot_waseaalyed()+ "");
            intent.putExtra("kot_wast_alyed", client2.getKot_wast_alyed()+ "");
            intent.putExtra("kot_note", client2.getKot_note()+ "");
            intent.putExtra("pants_lenth", client2.getPants_lenth()+ "");
            intent.putExtra("note_pantes", client2.getNote_pantes()+ "");
            intent.putExtra("userId", client2.getUserId()+ "");
            intent.putExtra("number_bage", client2.getNumber_bage()+ "");
            intent.putExtra("number_katalog", client2.getNumber_katalog()+ "");
            // position is already a String; the concatenation only maps a null position to "null".
            intent.putExtra("position", position+ "");

            intent.putExtra("id", client2.getId()+ "");
            intent.putExtra("valueplaket", client2.getValueplaket()+ "");
            intent.putExtra("valuejeep", client2.getValuejeep()+ "");
            intent.putExtra("neckValue", client2.getNeckValue()+ "");
            intent.putExtra("capakValue", client2.getCapakValue() + "");
            intent.putExtra("typeTafsolThope", client2.getTypeTafsolThope() + "");
            intent.putExtra("jeepCheeckValue", client2.getJeepCheeckValue() + "");
            intent.putExtra("neckCeeckValue", client2.getNeckCeeckValue() + "");
            intent.putExtra("capakCheckValue", client2.getCapakCheckValue() + "");
            intent.putExtra("note_jeep", client2.getNote_jeep() + "");
            intent.putExtra("notes_placket", client2.getNotes_placket() + "");
            intent.putExtra("neck_note", client2.getNeck_note() + "");
            // capak_note is put without the "" concatenation, so this extra keeps whatever type
            // the getter returns and a null stays null instead of becoming the text "null".
            intent.putExtra("capak_note", client2.getCapak_note());

            intent.putExtra("neck_note_check", client2.getNeck_note_check()+ "");

            intent.putExtra("alkamer_truser", client2.getAlkamer_truser() + "");
            intent.putExtra("alkadah_truser", client2.getAlkadah_truser() + "");
            intent.putExtra("alfakath_truser", client2.getAlfakath_truser() + "");
            intent.putExtra("alrakpah_truser", client2.getAlrakpah_truser() + "");
            intent.putExtra("alahjel_truser", client2.getAlahjel_truser() + "");
            intent.putExtra("mouda_kaligei", client2.getMouda_kaligei() + "");
            intent.putExtra("waseh_under_kahlegi", client2.getWaseh_under_kahlegi() + "");
            intent.putExtra("kafah_under_kahlegi", client2.getKafah_under_kahlegi() + "");
            intent.putExtra("sader_kaligei", client2.getSader_kaligei() + "");
            intent.putExtra("waset_under_kalegi", client2.getWaset_under_kalegi() + "");
            intent.putExtra("hp_sader_kaligeh", client2.getHp_sader_kaligeh() + "");
            intent.putExtra("type_kmash", client2.getType_kmash() + "");
            intent.putExtra("talol_alkom_s", client2.getTalol_alkom_s() + "");
            intent.putExtra("talol_alkom_k", client2.getTalol_alkom_k() + "");
            intent.putExtra("kapak_s", client2.getKapak_s() + "");
            intent.putExtra("kapak_k", client2.getKapak_k() + "");
            intent.putExtra("mofasal_kalige_s", client2.getMofasal_kalige_s() + "");
            intent.putExtra("mofasal_kalige_k", client2.getMofasal_kalige_k() + "");
            intent.putExtra("tafolTypeUser", client2.getTafolTypeUser() + "");
            intent.putExtra("sewingtypeValue", client2.getSewingtypeValue() + "");
            intent.putExtra("idtransactionData", client2.getIdtransactionData() + "");
            intent.putExtra("tax", client2.getTax() + "");
            intent.putExtra("number_tax", client2.getNumber_tax() + "");
            intent.putExtra("total_after_tax", client2.getTotal_after_tax() + "");

            intent.putExtra("note_jeep_check_pox", client2.getNote_jeep_check_pox() + "");
            intent.putExtra("note_kome_check_pox", client2.getNote_kome_check_pox() + "");

            intent.putExtra("shap_value", client2.getShap_value()+"");
            intent.putExtra("zarar_down_neck_checkValue", client2.getZarar_down_neck_checkValue()+"");
            intent.putExtra("size_sahape", client2.getSize_sahape()+"");
            intent.putExtra("pocket_descent", client2.getPocket_descent()+"");
            intent.putExtra("zarar_down_neck", client2.getZarar_down_neck()+"");

            intent.putExtra("jeep_kalemValue", client2.getJeep_kalemValue()+"");
            intent.putExtra("neck1_value", client2.getNeck1_value()+"");
            intent.putExtra("neck2_value", client2.getNeck2_value()+"");
            intent.putExtra("neck3_value", client2.getNeck3_value()+"");
            intent.putExtra("neck4_value", client2.getNeck4_value()+"");
            intent.putExtra("neck5_value", client2.getNeck5_value()+"");
            intent.putExtra("neck6_value", client2.getNeck6_value()+"");
            intent.putExtra("neck7_value", client2.getNeck7_value()+"");
            intent.putExtra("neck8_value", client2.getNeck8_value()+"");
            intent.putExtra("neck9_value", client2.getNeck9_value()+"");
            intent.putExtra("policemant_hat", client2.getPolicemant_hat()+"");
            intent.putExtra("towl_alkapack", client2.getTowl_alkapack()+"");
            intent.putExtra("towl_alyed", client2.getTowl_alyed()+"");

            // startActivity runs last, after all extras are set; if it throws, the catch below
            // only logs.
            com.DalnoNia.Debt.myadapter.getContext(this.adapter).startActivity(intent);
        } catch (Exception e) {
            // Logs with the stack trace; nothing is shown to the user.
            Log.e("EditClientClickListener", "Failed to open client edit screen", e);
        }
    }
}
