/*
 * Holds one record as a flat, mutable bean: a single int id and a long run of String fields. It is
 * filled either all at once through the many-argument constructor, or piece by piece through
 * setters after the empty constructor. No method computes, parses or checks anything: each getter
 * returns its field as stored and each setter overwrites it, so nulls and any text pass through
 * unchanged. Amounts, counts, dates and id-like values all stay text, which leaves arithmetic and
 * format rules to the code that fills and reads the object. Accessor names mirror the field
 * spellings one to one, and the class is marked so the shrinker keeps those names in a release
 * build.
 */
package com.DalnoNia.Debt;

import androidx.annotation.Keep;

/**
 * The androidx Keep annotation tells R8/ProGuard not to strip or rename this class. Code that
 * reaches its fields or accessors by name through reflection would otherwise find them renamed in
 * a minified build.
 */
@Keep
public class Client {
    /**
     * Declaration order here has nothing to do with the constructor's parameter order, so find a
     * field's constructor slot by parameter name, not by its place in this list. All of these
     * start as null after the empty constructor, because none has an initializer.
     */
    private String policemant_hat,mouda_kaligei,length,hp_sader_kaligeh,sader_kaligei,waset_under_kalegi,kafah_under_kahlegi,sewingtypeValue,capak_note,neck_note_check,capakValue,capakCheckValue,waseh_under_kahlegi,kapak_s,kapak_k,mofasal_kalige_s,mofasal_kalige_k,shap_value,valueplaket,alfakath_truser ,alkamer_truser,alahjel_truser,alrakpah_truser,typeTafsolThope,alkadah_truser,neck1_value,neck2_value,neck3_value,neck4_value,neck5_value,neck6_value,neck7_value,neck8_value,neck9_value
            ,pants_lenth,note_pantes,kot_lenth,kot_kative,kot_lenth_kom,kot_waset_alsader,kot_belly,kot_waseaalyed,kot_wast_alyed,kot_note
            ,valuejeep,neckValue,jeepCheeckValue,neckCeeckValue,number_bage,note_jeep,notes_placket,neck_note,neck,alkutaf,type_kmash,talol_alkom_s,talol_alkom_k
            ,number_katalog,userTailorStatus,user_name,status_recived,userId,tafolTypeUser,idtransactionData,name,phone_number,price_remaining,price_paid
            ,price,quantity,delivery_date,sleeve_length,wasaeat_alsadr,wasae_alyad,cupcake_length,notes,received_date,imgUrl,status;
    /**
     * This is the only primitive field. The empty constructor leaves it at 0, so a reader cannot
     * tell an unset id from a real id of 0. It is also the only constructor argument that is not a
     * String.
     */
    private int id;
    /**
     * tax, number_tax and total_after_tax are kept as text, like the price fields. Nothing here
     * derives total_after_tax from the others: with price "100" and tax "15", this object holds
     * whatever total the caller passed, whether "115" or a stale "100".
     */
    private String tax;
    private String number_tax;
    private String total_after_tax;
    /**
     * These two flags are stored as strings, not booleans, and nothing converts them here. Readers
     * must agree on the exact text they compare against and must handle null on their own.
     */
    private String note_jeep_check_pox;
    private String note_kome_check_pox;
    /**
     * Several fields share one declaration here, but each still gets its own getter, setter and
     * constructor parameter.
     */
    private String zarar_down_neck_checkValue,size_sahape,pocket_descent,zarar_down_neck,jeep_kalemValue,towl_alkapack;
    /**
     * worker1 and worker2 are two fixed slots, not a list. A third one would need a new field,
     * constructor parameter, getter and setter.
     */
    private String towl_alyed,addressClient,worker1,worker2,test1,test2,test3;
    private String towl_alkapack_thope;

    /**
     * Leaves every String field null and id at 0. A public no-argument constructor is also what
     * reflection-based mappers need to create an instance before they call the setters.
     */
    public Client() {
    }

