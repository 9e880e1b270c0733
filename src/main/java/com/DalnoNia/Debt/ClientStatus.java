/*
 * Holds one record as a plain mutable data object: 57 String fields and one int id, each with a
 * matching getter and setter, and no logic beyond storing and returning values. An object is built
 * either empty through the no-argument constructor and then filled by setters, or in one step
 * through the positional all-field constructor. No method reads another field, checks a value or
 * derives one. So pairs such as price, price_paid and price_remaining, or status and
 * status_recived, stay exactly as the caller set them and may disagree. Instances share no state,
 * and no call order is needed beyond setting a field before reading it.
 */
package com.DalnoNia.Debt;

import androidx.annotation.Keep;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members, so anything that looks up these names at runtime still finds them.
 */
@Keep
public class ClientStatus {
    /**
     * Every value here is held as text, including the price fields, quantity and the date fields.
     * None is parsed or range-checked in this class, so a value such as "abc" or null for price is
     * accepted, and any arithmetic must parse it and handle failure where it is read.
     */
    private String name,phone_number,price,
            quantity,price_paid,price_remaining,delivery_date,
            length,alkutaf,sleeve_length,wasaeat_alsadr,
            neck,wasae_alyad,cupcake_length,notes,
            received_date,status,imgUrl,userId,
            status_recived,user_name,number_bage,number_katalog,userTailorStatus;

    /**
     * The only non-String field; as a primitive it defaults to 0 rather than null, so an object
     * made by the empty constructor cannot be told apart from one whose id was set to 0.
     */
    private int id;

    /**
     * A second block of String fields, declared in the same order as the constructor parameters
     * that follow id; keeping the two orders matched when adding or removing a field makes the
     * constructor easy to check against the declarations.
     */
    private String valueplaket,valuejeep,neckValue,capakValue,typeTafsolThope,
                    jeepCheeckValue,neckCeeckValue,capakCheckValue,note_jeep,notes_placket,
                    neck_note,capak_note,neck_note_check,
                    alkamer_truser,alkadah_truser,
                    alfakath_truser,alrakpah_truser,
                    alahjel_truser,mouda_kaligei,
                    waseh_under_kahlegi,kafah_under_kahlegi,
                    sader_kaligei,waset_under_kalegi,hp_sader_kaligeh,
                    type_kmash,talol_alkom_s,talol_alkom_k,kapak_s,kapak_k,
                    mofasal_kalige_s,mofasal_kalige_k,tafolTypeUser,sewingtypeValue;


    /**
     * Leaves all 57 String fields null and id at 0; a caller that builds an object this way must
     * set each field it later reads, because the getters return null rather than an empty string
     * for anything not set.
     */
    public ClientStatus(){}

