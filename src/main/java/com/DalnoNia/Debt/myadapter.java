/*
 * Shows a Firebase-backed list of client records as rows, copies every field of each Client into
 * that row's text views, and lets the user act on a row or open it in the AddClient screen. Row
 * layout and which sections show depend on the class name of the hosting context. On each bind,
 * rows whose id is still 0 either get a connection listener when online or count toward an offline
 * limit; beyond that limit the saved user info is cleared and Login opens. For printing,
 * setCaptureView and setScrollView must be called before saveScreenshot, which draws the view into
 * screenshotBitmap, writes it to a file and then hands it to exportBitmap. The public fields hold
 * state shared across these calls.
 */
package com.DalnoNia.Debt;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.BitmapSaver;
import unnamed.IntentExtras;

/**
 * 1-تقوم هذه الكلاس بعرض قائمة بيانات الموجودة في قوعدة بيانات من خلالها يمكن للمستخدم التصرف بهاذه القائمة
 * 2-وايضا من دور هذه الكلاس عند ضغط المستخدم على عنصر ما معين بقائمة هاذه الكلاس يقوم باظهار بيانات هاذا العنصر في واجهة اخرى.
 */
public class myadapter extends FirebaseRecyclerAdapter<Client, myadapter.ClientViewHolder> {
    /**
     * Compared with the string "false" in the holder constructor. It only changes the layout when
     * the hosting context's class name contains StatusActivity.
     */
    public final String statusFlag;
    /**
     * Used for preferences, for choosing layouts and visibility by its class name, and for
     * starting every activity launched from here.
     */
    public final Context context;
    public String shareName;
    /**
     * Built by saveScreenshot from the external storage directory, the given file name and the
     * current time in milliseconds, with a .pdf suffix.
     */
    public String pdfPath;
    /**
     * Optional. When it is null, a row tap only opens the edit screen.
     */
    public OnItemClickListener onItemClickListener;
    public FirebaseAuth auth;
    /**
     * Set to "2" on every bind and on every holder creation.
     */
    public String viewType;
    public DatabaseReference dataReference, backupReference;
    /**
     * Overwritten on each bind from the saved "userAdress" preference, so getAddress returns the
     * value read by the most recent bind.
     */
    public String address;
    /**
     * Read and written only through the static accessors isConnectionWarned and
     * setConnectionWarned.
     */
    public boolean connectionWarned;
    /**
     * Set by setCaptureView. saveScreenshot draws this view, so it must be set before that call.
     */
    public View captureView;
    public NestedScrollView scrollView;
    /**
     * Filled by saveScreenshot from the size of the scroll view's first child. They give the
     * bitmap's size, not the size of captureView.
     */
    public int captureHeight,captureWidth;
    public File jpgFile;
    /**
     * Created by saveScreenshot and read by exportBitmap. Calling exportBitmap before any
     * saveScreenshot has built it fails on a null bitmap.
     */
    public Bitmap screenshotBitmap;
    /**
     * Seconds since the epoch, taken once when the adapter object is created.
     */
    public long startTime = System.currentTimeMillis() / 1000;
    public int retryCount = 0;
    /**
     * Row keys that have already added to retryCount. Set.add returns false for a key already
     * present, so a row is counted only once.
     */
    private final Set<String> countedRetryKeys = new HashSet<>();
    /**
     * Row keys that already have a connection listener. This keeps rebinding the same row from
     * adding a second listener.
     */
    private final Set<String> numberedKeys = new HashSet<>();

    /**
     * The options carry the query and snapshot parsing that FirebaseRecyclerAdapter uses to supply
     * each Client model. Context and statusFlag are kept for layout and visibility decisions.
     */
    public myadapter(FirebaseRecyclerOptions<Client> options, Context context, String statusFlag) {
        super(options);
        this.context = context;
        this.statusFlag = statusFlag;
    }