    /**
     * The parameters are positional and almost all Strings, so the compiler catches a misplaced
     * argument only at id, the 25th parameter. Swapping price_paid and price_remaining, the 5th
     * and 6th, still compiles and stores "40" as remaining and "60" as paid. Callers must follow
     * this exact order, which differs from the field declarations.
     */
    public Client(String name, String phone_number, String price,
                  String quantity, String price_paid, String price_remaining, String delivery_date,
                  String length, String alkutaf, String sleeve_length, String wasaeat_alsadr, String neck, String wasae_alyad, String cupcake_length, String notes,
                  String received_date, String status, String imgUrl, String userId, String status_recived,
                  String user_name, String number_bage, String number_katalog, String userTailorStatus, int id,
                  String valueplaket, String valuejeep, String neckValue, String capakValue, String typeTafsolThope, String jeepCheeckValue, String neckCeeckValue, String capakCheckValue,
                  String note_jeep, String notes_placket, String neck_note, String capak_note, String neck_note_check,
                  String alkamer_truser, String alkadah_truser, String alfakath_truser, String alrakpah_truser, String alahjel_truser,
                  String mouda_kaligei, String waseh_under_kahlegi, String kafah_under_kahlegi, String sader_kaligei, String waset_under_kalegi,
                  String hp_sader_kaligeh,String type_kmash,String talol_alkom_s,String talol_alkom_k,String kapak_s,String kapak_k,String mofasal_kalige_s,String mofasal_kalige_k,
                  String tafolTypeUser,String sewingtypeValue,String idtransactionData,String pants_lenth,String note_pantes,String kot_lenth,String kot_kative,String kot_lenth_kom
                  ,String kot_waset_alsader,String kot_belly,String kot_waseaalyed,String kot_wast_alyed,String kot_note,String tax,String number_tax,String total_after_tax
                  ,String note_jeep_check_pox,String note_kome_check_pox,String shap_value,String zarar_down_neck_checkValue,String size_sahape,String pocket_descent,String zarar_down_neck,String jeep_kalemValue
                  ,String neck1_value,String neck2_value,String neck3_value,String neck4_value,String neck5_value,String neck6_value,String neck7_value,String neck8_value,String neck9_value,String policemant_hat
                  ,String towl_alkapack,String towl_alyed, String addressClient, String towl_alkapack_thope,String worker1,String worker2,String test1,String test2,String test3) {

        // Each field is copied straight from the parameter of the same name, with no trimming,
        // defaulting or null check. A null argument stays null and only shows up when a reader
        // calls the matching getter.
        this.name = name;
        this.phone_number = phone_number;
        this.price = price;
        this.quantity = quantity;

        // price_paid and price_remaining are stored independently, and nothing enforces price =
        // paid + remaining. With price "100" and paid "40", the remaining value is whatever the
        // caller worked out, correct or not.
        this.price_paid = price_paid;
        this.price_remaining = price_remaining;
        // Dates are plain text with no format check. Sorting them as strings gives chronological
        // order only when the text puts the year before the month and day.
        this.delivery_date = delivery_date;
        this.length = length;

        this.alkutaf = alkutaf;
        this.sleeve_length = sleeve_length;
        this.wasaeat_alsadr = wasaeat_alsadr;
        // neck holds one text value. neckValue, neckCeeckValue, neck_note, neck_note_check and
        // neck1 to neck9 are separate fields, and none of them is derived from this one.
        this.neck = neck;
        this.wasae_alyad = wasae_alyad;
        this.cupcake_length = cupcake_length;
        this.notes = notes;
        this.received_date = received_date;
        this.status = status;
        // The image reference is kept verbatim; nothing here checks that it is a well-formed URL.
        this.imgUrl = imgUrl;
        this.userId = userId;
        this.status_recived = status_recived;
        this.user_name = user_name;
        // number_bage and number_katalog are numbers held as text, so leading zeros and non-digit
        // characters survive exactly as entered: "007" and "7" stay different values.
        this.number_bage = number_bage;
        this.number_katalog = number_katalog;
        this.userTailorStatus = userTailorStatus;
        // id cannot receive null, unlike every other assignment here; the caller must always
        // supply some int.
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
        this.mofasal_kalige_s =mofasal_kalige_s;
        this.mofasal_kalige_k = mofasal_kalige_k;
        this.tafolTypeUser = tafolTypeUser;
        this.sewingtypeValue = sewingtypeValue;
        this.idtransactionData = idtransactionData;
        this.pants_lenth = pants_lenth;
        this.note_pantes = note_pantes;
        this.kot_lenth = kot_lenth;
        this.kot_kative = kot_kative;
        this.kot_lenth_kom = kot_lenth_kom;
        this.kot_waset_alsader = kot_waset_alsader;
        this.kot_belly = kot_belly;
        this.kot_waseaalyed = kot_waseaalyed;
        this.kot_wast_alyed = kot_wast_alyed;
        this.kot_note = kot_note;
        this.tax = tax;
        this.number_tax = number_tax;
        this.total_after_tax = total_after_tax;
        this.note_jeep_check_pox = note_jeep_check_pox;
        this.note_kome_check_pox = note_kome_check_pox;
        this.shap_value = shap_value;
        this.zarar_down_neck_checkValue = zarar_down_neck_checkValue;
        this.size_sahape = size_sahape;
        this.pocket_descent = pocket_descent;
        this.zarar_down_neck = zarar_down_neck;
        this.jeep_kalemValue = jeep_kalemValue;
        // The nine numbered neck values are separate fields, not an array. Code that walks them
        // must call each getter in turn, and adding a tenth means changing the field list, this
        // constructor, a getter and a setter.
        this.neck1_value = neck1_value;
        this.neck2_value = neck2_value;
        this.neck3_value = neck3_value;
        this.neck4_value = neck4_value;
        this.neck5_value = neck5_value;
        this.neck6_value = neck6_value;
        this.neck7_value = neck7_value;
        this.neck8_value = neck8_value;
        this.neck9_value = neck9_value;
        // policemant_hat comes first in the field declaration but is one of the last constructor
        // arguments, which shows how far positional order and field order drift apart.
        this.policemant_hat = policemant_hat;
        this.towl_alkapack = towl_alkapack;
        this.towl_alyed = towl_alyed;
        // addressClient sits between towl_alyed and towl_alkapack_thope in the parameter list. An
        // argument shifted by one slot here lands in a neighbouring String field without any
        // compile error.
        this.addressClient = addressClient;
        this.towl_alkapack_thope = towl_alkapack_thope;
        this.worker1 = worker1;
        this.worker2 = worker2;
        this.test1 = test1;
        this.test2 = test2;
        this.test3 = test3;

    }