    /**
     * Takes all 58 values positionally, in field-declaration order, with id as the 25th argument.
     * Every parameter except id is a String, so swapping two arguments at a call site still
     * compiles and silently stores values in the wrong fields, for example price_paid passed where
     * price_remaining belongs. Adding a field means updating every call site.
     */
    public ClientStatus(String name, String phone_number, String price, String quantity, String price_paid,
                        String price_remaining, String delivery_date, String length, String alkutaf,
                        String sleeve_length, String wasaeat_alsadr, String neck, String wasae_alyad,
                        String cupcake_length, String notes, String received_date,String status,
                        String imgUrl,String userId,String status_recived,String user_name
            ,String number_bage,String number_katalog,String userTailorStatus,
                        int id,String valueplaket,String valuejeep,String neckValue,
                        String capakValue,String typeTafsolThope,String jeepCheeckValue,
                        String neckCeeckValue,String capakCheckValue,String note_jeep,
                        String notes_placket,String neck_note,String capak_note,
                        String neck_note_check,String alkamer_truser,String alkadah_truser,
                        String alfakath_truser,String alrakpah_truser,String alahjel_truser,
                        String mouda_kaligei,String waseh_under_kahlegi,String kafah_under_kahlegi,
                        String sader_kaligei,String waset_under_kalegi,String hp_sader_kaligeh,
                        String type_kmash,String talol_alkom_s,String talol_alkom_k,String kapak_s,
                        String kapak_k,String mofasal_kalige_s,String mofasal_kalige_k,
                        String tafolTypeUser,String sewingtypeValue) {
        // Each argument is stored by reference as given, with no null or empty check and no
        // trimming, so a null passed here is what the matching getter later returns.
        this.name = name;
        this.phone_number = phone_number;
        this.price = price;
        this.quantity = quantity;
        this.price_paid = price_paid;
        this.price_remaining = price_remaining;
        this.delivery_date = delivery_date;
        this.length = length;
        this.alkutaf = alkutaf;
        this.sleeve_length = sleeve_length;
        this.wasaeat_alsadr = wasaeat_alsadr;
        this.neck = neck;
        this.wasae_alyad = wasae_alyad;
        this.cupcake_length = cupcake_length;
        this.notes = notes;
        this.received_date = received_date;
        this.status = status;
        this.imgUrl = imgUrl;
        this.userId = userId;
        this.status_recived = status_recived;
        this.user_name = user_name;
        this.number_bage = number_bage;
        this.number_katalog = number_katalog;
        this.userTailorStatus = userTailorStatus;
        // The only primitive assignment; a caller cannot pass null for id, so an unknown id has to
        // be expressed as some int value chosen by the caller.
        this.id = id;
        this.valueplaket = valueplaket;
        this.valuejeep = valuejeep;
        this.neckValue = neckValue;
        this.capakValue = capakValue;
        this.typeTafsolThope = typeTafsolThope;
        this.jeepCheeckValue = jeepCheeckValue;
        this.neckCeeckValue = neckCeeckValue;
        this.capakCheckValue = capakCheckValue;
        this.note_jeep = note_jeep;
        this.notes_placket = notes_placket;
        this.neck_note = neck_note;
        this.capak_note = capak_note;
        this.neck_note_check = neck_note_check;
        this.alkamer_truser = alkamer_truser;
        this.alkadah_truser = alkadah_truser;
        this.alfakath_truser = alfakath_truser;
        this.alrakpah_truser = alrakpah_truser;
        this.alahjel_truser = alahjel_truser;
        this.mouda_kaligei = mouda_kaligei;
        this.waseh_under_kahlegi = waseh_under_kahlegi;
        this.kafah_under_kahlegi = kafah_under_kahlegi;
        this.sader_kaligei = sader_kaligei;
        this.waset_under_kalegi = waset_under_kalegi;
        this.hp_sader_kaligeh = hp_sader_kaligeh;
        this.type_kmash = type_kmash;
        this.talol_alkom_s = talol_alkom_s;
        this.talol_alkom_k = talol_alkom_k;
        this.kapak_s = kapak_s;
        this.kapak_k = kapak_k;
        this.mofasal_kalige_s = mofasal_kalige_s;
        this.mofasal_kalige_k = mofasal_kalige_k;
        this.tafolTypeUser = tafolTypeUser;
        this.sewingtypeValue = sewingtypeValue;
    }

    /**
     * The getters are listed alphabetically rather than in field order, and each returns its field
     * directly; none substitutes a default, so null comes back for any field never assigned.
     */
    public String getAlahjel_truser() {
        return alahjel_truser;
    }

    public String getAlfakath_truser() {
        return alfakath_truser;
    }

    public String getAlkadah_truser() {
        return alkadah_truser;
    }

    public String getAlkamer_truser() {
        return alkamer_truser;
    }

    public String getAlkutaf() {
        return alkutaf;
    }

    public String getAlrakpah_truser() {
        return alrakpah_truser;
    }

    public String getCapakCheckValue() {
        return capakCheckValue;
    }

    public String getCapakValue() {
        return capakValue;
    }

    public String getCapak_note() {
        return capak_note;
    }