    /**
     * Reports only whether an active network is connected. It does not prove that the database
     * server can be reached.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        //should check null because in airplane mode it will be null
        return (netInfo != null && netInfo.isConnected());
    }

    /**
     * Runs for every row shown or reshown after scrolling. It fills the holder from the model,
     * sets the status label and the visibility of the date and received mark, runs the id-0
     * connection and offline checks, and installs fresh click listeners. Holders are reused, so
     * each view this method sets must be set on every path, or a previous row's value stays
     * visible.
     */
    @Override
    public final void onBindViewHolder(@NonNull final ClientViewHolder holder, final int position, @NonNull final Client model) {
        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference storageRef = storage.getReference();
        // The auth field is replaced with the shared FirebaseAuth instance on every bind.
        auth = FirebaseAuth.getInstance();
        FirebaseFirestore database = FirebaseFirestore.getInstance();
        this.viewType="2";
        // The database key of this row's snapshot. It is the identity used in numberedKeys and
        // countedRetryKeys, and it is passed to the popup and edit listeners.
        final String documentId = getRef(holder.getAdapterPosition()).getKey();
        final String name = model.getName();
        final String phone_number = model.getPhone_number();

        final String price = model.getPrice();
        final String quantity = model.getQuantity();
        final String price_paid = model.getPrice_paid();
        final String price_remaining = model.getPrice_remaining();
        final String delivery_date = model.getDelivery_date();
        final String received_date = model.getReceived_date();
        final String length = model.getLength();
        final String alkutaf = model.getAlkutaf();
        final String sleeve_length = model.getSleeve_length();
        final String wasaeat_alsadr = model.getWasaeat_alsadr();
        final String neck = model.getNeck();
        final String wasae_alyad = model.getWasae_alyad();
        final String cupcake_length = model.getCupcake_length();
        final String notes = model.getNotes();
        final String kot_lenth = model.getKot_lenth();
        final String kot_kative = model.getKot_kative();
        final String kot_lenth_kom = model.getKot_lenth_kom();
        final String kot_waset_alsader = model.getKot_waset_alsader();
        final String kot_belly = model.getKot_belly();
        final String kot_waseaalyed = model.getKot_waseaalyed();
        final String kot_wast_alyed = model.getKot_wast_alyed();
        final String kot_note = model.getKot_note();
        final String note_pantes = model.getNote_pantes();
        final String pants_lenth = model.getPants_lenth();
        final String userId = model.getUserId();
        final String number_bage = model.getNumber_bage();
        final String number_katalog = model.getNumber_katalog();
        final String valueplaket = model.getValueplaket();
        final String valuejeep = model.getValuejeep();
        final String neckValue = model.getNeckValue();
        final String capakValue = model.getCapakValue();
        final String typeTafsolThope = model.getTypeTafsolThope();
        final String jeepCheeckValue = model.getJeepCheeckValue();
        final String neckCeeckValue = model.getNeckCeeckValue();
        final String capakCheckValue = model.getCapakCheckValue();
        final String note_jeep = model.getNote_jeep();
        final String notes_placket = model.getNotes_placket();
        final String capak_note = model.getCapak_note();
        final String neck_note_check = model.getNeck_note_check();
        final String alkamer_truser = model.getAlkamer_truser();
        final String alkadah_truser = model.getAlkadah_truser();
        final String alfakath_truser = model.getAlfakath_truser();
        final String alrakpah_truser = model.getAlrakpah_truser();
        final String alahjel_truser = model.getAlahjel_truser();
        final String mouda_kaligei = model.getMouda_kaligei();
        final String waseh_under_kahlegi = model.getWaseh_under_kahlegi();
        final String kafah_under_kahlegi = model.getKafah_under_kahlegi();
        final String sader_kaligei = model.getSader_kaligei();
        final String waset_under_kalegi = model.getWaset_under_kalegi();
        final String hp_sader_kaligeh = model.getHp_sader_kaligeh();
        final String type_kmash = model.getType_kmash();
        final String talol_alkom_s = model.getTalol_alkom_s();
        final String talol_alkom_k = model.getTalol_alkom_k();
        final String kapak_s = model.getKapak_s();
        final String kapak_k = model.getKapak_k();
        final String mofasal_kalige_s = model.getMofasal_kalige_s();
        final String mofasal_kalige_k = model.getMofasal_kalige_k();
        final String tafolTypeUser = model.getTafolTypeUser();
        final String sewingtypeValue = model.getSewingtypeValue();
        final String neck_note = model.getNeck_note();
        final String user_name = model.getUser_name();
        final String tax = model.getTax();
        final String number_tax = model.getNumber_tax();
        final String total_after_tax = model.getTotal_after_tax();
        final String note_jeep_check_pox = model.getNote_jeep_check_pox();
        final String note_kome_check_pox = model.getNote_kome_check_pox();
        final String shap_value = model.getShap_value();
        final String zarar_down_neck_checkValue = model.getZarar_down_neck_checkValue();
        final String size_sahape = model.getSize_sahape();
        final String pocket_descent = model.getPocket_descent();
        final String zarar_down_neck = model.getZarar_down_neck();
        final String jeep_kalemValue = model.getJeep_kalemValue();
        final String neck1_value = model.getNeck1_value();
        final String neck2_value = model.getNeck2_value();
        final String neck3_value = model.getNeck3_value();
        final String neck4_value = model.getNeck4_value();
        final String neck5_value = model.getNeck5_value();
        final String neck6_value = model.getNeck6_value();
        final String neck7_value = model.getNeck7_value();
        final String neck8_value = model.getNeck8_value();
        final String neck9_value = model.getNeck9_value();
        final String policemant_hat = model.getPolicemant_hat();
        final String towl_alkapack = model.getTowl_alkapack();
        final String towl_alyed = model.getTowl_alyed();
        // Both preference lookups below read the same "userInfo" file. Missing keys give an empty
        // address, "0" for userTypeWork and "0" for userT.
        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        final String address = sharedPreferences.getString("userAdress", "");
        final String userTypeWork = sharedPreferences.getString("userTypeWork", "0");
        this.address = address;
        SharedPreferences sharedPrefUserInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        final String NameUserlogin = sharedPrefUserInfo.getString("user_name", "");
        final String userT = sharedPrefUserInfo.getString("userT", "0");
        // Only "women" picks a different avatar. "men", the default "0" and any other value all
        // show the same image.
        switch (userTypeWork) {

            case "men":
                holder.profileImage.setImageResource(R.drawable.thop);
                break;
            case "women":
                holder.profileImage.setImageResource(R.drawable.women_logo);
                break;
            default:
                holder.profileImage.setImageResource(R.drawable.thop);

                break;


        }

        holder.nameClient.setText(name);
        holder.phoneClient.setText(phone_number);
        holder.price.setText(price);
        holder.quantity.setText(quantity);
        holder.pricePaid.setText(price_paid);
        holder.priceRemaining.setText(price_remaining);
        holder.deliveryDate.setText(delivery_date);
        holder.receivedDate.setText(received_date);
        holder.length.setText(length);
        holder.alkutaf.setText(alkutaf);
        holder.sleeveLength.setText(sleeve_length);
        holder.wasaeatAlsadr.setText(wasaeat_alsadr);
        holder.neck.setText(neck);
        holder.wasaeAlyad.setText(wasae_alyad);
        holder.cupcakeLength.setText(cupcake_length);
        holder.notes.setText(notes);
        holder.kotLength.setText(kot_lenth);
        holder.kotKative.setText(kot_kative);
        holder.kotLengthKom.setText(kot_lenth_kom);
        holder.kotWasetAlsader.setText(kot_waset_alsader);
        holder.kotBelly.setText(kot_belly);
        holder.kotWaseaalyed.setText(kot_waseaalyed);
        holder.kotWastAlyed.setText(kot_wast_alyed);
        holder.kotNote.setText(kot_note);
        holder.notePants.setText(note_pantes);
        holder.pantsLength.setText(pants_lenth);
        holder.userId.setText(userId);
        // Prefixing with an empty string turns the numeric id into text. onClick later reads this
        // text back as the "id" extra.
        holder.idView.setText("" + model.getId());
        // Converted to text the same way as the id, so the row shows the transaction id even when
        // it is numeric.
        holder.transactionId.setText("" + model.getIdtransactionData());
        holder.numberBage.setText(number_bage);
        holder.numberKatalog.setText(number_katalog);
        holder.valuePlaket.setText(valueplaket);
        holder.valueJeep.setText(valuejeep);
        holder.neckValue.setText(neckValue);
        holder.capakValue.setText(capakValue);
        holder.typeTafsolThop.setText(typeTafsolThope);
        holder.jeepCheckValue.setText(jeepCheeckValue);
        holder.neckCheckValue.setText(neckCeeckValue);
        holder.capakCheckValue.setText(capakCheckValue);
        holder.noteJeep.setText(note_jeep);
        holder.notesPlacket.setText(notes_placket);
        holder.capakNote.setText(capak_note);
        holder.neckNoteCheck.setText(neck_note_check);
        holder.alkamerTruser.setText(alkamer_truser);
        holder.alkadahTruser.setText(alkadah_truser);
        holder.alfakathTruser.setText(alfakath_truser);
        holder.alrakpahTruser.setText(alrakpah_truser);
        holder.alahjelTruser.setText(alahjel_truser);
        holder.moudaKaligei.setText(mouda_kaligei);
        holder.wasehUnderKahlegi.setText(waseh_under_kahlegi);
        holder.kafahUnderKahlegi.setText(kafah_under_kahlegi);
        holder.saderKaligei.setText(sader_kaligei);
        holder.wasetUnderKalegi.setText(waset_under_kalegi);
        holder.hpSaderKaligeh.setText(hp_sader_kaligeh);
        holder.typeKmash.setText(type_kmash);
        holder.talolAlkomS.setText(talol_alkom_s);
        holder.talolAlkomK.setText(talol_alkom_k);
        holder.kapakS.setText(kapak_s);
        holder.kapakK.setText(kapak_k);
        holder.mofasalKaligeS.setText(mofasal_kalige_s);
        holder.mofasalKaligeK.setText(mofasal_kalige_k);
        holder.tafolTypeUser.setText(tafolTypeUser);
        holder.sewingTypeValue.setText(sewingtypeValue);
        holder.neckNote.setText(neck_note);
        holder.tailorName.setText(user_name);
        holder.tax.setText(tax);
        holder.numberTax.setText(number_tax);
        holder.totalAfterTax.setText(total_after_tax);
        holder.noteJeepCheckPox.setText(note_jeep_check_pox);
        holder.noteKomeCheckPox.setText(note_kome_check_pox);
        holder.shapValue.setText(shap_value);
        holder.zararDownNeckCheck.setText(zarar_down_neck_checkValue);
        holder.sizeSahape.setText(size_sahape);
        holder.pocketDescent.setText(pocket_descent);
        holder.zararDownNeck.setText(zarar_down_neck);
        holder.jeepKalemValue.setText(jeep_kalemValue);
        holder.neck1Value.setText(neck1_value);
        holder.neck2Value.setText(neck2_value);
        holder.neck3Value.setText(neck3_value);
        holder.neck4Value.setText(neck4_value);
        holder.neck5Value.setText(neck5_value);
        holder.neck6Value.setText(neck6_value);
        holder.neck7Value.setText(neck7_value);
        holder.neck8Value.setText(neck8_value);
        holder.neck9Value.setText(neck9_value);
        holder.policemanHat.setText(policemant_hat);
        holder.towlAlkapack.setText(towl_alkapack);
        holder.towlAlyed.setText(towl_alyed);

        // Status codes map to four labels. "0" and any unlisted code fall through to the first
        // label. A switch on a String throws on null, so the model's status must be set.
        switch (model.getStatus()) {
            case "0":
            default:
                holder.statusClient.setText("( مقاسات جديدة )");
                break;
            case "3":
                holder.statusClient.setText(" ( تم التسليم ) ");
                break;
            case "1":
                holder.statusClient.setText("(  تحت العمل )");
                break;
            case "2":
                holder.statusClient.setText("( المقاسات الجاهزة )");
                break;
        }
        // Hides the delivery date only when the received date is exactly the empty string. A null
        // received date makes "".equals(null) false, so the view stays VISIBLE. Both branches set
        // visibility, which matters because the holder is reused.
        if (!"".equals(model.getReceived_date())) {
            holder.deliveryDate.setVisibility(View.VISIBLE);
        } else {
            holder.deliveryDate.setVisibility(View.GONE);
        }
        // invoiceId gets the id as decimal text, for example an id of 42 gives "42".
        String id = String.valueOf(model.getId());
        try {
            if (id != "" || id.equals("0")) {

                holder.invoiceId.setText(id);

            }


        } catch (Exception e) {
e.toString();          }


        try {
            // Rows shown inside a context whose class name contains "OrdersClients" skip both the
            // connection listener and the offline counting below.
            String activityName = context.getClass().getName();
            if (!TextUtils.isEmpty(activityName)) {
                if (!activityName.contains("OrdersClients")) {
                    // This branch runs only for rows whose id is 0 while a network is up.
                    // ".info/connected" is the Realtime Database path that reports this client's
                    // connection state. A listener is added once per row key; it removes itself
                    // once connected.
                    if (isOnline(context) && model.getId() == 0 && numberedKeys.add(documentId)) {

                        FirebaseDatabase.getInstance().getReference(".info/connected").addValueEventListener(new ClientIdConnectionListener(this, holder, model));

                    }


                    // The online branch and the offline branch are checked separately. A
                    // connectivity change between the two calls could run both or neither for the
                    // same bind.
                    if (!isOnline(context)) {

                        if (model.getId() == 0) {
                            try {

                                // retryCount is one counter for the whole adapter. It goes up
                                // once per distinct row key whose id is 0 while the device is
                                // offline, and nothing shown here resets it. Rebinding the same
                                // row from scrolling does not count again. Once more than 15 rows
                                // have counted, each such bind shows the toast, and above 20 the
                                // toast is followed by the logout below, because any value above
                                // 20 is also above 15.
                                if (countedRetryKeys.add(documentId)) {
                                    retryCount++;
                                }

                                if (retryCount > 15) {
                                    Toast.makeText(context, "عزيزي العميل ، قم ب الاتصال ب النت لحفظ  بياناتك على الانترنت ، وعدم فقدانها" + retryCount, Toast.LENGTH_SHORT).show();


                                }

                                if (retryCount > 20) {

                                    // Clears the whole "userInfo" file, including the user name
                                    // and type read above, then opens Login with a flag extra.
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even if the
                                    // context is not an Activity. CLEAR_TOP removes activities
                                    // above an existing Login in the task.
                                    context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().apply();
                                    Intent intent = new Intent(context, Login.class);
                                    intent.putExtra("conectionInernet", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);


                                }


                            } catch (Exception e) {
e.toString();                          }


                        }

                    }


                }
            }
        } catch (Exception e) {
e.toString();          }


        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
        // The received mark shows only for the exact string "1". INVISIBLE keeps the mark's space
        // in the row, unlike GONE, so rows line up whether or not it shows. The value must be
        // non-null because equals is called on it.
        String UserRecived = model.getStatus_recived();
        if (UserRecived.equals("1")) {
            holder.receivedCheck.setVisibility(View.VISIBLE);

        } else {
            holder.receivedCheck.setVisibility(View.INVISIBLE);

        }

        // New listeners are made on every bind so that they close over this row's model and key. A
        // recycled holder therefore never acts on the record it showed before.
        holder.contactLayout.setOnClickListener(new ShareMessageListener(this, model));
        // Gets userT and the logged-in user name read from preferences above, along with the
        // holder, model and key.
        holder.optionsLayout.setOnClickListener(new PopupMenuClickListener(this, holder, userT, model, documentId, NameUserlogin));
        // The print row opens the edit flow for this model under its database key.
        holder.printLayout.setOnClickListener(new EditClientClickListener(this, model, documentId));


    }