    /**
     * Getters return the stored reference as is, and a field that was never set reads as null.
     * Callers that display or parse the value need their own null handling.
     */
    public String getAddressClient() {
        return addressClient;
    }

    /**
     * Each of the five _truser getters returns its own field only; none combines values or falls
     * back to another field when its own is null.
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

    /**
     * Check-value fields like this one are Strings, not booleans, so a test for a ticked state
     * must compare text and must deal with null separately.
     */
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
     * Returns 0 for an object built with the empty constructor that was never given an id.
     */
    public int getId() {
        return id;
    }

    /**
     * idtransactionData is a String, while id is an int. This class neither derives one from the
     * other nor keeps them in step.
     */
    public String getIdtransactionData() {
        return idtransactionData;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJeepCheeckValue() {
        return jeepCheeckValue;
    }

    public String getJeep_kalemValue() {
        return jeep_kalemValue;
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

    public String getKot_belly() {
        return kot_belly;
    }

    public String getKot_kative() {
        return kot_kative;
    }

    public String getKot_lenth() {
        return kot_lenth;
    }

    public String getKot_lenth_kom() {
        return kot_lenth_kom;
    }

    public String getKot_note() {
        return kot_note;
    }

    public String getKot_waseaalyed() {
        return kot_waseaalyed;
    }

    public String getKot_waset_alsader() {
        return kot_waset_alsader;
    }

    public String getKot_wast_alyed() {
        return kot_wast_alyed;
    }

    /**
     * length is one of several length-like fields, and each has its own getter. Nothing links
     * their values, so setting one never fills another.
     */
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

    /**
     * getNeck1_value through getNeck9_value are independent. An unset slot returns null, not an
     * empty string.
     */
    public String getNeck1_value() {
        return neck1_value;
    }

    public String getNeck2_value() {
        return neck2_value;
    }

    public String getNeck3_value() {
        return neck3_value;
    }

    public String getNeck4_value() {
        return neck4_value;
    }

    public String getNeck5_value() {
        return neck5_value;
    }

    public String getNeck6_value() {
        return neck6_value;
    }

    public String getNeck7_value() {
        return neck7_value;
    }

    public String getNeck8_value() {
        return neck8_value;
    }

    public String getNeck9_value() {
        return neck9_value;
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

    public String getNote_jeep_check_pox() {
        return note_jeep_check_pox;
    }

    public String getNote_kome_check_pox() {
        return note_kome_check_pox;
    }

    public String getNote_pantes() {
        return note_pantes;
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

    public String getNumber_tax() {
        return number_tax;
    }

    public String getPants_lenth() {
        return pants_lenth;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getPocket_descent() {
        return pocket_descent;
    }

    public String getPolicemant_hat() {
        return policemant_hat;
    }

    /**
     * price, quantity and the paid and remaining amounts come back as text, so callers must parse
     * them. A value such as "" or "12,5" makes Double.parseDouble throw NumberFormatException in
     * the caller, not here.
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

    /**
     * sewingtypeValue, tafolTypeUser and typeTafsolThope are three separate text fields, and
     * nothing here keeps them in agreement.
     */
    public String getSewingtypeValue() {
        return sewingtypeValue;
    }

    public String getShap_value() {
        return shap_value;
    }

    public String getSize_sahape() {
        return size_sahape;
    }

    public String getSleeve_length() {
        return sleeve_length;
    }

    /**
     * status and status_recived are separate strings; setting one never changes the other.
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

    public String getTax() {
        return tax;
    }

    /**
     * test1, test2 and test3 are stored and returned exactly like the other fields: no special
     * handling and no default value.
     */
    public String getTest1() {
        return test1;
    }

    public String getTest2() {
        return test2;
    }

    public String getTest3() {
        return test3;
    }

    /**
     * Returns the total as it was stored. It is not recalculated from price and tax on each call.
     */
    public String getTotal_after_tax() {
        return total_after_tax;
    }

    public String getTowl_alkapack() {
        return towl_alkapack;
    }

    public String getTowl_alkapack_thope() {
        return towl_alkapack_thope;
    }

    public String getTowl_alyed() {
        return towl_alyed;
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

    public String getWorker1() {
        return worker1;
    }

    public String getWorker2() {
        return worker2;
    }

    /**
     * The class defines no toString, so logging an instance prints the class name and an identity
     * hash, not these values.
     */
    public String getZarar_down_neck() {
        return zarar_down_neck;
    }

    public String getZarar_down_neck_checkValue() {
        return zarar_down_neck_checkValue;
    }

    /**
     * Setters overwrite the field without validation and return void, so they cannot be chained.
     * Because the object is mutable and shared by reference, a change made here is seen by every
     * holder of the same instance.
     */
    public void setAddressClient(String addressClient) {
        this.addressClient = addressClient;
    }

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
     * Changing id does not affect equality. The class overrides neither equals nor hashCode, so
     * two Client objects with the same id and fields are still different keys in a HashMap or
     * HashSet.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The previous value is simply replaced; no history of earlier values is kept for this field
     * or any other.
     */
    public void setIdtransactionData(String idtransactionData) {
        this.idtransactionData = idtransactionData;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJeepCheeckValue(String jeepCheeckValue) {
        this.jeepCheeckValue = jeepCheeckValue;
    }

    public void setJeep_kalemValue(String jeep_kalemValue) {
        this.jeep_kalemValue = jeep_kalemValue;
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

    public void setKot_belly(String kot_belly) {
        this.kot_belly = kot_belly;
    }

    public void setKot_kative(String kot_kative) {
        this.kot_kative = kot_kative;
    }

    public void setKot_lenth(String kot_lenth) {
        this.kot_lenth = kot_lenth;
    }

    public void setKot_lenth_kom(String kot_lenth_kom) {
        this.kot_lenth_kom = kot_lenth_kom;
    }

    public void setKot_note(String kot_note) {
        this.kot_note = kot_note;
    }

    public void setKot_waseaalyed(String kot_waseaalyed) {
        this.kot_waseaalyed = kot_waseaalyed;
    }

    public void setKot_waset_alsader(String kot_waset_alsader) {
        this.kot_waset_alsader = kot_waset_alsader;
    }

    public void setKot_wast_alyed(String kot_wast_alyed) {
        this.kot_wast_alyed = kot_wast_alyed;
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

    public void setNeck1_value(String neck1_value) {
        this.neck1_value = neck1_value;
    }

    public void setNeck2_value(String neck2_value) {
        this.neck2_value = neck2_value;
    }

    public void setNeck3_value(String neck3_value) {
        this.neck3_value = neck3_value;
    }

    public void setNeck4_value(String neck4_value) {
        this.neck4_value = neck4_value;
    }

    public void setNeck5_value(String neck5_value) {
        this.neck5_value = neck5_value;
    }

    public void setNeck6_value(String neck6_value) {
        this.neck6_value = neck6_value;
    }

    public void setNeck7_value(String neck7_value) {
        this.neck7_value = neck7_value;
    }

    public void setNeck8_value(String neck8_value) {
        this.neck8_value = neck8_value;
    }

    public void setNeck9_value(String neck9_value) {
        this.neck9_value = neck9_value;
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

    public void setNote_jeep_check_pox(String note_jeep_check_pox) {
        this.note_jeep_check_pox = note_jeep_check_pox;
    }

    public void setNote_kome_check_pox(String note_kome_check_pox) {
        this.note_kome_check_pox = note_kome_check_pox;
    }

    public void setNote_pantes(String note_pantes) {
        this.note_pantes = note_pantes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNotes_placket(String notes_placket) {
        this.notes_placket = notes_placket;
    }

    /**
     * Any String is accepted, including empty text. An empty value and null read back differently
     * through getNumber_bage, so callers checking for "missing" must test both.
     */
    public void setNumber_bage(String number_bage) {
        this.number_bage = number_bage;
    }

    public void setNumber_katalog(String number_katalog) {
        this.number_katalog = number_katalog;
    }

    public void setNumber_tax(String number_tax) {
        this.number_tax = number_tax;
    }

    public void setPants_lenth(String pants_lenth) {
        this.pants_lenth = pants_lenth;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPocket_descent(String pocket_descent) {
        this.pocket_descent = pocket_descent;
    }

    public void setPolicemant_hat(String policemant_hat) {
        this.policemant_hat = policemant_hat;
    }

    /**
     * Accepts any text, including values that are not numbers. A parsing failure only appears
     * later, in whatever code reads the price back.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Updating price_paid leaves price_remaining untouched. A caller recording a payment of "40"
     * against a price of "100" must also call setPrice_remaining with the new balance, here "60".
     */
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

    public void setShap_value(String shap_value) {
        this.shap_value = shap_value;
    }

    public void setSize_sahape(String size_sahape) {
        this.size_sahape = size_sahape;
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

    /**
     * Setting tax does not update total_after_tax; both must be set together for them to stay
     * consistent.
     */
    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTest1(String test1) {
        this.test1 = test1;
    }

    public void setTest2(String test2) {
        this.test2 = test2;
    }

    public void setTest3(String test3) {
        this.test3 = test3;
    }

    public void setTotal_after_tax(String total_after_tax) {
        this.total_after_tax = total_after_tax;
    }

    public void setTowl_alkapack(String towl_alkapack) {
        this.towl_alkapack = towl_alkapack;
    }

    /**
     * towl_alkapack and towl_alkapack_thope are separate fields; setting one leaves the other as
     * it was.
     */
    public void setTowl_alkapack_thope(String towl_alkapack_thope) {
        this.towl_alkapack_thope = towl_alkapack_thope;
    }

    public void setTowl_alyed(String towl_alyed) {
        this.towl_alyed = towl_alyed;
    }

    public void setTypeTafsolThope(String typeTafsolThope) {
        this.typeTafsolThope = typeTafsolThope;
    }

    public void setType_kmash(String type_kmash) {
        this.type_kmash = type_kmash;
    }

    /**
     * userId is stored as text, like the other identifiers, and is never checked against id or
     * idtransactionData.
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

    public void setWaset_under_kalegi(String waset_under_kalegi) {
        this.waset_under_kalegi = waset_under_kalegi;
    }

    public void setWorker1(String worker1) {
        this.worker1 = worker1;
    }

    public void setWorker2(String worker2) {
        this.worker2 = worker2;
    }

    public void setZarar_down_neck(String zarar_down_neck) {
        this.zarar_down_neck = zarar_down_neck;
    }

    /**
     * Like the other accessors, this setter has no synchronization. One instance updated from
     * several threads needs outside coordination to keep its fields consistent with one another.
     */
    public void setZarar_down_neck_checkValue(String zarar_down_neck_checkValue) {
        this.zarar_down_neck_checkValue = zarar_down_neck_checkValue;
    }
}