    public String getCupcake_length() {
        return cupcake_length;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public String getHp_sader_kaligeh() {
        return hp_sader_kaligeh;
    }

    /**
     * Yields whatever int was last given by the full constructor or setId, or the primitive
     * default when neither ran.
     */
    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJeepCheeckValue() {
        return jeepCheeckValue;
    }

    public String getKafah_under_kahlegi() {
        return kafah_under_kahlegi;
    }

    public String getKapak_k() {
        return kapak_k;
    }

    public String getKapak_s() {
        return kapak_s;
    }

    public String getLength() {
        return length;
    }

    public String getMofasal_kalige_k() {
        return mofasal_kalige_k;
    }

    public String getMofasal_kalige_s() {
        return mofasal_kalige_s;
    }

    public String getMouda_kaligei() {
        return mouda_kaligei;
    }

    public String getName() {
        return name;
    }

    public String getNeck() {
        return neck;
    }

    public String getNeckCeeckValue() {
        return neckCeeckValue;
    }

    public String getNeckValue() {
        return neckValue;
    }

    public String getNeck_note() {
        return neck_note;
    }

    public String getNeck_note_check() {
        return neck_note_check;
    }

    public String getNote_jeep() {
        return note_jeep;
    }

    public String getNotes() {
        return notes;
    }

    public String getNotes_placket() {
        return notes_placket;
    }

    public String getNumber_bage() {
        return number_bage;
    }

    public String getNumber_katalog() {
        return number_katalog;
    }

    public String getPhone_number() {
        return phone_number;
    }

    /**
     * The price, paid and remaining values come back as the stored strings. The class never
     * computes remaining from price minus paid, so with price "100" and price_paid "40" the
     * remaining value is "60" only if the caller stored "60".
     */
    public String getPrice() {
        return price;
    }

    public String getPrice_paid() {
        return price_paid;
    }

    public String getPrice_remaining() {
        return price_remaining;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getReceived_date() {
        return received_date;
    }

    public String getSader_kaligei() {
        return sader_kaligei;
    }

    public String getSewingtypeValue() {
        return sewingtypeValue;
    }

    public String getSleeve_length() {
        return sleeve_length;
    }

    /**
     * status, status_recived and userTailorStatus are three independent strings; changing one
     * through its setter leaves the others untouched, so callers that need them consistent must
     * set each one.
     */
    public String getStatus() {
        return status;
    }

    public String getStatus_recived() {
        return status_recived;
    }

    public String getTafolTypeUser() {
        return tafolTypeUser;
    }

    public String getTalol_alkom_k() {
        return talol_alkom_k;
    }

    public String getTalol_alkom_s() {
        return talol_alkom_s;
    }

    public String getTypeTafsolThope() {
        return typeTafsolThope;
    }

    public String getType_kmash() {
        return type_kmash;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserTailorStatus() {
        return userTailorStatus;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getValuejeep() {
        return valuejeep;
    }

    public String getValueplaket() {
        return valueplaket;
    }

    public String getWasae_alyad() {
        return wasae_alyad;
    }

    public String getWasaeat_alsadr() {
        return wasaeat_alsadr;
    }

    public String getWaseh_under_kahlegi() {
        return waseh_under_kahlegi;
    }

    public String getWaset_under_kalegi() {
        return waset_under_kalegi;
    }

    /**
     * The setters, also alphabetical, each overwrite one field with no validation and no
     * notification to anything else. Because the object is mutable and passed by reference, a
     * change made through any holder is seen by every other holder of the same instance.
     */
    public void setAlahjel_truser(String alahjel_truser) {
        this.alahjel_truser = alahjel_truser;
    }

    public void setAlfakath_truser(String alfakath_truser) {
        this.alfakath_truser = alfakath_truser;
    }

    public void setAlkadah_truser(String alkadah_truser) {
        this.alkadah_truser = alkadah_truser;
    }

    public void setAlkamer_truser(String alkamer_truser) {
        this.alkamer_truser = alkamer_truser;
    }

    public void setAlkutaf(String alkutaf) {
        this.alkutaf = alkutaf;
    }

    public void setAlrakpah_truser(String alrakpah_truser) {
        this.alrakpah_truser = alrakpah_truser;
    }

    public void setCapakCheckValue(String capakCheckValue) {
        this.capakCheckValue = capakCheckValue;
    }

    public void setCapakValue(String capakValue) {
        this.capakValue = capakValue;
    }

    public void setCapak_note(String capak_note) {
        this.capak_note = capak_note;
    }

    public void setCupcake_length(String cupcake_length) {
        this.cupcake_length = cupcake_length;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public void setHp_sader_kaligeh(String hp_sader_kaligeh) {
        this.hp_sader_kaligeh = hp_sader_kaligeh;
    }

    /**
     * Overwrites the id in place; nothing here stops two objects from carrying the same id, or an
     * id from changing after the object has been handed elsewhere.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJeepCheeckValue(String jeepCheeckValue) {
        this.jeepCheeckValue = jeepCheeckValue;
    }

    public void setKafah_under_kahlegi(String kafah_under_kahlegi) {
        this.kafah_under_kahlegi = kafah_under_kahlegi;
    }

    public void setKapak_k(String kapak_k) {
        this.kapak_k = kapak_k;
    }

    public void setKapak_s(String kapak_s) {
        this.kapak_s = kapak_s;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setMofasal_kalige_k(String mofasal_kalige_k) {
        this.mofasal_kalige_k = mofasal_kalige_k;
    }

    public void setMofasal_kalige_s(String mofasal_kalige_s) {
        this.mofasal_kalige_s = mofasal_kalige_s;
    }

    public void setMouda_kaligei(String mouda_kaligei) {
        this.mouda_kaligei = mouda_kaligei;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeck(String neck) {
        this.neck = neck;
    }

    public void setNeckCeeckValue(String neckCeeckValue) {
        this.neckCeeckValue = neckCeeckValue;
    }

    public void setNeckValue(String neckValue) {
        this.neckValue = neckValue;
    }

    public void setNeck_note(String neck_note) {
        this.neck_note = neck_note;
    }

    public void setNeck_note_check(String neck_note_check) {
        this.neck_note_check = neck_note_check;
    }

    public void setNote_jeep(String note_jeep) {
        this.note_jeep = note_jeep;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNotes_placket(String notes_placket) {
        this.notes_placket = notes_placket;
    }

    public void setNumber_bage(String number_bage) {
        this.number_bage = number_bage;
    }

    public void setNumber_katalog(String number_katalog) {
        this.number_katalog = number_katalog;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    /**
     * Accepts any text for the price. Setting it does not update price_remaining, so after
     * changing price or price_paid the caller must also call setPrice_remaining if the stored
     * remaining value is to match.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_paid(String price_paid) {
        this.price_paid = price_paid;
    }

    public void setPrice_remaining(String price_remaining) {
        this.price_remaining = price_remaining;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setReceived_date(String received_date) {
        this.received_date = received_date;
    }

    public void setSader_kaligei(String sader_kaligei) {
        this.sader_kaligei = sader_kaligei;
    }

    public void setSewingtypeValue(String sewingtypeValue) {
        this.sewingtypeValue = sewingtypeValue;
    }

    public void setSleeve_length(String sleeve_length) {
        this.sleeve_length = sleeve_length;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_recived(String status_recived) {
        this.status_recived = status_recived;
    }

    public void setTafolTypeUser(String tafolTypeUser) {
        this.tafolTypeUser = tafolTypeUser;
    }

    public void setTalol_alkom_k(String talol_alkom_k) {
        this.talol_alkom_k = talol_alkom_k;
    }

    public void setTalol_alkom_s(String talol_alkom_s) {
        this.talol_alkom_s = talol_alkom_s;
    }

    public void setTypeTafsolThope(String typeTafsolThope) {
        this.typeTafsolThope = typeTafsolThope;
    }

    public void setType_kmash(String type_kmash) {
        this.type_kmash = type_kmash;
    }

    /**
     * userId and user_name are stored separately; setting one does not change the other.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserTailorStatus(String userTailorStatus) {
        this.userTailorStatus = userTailorStatus;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setValuejeep(String valuejeep) {
        this.valuejeep = valuejeep;
    }

    public void setValueplaket(String valueplaket) {
        this.valueplaket = valueplaket;
    }

    public void setWasae_alyad(String wasae_alyad) {
        this.wasae_alyad = wasae_alyad;
    }

    public void setWasaeat_alsadr(String wasaeat_alsadr) {
        this.wasaeat_alsadr = wasaeat_alsadr;
    }

    public void setWaseh_under_kahlegi(String waseh_under_kahlegi) {
        this.waseh_under_kahlegi = waseh_under_kahlegi;
    }

    /**
     * Last of the 58 setters; every field declared above has exactly one getter and one setter. A
     * new field needs both added by hand, and the full constructor extended, to behave like the
     * rest.
     */
    public void setWaset_under_kalegi(String waset_under_kalegi) {
        this.waset_under_kalegi = waset_under_kalegi;
    }
}