    /**
     * Delegates to the Firebase adapter, whose count follows the current snapshot list.
     */
    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    @NonNull
    @Override
    public final ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater;
        int layoutResId;

        View view = null;
        String activityName = context.getClass().getName();
        if (!TextUtils.isEmpty(activityName)) {
            switch (activityName) {
                case "com.emadTech.Maqas.TotalSales":
                    layoutInflater = LayoutInflater.from(parent.getContext());
                    layoutResId = R.layout.sales_totals;
                    break;
                case "com.emadTech.Maqas.ReortesPriceReaming":
                    layoutInflater = LayoutInflater.from(parent.getContext());
                    layoutResId = R.layout.reportes_price_reaming;
                    break;
                case "com.emadTech.Maqas.TotalSalesPaidActivitye":
                    layoutInflater = LayoutInflater.from(parent.getContext());
                    layoutResId = R.layout.totals_sales_paid;
                    break;
                default:
                    layoutInflater = LayoutInflater.from(parent.getContext());
                    layoutResId = R.layout.singlerow;
                    break;

            }

            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            // Passing parent still lets the row's layout parameters resolve against it.
            view = layoutInflater.inflate(layoutResId, parent, false);
        }

        this.viewType="2";
        return new ClientViewHolder(view);
    }

    /**
     * The first parameter is the adapter, despite its name. The view stored here is what
     * saveScreenshot draws.
     */
    public static void setCaptureView(myadapter holder, View view) {
        holder.captureView = view;
    }


    /**
     * saveScreenshot sizes the bitmap from this scroll view's first child, so that child must
     * already be laid out or its size is zero.
     */
    public static void setScrollView(myadapter holder, NestedScrollView scrollView) {
        holder.scrollView = scrollView;
    }


    /**
     * Builds a contact dialog in which each option first dismisses the dialog and then launches an
     * intent. AppUtils.setupDialogView is given the dialog, a no-title window feature, a flag, the
     * content layout and an option id, and returns the layout for that id. The other options are
     * found on the dialog afterwards.
     */
    public final void showContactDialog() {
        Dialog dialog = new Dialog(context);
        int layoutResId = R.layout.dialog_content_contact_with_us;
        int linearLayoutContacteX = R.id.contacte_with_us_by_whtsap;
        LinearLayout linearLayoutContacte = AppUtils.setupDialogView(dialog, Window.FEATURE_NO_TITLE, true, layoutResId, linearLayoutContacteX);
        LinearLayout linearLayoutContactecFacebook = dialog.findViewById(R.id.contacte_with_us_by_facebbok);
        LinearLayout linearLayoutContactwithusbyTwitter = dialog.findViewById(R.id.contacte_with_us_by_twitter);
        LinearLayout linearLayoutContactwithusbyInstagram = dialog.findViewById(R.id.contacte_with_us_by_inst);
        LinearLayout linearLayoutContactwithusbyweb_site = dialog.findViewById(R.id.contacte_with_us_by_web_site);
        // Each social option opens its page with ACTION_VIEW, which hands the address to whatever
        // app or browser is registered for it.
        linearLayoutContactecFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(@NonNull View vieww) {
                dialog.dismiss();

                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/ExampleLedgerPage")));
            }
        });
        linearLayoutContactwithusbyTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(@NonNull View v) {
                dialog.dismiss(); // إغلاق الـ Dialog
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleTailorShop")));
            }
        });
        linearLayoutContactwithusbyInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(@NonNull View v) {
                dialog.dismiss(); // إغلاق الـ Dialog
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/ExampleTailorShop")));
            }
        });
        linearLayoutContactwithusbyweb_site.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(@NonNull View v) {
                dialog.dismiss(); // إغلاق الـ Dialog
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://tailor-shop.example")));
            }
        });
        linearLayoutContacte.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(@NonNull View vieww) {
                dialog.dismiss();

                // This local variable shadows the field, so the code below uses the adapter's
                // context.
                Context context = (Context) myadapter.this.context;

                try {
                    // Targets a specific messaging app's conversation activity by component name
                    // and passes the number as a jid extra. stripSeparators removes formatting
                    // characters before the suffix is added. If that app is not installed,
                    // startActivity throws and the catch below takes over.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    String phone = "15555550100";
                    intent.putExtra("jid", PhoneNumberUtils.stripSeparators(phone) + "@s.whatsapp.net");
                    context.startActivity(intent);
                } catch (Exception e) {
                    // WhatsApp app is not available, fall back to the web link
                    if (isOnline(context)) {
                        // The text parameter is formatted as empty, so the chat opens with no
                        // message typed in.
                        String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "15555550100", "");
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        context.startActivity(intent2);
                        e.toString();

                    } else {
                        Toast.makeText(context, "تاكد من اتصالك ب الانترنت", Toast.LENGTH_SHORT).show();

                    }


                }

            }

        });
        dialog.show();
    }


    /**
     * Sends screenshotBitmap to BitmapSaver with the given title plus a dash. For example, the
     * title "Invoice" becomes "Invoice-". The scaled copy uses the bitmap's own width and height,
     * so its pixels match the source size.
     */
    public final void exportBitmap(String titly) {
        BitmapSaver bitmapSaver = new BitmapSaver(context);
        // mode is set on the saver before printing.
        bitmapSaver.mode = 1;
        Bitmap leq = this.screenshotBitmap;
        int targetWidth = leq.getWidth();
        int targetHeight = this.screenshotBitmap.getHeight();
        boolean filter = true;
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(leq, targetWidth, targetHeight, filter);

        bitmapSaver.printBitmap(titly + "-", resizedBitmap);
    }


    /**
     * Stores the name on the given adapter. This method only writes the field.
     */
    public static void setShareName(myadapter holder, String name) {
        holder.shareName = name;
    }

    /**
     * Receives the adapter position of a tapped row. It is only called after the edit screen has
     * started and only with a valid position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Returns the address from the most recent bind, or null if no row has been bound yet.
     */
    public static String getAddress(myadapter holder) {
        return holder.address;
    }

    public static Context getContext(myadapter holder) {
        return holder.context;
    }

    public static boolean isConnectionWarned(myadapter holder) {
        return holder.connectionWarned;
    }

    public static void setConnectionWarned(myadapter holder, boolean compareTo) {
        holder.connectionWarned = compareTo;
    }

    /**
     * Order of work: create the screenshot folder, build pdfPath, size the bitmap from the scroll
     * content, draw captureView into it, write it as a file under a second folder, then call
     * exportBitmap. Any exception from these steps, such as a missing capture view or denied
     * storage access, reaches the outer catch and shows a toast. A failed file write is caught
     * inside, so exportBitmap still runs.
     */
    public static void saveScreenshot(myadapter holders, String fileName, String title) {
        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ScreenShot/");
            // mkdir creates only the last folder level. If the parent is missing, it returns false
            // and the path is used anyway.
            if (!file.exists()) {
                file.mkdir();
            }

            // generating the file name based on time stamp
            holders.pdfPath = file.getAbsolutePath();
            // Appending the current milliseconds keeps names apart. For example, the file name
            // "inv" at 1234 ms gives ".../ScreenShot/inv1234.pdf".
            holders.pdfPath = holders.pdfPath + "/" + fileName + System.currentTimeMillis() + ".pdf";
            // The first child of a NestedScrollView holds the whole scrollable content, so these
            // give the full content size and not just the visible part. For example, 1080 by 4000
            // pixels in ARGB_8888 at 4 bytes each needs 17,280,000 bytes.
            holders.captureHeight = holders.scrollView.getChildAt(0).getHeight();
            holders.captureWidth=holders.scrollView.getChildAt(0).getWidth();
            File storageDir = new File(Environment.getExternalStorageDirectory() + "/Flight Ticket/");
            if (!storageDir.exists()) {
                storageDir.mkdir();
            }

            String s = fileName + ".jpg";
            // The image name has no timestamp, so a second capture with the same file name
            // replaces the first.
            holders.jpgFile = new File(storageDir, s);
            String imagePath = holders.jpgFile.getPath();

            // create bitmap screen capture
            View v = holders.captureView;
            int width = holders.captureWidth;
            int height =holders.captureHeight; // Calculate height based on content
            holders.screenshotBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(holders.screenshotBitmap);

            // The background is painted first and the view on top of it. Without a background, a
            // white fill keeps transparent areas from turning out black or transparent in the
            // saved image.
            Drawable bgBitmap = v.getBackground();
            if (bgBitmap != null) {
                bgBitmap.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            // Draws captureView at its own size onto a canvas sized from the scroll content. Parts
            // of the view beyond that size are cut off, and unused canvas stays background.
            v.draw(canvas);

            File imageFile = new File(imagePath);

            FileOutputStream fileOutputStream = null;

            try {
                fileOutputStream = new FileOutputStream(imageFile);

                // PNG is lossless, so the quality argument 100 does not change the output.
                holders.screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.toString();

            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
            // Runs after the file step whatever its outcome, and reads screenshotBitmap as just
            // drawn.
            holders.exportBitmap(title);


        } catch (Exception e) {
            // The message shown is the exception text followed by a request to grant file access.
            String s = e + "قم بتمكين صلاحية الوصول الى الملفات لإكمال عملية الطباعة";
            Toast.makeText(holders.context, s, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * This is an inner, non-static class because it reads the adapter's context, statusFlag and
     * onItemClickListener. A holder cannot exist without its adapter.
     */
    public final class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView nameClient;
        public final TextView phoneClient;
        public final TextView deliveryDate;
        public final TextView quantity;
        public final TextView tailorName;
        public final TextView receivedDate, sewingTypeValue;
        public final TextView price;
        public final TextView pricePaid;
        public final TextView priceRemaining;
        public final TextView length;
        public final TextView alkutaf;
        public final TextView sleeveLength;
        public final TextView wasaeatAlsadr;
        public final TextView neck;
        public final TextView wasaeAlyad;
        public final TextView cupcakeLength;
        public final TextView notes;
        public final TextView statusClient;
        public final TextView neckNote;
        public final LinearLayout contactLayout;
        public final LinearLayout optionsLayout;
        public final TextView kotLength;
        public final TextView kotKative;
        public final TextView kotLengthKom;
        public final TextView kotWasetAlsader;
        public final TextView kotBelly;
        public final TextView kotWaseaalyed;
        public final TextView kotWastAlyed;
        public final TextView kotNote;
        public final TextView notePants;
        public final TextView pantsLength;
        public final TextView userId;
        public final LinearLayout printLayout;
        public final TextView idView;
        public final TextView tax;
        public final TextView transactionId;
        public final TextView numberTax;
        public final TextView totalAfterTax;
        public final TextView noteJeepCheckPox;
        public final TextView noteKomeCheckPox;
        public final TextView shapValue;
        public final TextView zararDownNeckCheck;
        public final TextView sizeSahape;
        public final TextView pocketDescent;
        public final TextView zararDownNeck;
        public final TextView jeepKalemValue;
        public final TextView neck1Value;
        public final TextView neck2Value;
        public final TextView neck5Value;
        public final TextView neck3Value;
        public final TextView neck4Value;
        public final TextView neck6Value;
        public final TextView neck7Value;
        public final TextView neck8Value;
        public final TextView neck9Value;
        public final TextView mofasalKaligeS, mofasalKaligeK;
        public final TextView kapakS;
        public final TextView kapakK;
        public final TextView talolAlkomS;
        public final TextView talolAlkomK;
        public final TextView typeKmash;
        public final TextView hpSaderKaligeh;
        public final TextView wasetUnderKalegi;
        public final TextView saderKaligei;
        public final TextView kafahUnderKahlegi;
        public final TextView wasehUnderKahlegi;
        public final TextView moudaKaligei;
        public final TextView alahjelTruser;
        public final TextView alrakpahTruser;
        public final TextView alfakathTruser;
        public final TextView alkadahTruser;
        public final TextView numberBage;
        public final TextView alkamerTruser;
        public final TextView neckNoteCheck;
        public final TextView capakNote, neckCheckValue, capakCheckValue, jeepCheckValue, typeTafsolThop, capakValue, neckValue, valueJeep, valuePlaket;
        public final TextView notesPlacket;
        public final TextView noteJeep;
        public final TextView numberKatalog;
        public final TextView policemanHat;
        public final TextView towlAlkapack;
        public final TextView towlAlyed;
        public final TextView tafolTypeUser;

        public final TextView receivedCheck;
        public final CircleImageView profileImage;

        /**
         * Looks up every field from the inflated row. findViewById returns null for an id absent
         * from the layout, so each layout picked in onCreateViewHolder needs every id that
         * onBindViewHolder writes to. The visibility rules set here depend only on the hosting
         * context and the adapter's statusFlag, so every holder from one adapter gets the same
         * rules.
         */
        public ClientViewHolder(View itemView) {
            super(itemView);
            this.profileImage = itemView.findViewById(R.id.img1);
            this.nameClient = itemView.findViewById(R.id.name_client);
            this.phoneClient = itemView.findViewById(R.id.phone_d);
            this.deliveryDate = itemView.findViewById(R.id.delivery_date_client);
            ImageView editIcon = itemView.findViewById(R.id.editicon);
            ImageView deleteIcon = itemView.findViewById(R.id.deleteicon);
            this.optionsLayout = itemView.findViewById(R.id.clinent_option);
            this.receivedCheck = itemView.findViewById(R.id.check_recived);
            this.tailorName = itemView.findViewById(R.id.name_talior_d);
            this.invoiceId = itemView.findViewById(R.id.id_client_invoice);
            this.price = itemView.findViewById(R.id.price_d);
            this.quantity = itemView.findViewById(R.id.quantity_d);
            this.pricePaid = itemView.findViewById(R.id.price_paid_d);
            this.priceRemaining = itemView.findViewById(R.id.price_remaining_d);
            this.length = itemView.findViewById(R.id.length_d);
            this.alkutaf = itemView.findViewById(R.id.alkutaf_d);
            this.sleeveLength = itemView.findViewById(R.id.sleeve_length_d);
            this.wasaeatAlsadr = itemView.findViewById(R.id.wasaeat_alsadr_d);
            this.neck = itemView.findViewById(R.id.neck_d);
            this.wasaeAlyad = itemView.findViewById(R.id.wasae_alyad_d);
            this.cupcakeLength = itemView.findViewById(R.id.cupcake_length_d);
            this.notes = itemView.findViewById(R.id.notes_d);
            this.kotLength = itemView.findViewById(R.id.kot_lenth_d);
            this.kotKative = itemView.findViewById(R.id.kot_kative_d);
            this.kotLengthKom = itemView.findViewById(R.id.kot_lenth_kom_d);
            this.kotWasetAlsader = itemView.findViewById(R.id.kot_waset_alsader_d);
            this.kotBelly = itemView.findViewById(R.id.kot_belly_d);
            this.kotWaseaalyed = itemView.findViewById(R.id.kot_waseaalyed_d);
            this.kotWastAlyed = itemView.findViewById(R.id.kot_wast_alyed_d);
            this.kotNote = itemView.findViewById(R.id.kot_note_d);
            this.statusClient = itemView.findViewById(R.id.stuatus_client);
            this.notePants = itemView.findViewById(R.id.note_pantes_d);
            this.pantsLength = itemView.findViewById(R.id.pants_lenth_d);
            this.userId = itemView.findViewById(R.id.userId_d);
            this.numberBage = itemView.findViewById(R.id.number_bage_d);
            this.numberKatalog = itemView.findViewById(R.id.number_katalog_d);
            this.contactLayout = itemView.findViewById(R.id.contacte_with_client);
            this.receivedDate = itemView.findViewById(R.id.received_date);
            this.printLayout = itemView.findViewById(R.id.print_data_customer);
            this.idView = itemView.findViewById(R.id.id);
            this.transactionId = itemView.findViewById(R.id.idtransactionData_d);
            this.valuePlaket = itemView.findViewById(R.id.valueplaket_d);
            this.valueJeep = itemView.findViewById(R.id.valuejeep_d);
            this.neckValue = itemView.findViewById(R.id.neckValue_d);
            this.capakValue = itemView.findViewById(R.id.capakValue_d);
            this.typeTafsolThop = itemView.findViewById(R.id.typeTafsolThop_d);
            this.jeepCheckValue = itemView.findViewById(R.id.jeepCheeckValue_d);
            this.neckCheckValue = itemView.findViewById(R.id.neckCeeckValue_d);
            this.capakCheckValue = itemView.findViewById(R.id.capakCheckValue_d);
            this.noteJeep = itemView.findViewById(R.id.note_jeep_d);
            this.notesPlacket = itemView.findViewById(R.id.notes_placket_d);
            this.capakNote = itemView.findViewById(R.id.capak_note_d);
            this.neckNoteCheck = itemView.findViewById(R.id.neck_note_check_d);
            this.alkamerTruser = itemView.findViewById(R.id.alkamer_truser_d);
            this.alkadahTruser = itemView.findViewById(R.id.alkadah_truser_d);
            this.alfakathTruser = itemView.findViewById(R.id.alfakath_truser_d);
            this.alrakpahTruser = itemView.findViewById(R.id.alrakpah_truser_d);
            this.alahjelTruser = itemView.findViewById(R.id.alahjel_truser_d);
            this.moudaKaligei = itemView.findViewById(R.id.mouda_kaligei_d);
            this.wasehUnderKahlegi = itemView.findViewById(R.id.waseh_under_kahlegi_d);
            this.kafahUnderKahlegi = itemView.findViewById(R.id.kafah_under_kahlegi_d);
            this.saderKaligei = itemView.findViewById(R.id.sader_kaligei_d);
            this.wasetUnderKalegi = itemView.findViewById(R.id.waset_under_kalegi_d);
            this.hpSaderKaligeh = itemView.findViewById(R.id.hp_sader_kaligeh_d);
            this.typeKmash = itemView.findViewById(R.id.type_kmash_d);
            this.talolAlkomS = itemView.findViewById(R.id.talol_alkom_s_d);
            this.talolAlkomK = itemView.findViewById(R.id.talol_alkom_k_d);
            this.kapakS = itemView.findViewById(R.id.kapak_s_d);
            this.kapakK = itemView.findViewById(R.id.kapak_k_d);
            this.mofasalKaligeS = itemView.findViewById(R.id.mofasal_kalige_s_d);
            this.mofasalKaligeK = itemView.findViewById(R.id.mofasal_kalige_k_d);
            this.tafolTypeUser = itemView.findViewById(R.id.tafolTypeUser_d);
            this.sewingTypeValue = itemView.findViewById(R.id.sewingtypeValue_d);
            this.neckNote = itemView.findViewById(R.id.neck_note_d);
            this.tax = itemView.findViewById(R.id.tax_d);
            this.neck1Value = itemView.findViewById(R.id.neck1_value_d);
            this.neck2Value = itemView.findViewById(R.id.neck2_value_d);
            this.neck3Value = itemView.findViewById(R.id.neck3_value_d);
            this.neck4Value = itemView.findViewById(R.id.neck4_value_d);
            this.neck5Value = itemView.findViewById(R.id.neck5_value_d);
            this.neck6Value = itemView.findViewById(R.id.neck6_value_d);
            this.neck7Value = itemView.findViewById(R.id.neck7_value_d);
            this.neck8Value = itemView.findViewById(R.id.neck8_value_d);
            this.neck9Value = itemView.findViewById(R.id.neck9_value_d);
            this.policemanHat = itemView.findViewById(R.id.policemant_hat_d);
            this.towlAlkapack = itemView.findViewById(R.id.towl_alkapack_d);
            this.towlAlyed = itemView.findViewById(R.id.towl_alyed_d);
            this.numberTax = itemView.findViewById(R.id.number_tax_d);
            this.totalAfterTax = itemView.findViewById(R.id.total_after_tax_d);
            this.noteJeepCheckPox = itemView.findViewById(R.id.note_jeep_check_pox_d);
            this.noteKomeCheckPox = itemView.findViewById(R.id.note_kome_check_pox_d);
            this.shapValue = itemView.findViewById(R.id.shap_value_d);
            this.zararDownNeckCheck = itemView.findViewById(R.id.zarar_down_neck_checkValue_d);
            this.sizeSahape = itemView.findViewById(R.id.size_sahape_d);
            this.pocketDescent = itemView.findViewById(R.id.pocket_descent_d);
            this.zararDownNeck = itemView.findViewById(R.id.zarar_down_neck_d);
            this.jeepKalemValue = itemView.findViewById(R.id.jeep_kalemValue_d);
            LinearLayout linearLayoutStatusClients = itemView.findViewById(R.id.linearLayoutStatusClients);
            LinearLayout linearLayoutClients = itemView.findViewById(R.id.linearLayoutClients);
            // Unlike onCreateViewHolder, these checks use contains instead of an exact match on
            // the class name.
            String className = context.getClass().getName();
            if (!TextUtils.isEmpty(className)) {
                // In the status screen with statusFlag "false", the status section replaces the
                // normal client section and the status label is hidden. In every other case the
                // status section is hidden.
                if (className.contains("com.emadTech.Maqas.StatusActivity") && "false".equals(statusFlag)) {
                    linearLayoutClients.setVisibility(View.GONE);
                    linearLayoutStatusClients.setVisibility(View.VISIBLE);
                    statusClient.setVisibility(View.GONE);
                    receivedDate.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutStatusClients.setVisibility(View.GONE);
                }

                // Runs after the block above, so the orders context hides the options button and
                // the status section and shows the received date, whatever was set before.
                if (className.contains("OrdersClients")) {
                    optionsLayout.setVisibility(View.GONE);
                    linearLayoutStatusClients.setVisibility(View.GONE);
                    receivedDate.setVisibility(View.VISIBLE);
                }
            }
            // The whole row is the tap target and this holder handles it in onClick.
            itemView.setOnClickListener(this);

        }

        @Override
        public final void onClick(@NonNull View v) {
            Intent intent = new Intent(v.getContext(), AddClient.class);
            intent.putExtra("id", this.idView.getText().toString());
            intent.putExtra("statusedit", "1");
            intent.putExtra("statusPrint", "false");
            IntentExtras.putText(this.nameClient, intent, "name");
            IntentExtras.putText(this.phoneClient, intent, "phone");
            IntentExtras.putText(this.deliveryDate, intent, "delivery_date");
            IntentExtras.putText(this.receivedDate, intent, "received_date");
            IntentExtras.putText(this.price, intent, "price");
            IntentExtras.putText(this.pricePaid, intent, "price_paid");
            IntentExtras.putText(this.priceRemaining, intent, "price_remaining");
            IntentExtras.putText(this.length, intent, "length");
            IntentExtras.putText(this.quantity, intent, "quantity");
            IntentExtras.putText(this.alkutaf, intent, "alkutaf");
            IntentExtras.putText(this.sleeveLength, intent, "sleeve_length");
            IntentExtras.putText(this.wasaeatAlsadr, intent, "wasaeat_alsadr");
            IntentExtras.putText(this.neck, intent, "neck");
            IntentExtras.putText(this.wasaeAlyad, intent, "wasae_alyad");
            IntentExtras.putText(this.cupcakeLength, intent, "cupcake_length");
            IntentExtras.putText(this.notes, intent, "notes");
            IntentExtras.putText(this.kotLength, intent, "kot_lenth");
            IntentExtras.putText(this.kotKative, intent, "kot_kative");
            IntentExtras.putText(this.kotLengthKom, intent, "kot_lenth_kom");
            IntentExtras.putText(this.kotWasetAlsader, intent, "kot_waset_alsader");
            IntentExtras.putText(this.kotBelly, intent, "kot_belly");
            IntentExtras.putText(this.kotWaseaalyed, intent, "kot_waseaalyed");
            IntentExtras.putText(this.kotWastAlyed, intent, "kot_wast_alyed");
            IntentExtras.putText(this.kotNote, intent, "kot_note");
            IntentExtras.putText(this.pantsLength, intent, "pants_lenth");
            IntentExtras.putText(this.notePants, intent, "note_pantes");
            IntentExtras.putText(this.userId, intent, "userId");
            IntentExtras.putText(this.numberBage, intent, "number_bage");
            IntentExtras.putText(this.numberKatalog, intent, "number_katalog");
            IntentExtras.putText(this.valuePlaket, intent, "valueplaket");
            IntentExtras.putText(this.valueJeep, intent, "valuejeep");
            IntentExtras.putText(this.neckValue, intent, "neckValue");
            IntentExtras.putText(this.capakValue, intent, "capakValue");
            IntentExtras.putText(this.typeTafsolThop, intent, "typeTafsolThope");
            IntentExtras.putText(this.jeepCheckValue, intent, "jeepCheeckValue");
            IntentExtras.putText(this.neckCheckValue, intent, "neckCeeckValue");
            IntentExtras.putText(this.capakCheckValue, intent, "capakCheckValue");
            IntentExtras.putText(this.noteJeep, intent, "note_jeep");
            IntentExtras.putText(this.notesPlacket, intent, "notes_placket");
            IntentExtras.putText(this.neckNote, intent, "neck_note");
            IntentExtras.putText(this.capakNote, intent, "capak_note");
            IntentExtras.putText(this.neckNoteCheck, intent, "neck_note_check");
            IntentExtras.putText(this.alkamerTruser, intent, "alkamer_truser");
            IntentExtras.putText(this.alkadahTruser, intent, "alkadah_truser");
            IntentExtras.putText(this.alfakathTruser, intent, "alfakath_truser");
            IntentExtras.putText(this.alrakpahTruser, intent, "alrakpah_truser");
            IntentExtras.putText(this.alahjelTruser, intent, "alahjel_truser");
            IntentExtras.putText(this.moudaKaligei, intent, "mouda_kaligei");
            IntentExtras.putText(this.wasehUnderKahlegi, intent, "waseh_under_kahlegi");
            IntentExtras.putText(this.kafahUnderKahlegi, intent, "kafah_under_kahlegi");
            IntentExtras.putText(this.saderKaligei, intent, "sader_kaligei");
            IntentExtras.putText(this.wasetUnderKalegi, intent, "waset_under_kalegi");
            IntentExtras.putText(this.hpSaderKaligeh, intent, "hp_sader_kaligeh");
            IntentExtras.putText(this.typeKmash, intent, "type_kmash");
            IntentExtras.putText(this.talolAlkomS, intent, "talol_alkom_s");
            IntentExtras.putText(this.talolAlkomK, intent, "talol_alkom_k");
            IntentExtras.putText(this.kapakS, intent, "kapak_s");
            IntentExtras.putText(this.kapakK, intent, "kapak_k");
            IntentExtras.putText(this.mofasalKaligeS, intent, "mofasal_kalige_s");
            IntentExtras.putText(this.mofasalKaligeK, intent, "mofasal_kalige_k");
            IntentExtras.putText(this.tafolTypeUser, intent, "tafolTypeUser");
            IntentExtras.putText(this.sewingTypeValue, intent, "sewingtypeValue");
            IntentExtras.putText(this.tax, intent, "tax");
            IntentExtras.putText(this.numberTax, intent, "number_tax");
            IntentExtras.putText(this.totalAfterTax, intent, "total_after_tax");
            IntentExtras.putText(this.noteJeepCheckPox, intent, "note_jeep_check_pox");
            IntentExtras.putText(this.noteKomeCheckPox, intent, "note_kome_check_pox");
            IntentExtras.putText(this.shapValue, intent, "shap_value");
            IntentExtras.putText(this.zararDownNeckCheck, intent, "zarar_down_neck_checkValue");
            IntentExtras.putText(this.sizeSahape, intent, "size_sahape");
            IntentExtras.putText(this.pocketDescent, intent, "pocket_descent");
            IntentExtras.putText(this.zararDownNeck, intent, "zarar_down_neck");
            IntentExtras.putText(this.jeepKalemValue, intent, "jeep_kalemValue");
            IntentExtras.putText(this.neck1Value, intent, "neck1_value");
            IntentExtras.putText(this.neck2Value, intent, "neck2_value");
            IntentExtras.putText(this.neck3Value, intent, "neck3_value");
            IntentExtras.putText(this.neck4Value, intent, "neck4_value");
            IntentExtras.putText(this.neck5Value, intent, "neck5_value");
            IntentExtras.putText(this.neck6Value, intent, "neck6_value");
            IntentExtras.putText(this.neck7Value, intent, "neck7_value");
            IntentExtras.putText(this.neck8Value, intent, "neck8_value");
            IntentExtras.putText(this.neck9Value, intent, "neck9_value");
            IntentExtras.putText(this.policemanHat, intent, "policemant_hat");
            IntentExtras.putText(this.towlAlkapack, intent, "towl_alkapack");
            IntentExtras.putText(this.towlAlyed, intent, "towl_alyed");

            // Starts with the adapter's context, while the intent's source was taken from the
            // tapped view's context.
            context.startActivity(intent);
            if (onItemClickListener != null) {
                // getAdapterPosition returns NO_POSITION when the row was removed or a layout is
                // pending. The listener is skipped then, though the edit screen has already
                // started.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position);
                }
            }


        }

        /**
         * Static accessor for a holder's name view. It returns the view itself, not its text.
         */
        public static TextView getNameClient(ClientViewHolder holder) {
            return holder.nameClient;
        }


        /**
         * Assigned in the constructor like the other views and written on bind with the record's
         * id as text.
         */
        public final TextView invoiceId;

    }
}
