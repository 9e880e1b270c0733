/*
 * Shows a list of client orders in a RecyclerView, one row per Client, along with helpers for the
 * screens that host it. onCreateViewHolder picks the row layout from the host activity's class
 * name, and ClientViewHolder looks up the row's views and shows or hides sections for that host.
 * onBindViewHolder copies every Client getter into a TextView, marks near delivery dates in red
 * and sets the status label. A row click reads those TextViews back into an Intent for AddClient.
 * captureAndSave draws capture_Layout into a bitmap and needs setScrollView and setCapture_Layout
 * to have been called first; listener classes reach adapter state through the static accessors.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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

import com.DalnoNia.Debt.AddClient;
import com.DalnoNia.Debt.AdsInitListener;
import com.DalnoNia.Debt.Client;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RslkjifalfjeeoilkkasjffjfhhsJossskr;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Binds the client list to rows; holders are always ClientViewHolder, so the cast in
 * onBindViewHolder relies on onCreateViewHolder returning nothing else.
 */
public final class ClientsAdapter extends RecyclerView.Adapter {

    public int counter = 0;
    public final Context context;
    /**
     * Read and written only through isLoading and setLoading.
     */
    public boolean loading;
    public DatabaseReference databaseRef;
    /**
     * Replaced with a new BannerAds, built with the argument 5, each time onCreateViewHolder runs.
     */
    public BannerAds bannerAds;
    /**
     * captureWidth and captureHeight are set in captureAndSave from the size of the scroll view's
     * first child, and they size the captured bitmap.
     */
    public int captureWidth;
    public int captureHeight;

    /**
     * Overwritten on every bind with the "userAdress" value from the "userInfo" preferences, or ""
     * when that key is absent.
     */
    public String userAddress;

    /**
     * Backing list: getItemCount returns its size and onBindViewHolder indexes it by position. The
     * constructor and setClients store the caller's list as is, so changes to it show only after
     * the usual RecyclerView notify calls.
     */
    public ArrayList<Client> clients;

    /**
     * Rebuilt with a new DebtDatabaseHelper on every bind; setConnect returns it, and it is null
     * until the first row has been bound.
     */
    public DebtDatabaseHelper databaseHelper;

    /**
     * Epoch time in whole seconds when the adapter was built (milliseconds divided by 1000).
     */
    public long startTime = System.currentTimeMillis() / 1000;
    /**
     * Read and written only through getSelectedId and setSelectedId.
     */
    public String selectedId;

    /**
     * Returned as is by getApiKey.
     */
    public final String apiKey = "YOUR_API_KEY";
    /**
     * Set to "false" in the constructor; ClientViewHolder checks it to decide whether the status
     * layout replaces the client layout.
     */
    public final String statusFlag;
    /**
     * Set to "2" in both onCreateViewHolder and onBindViewHolder.
     */
    public String mode;

    /**
     * Replaced with a new SessionManager each time a holder is created; getAdManager and
     * setAdManager expose it.
     */
    public SessionManager adManager;

    /**
     * Refreshed from FirebaseAuth.getInstance() on every bind and passed to
     * AppUtils.requiresLogin.
     */
    public FirebaseAuth auth;

    /**
     * Must be set through setScrollView before captureAndSave, which reads its child at index 0
     * for the capture size and throws if it is null.
     */
    public NestedScrollView scrollView;

    /**
     * The view captureAndSave draws onto the canvas; set through setCapture_Layout.
     */
    public View capture_Layout;
    /**
     * Filled by captureAndSave; saveBitmap reads it, so saveBitmap must not run before a capture.
     */
    public Bitmap finalBitmap;
    /**
     * Target file for the compressed capture, under the external "Flight Ticket" folder and named
     * after the capture name.
     */
    public File imageFile;
    /**
     * Built by captureAndSave as the ScreenShot folder plus name, current milliseconds and ".pdf";
     * captureAndSave itself writes only imageFile.
     */
    public String path;


    /**
     * Fills a recycled row for clients[position]. It checks login, reads user preferences for the
     * logo, copies each Client field into the holder's TextViews, and works out the delivery
     * colour and status label. Last it attaches fresh click listeners that capture this client, so
     * a recycled row always acts on the client it last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Safe to cast because onCreateViewHolder always wraps the row in a ClientViewHolder.
        ClientViewHolder holder = (ClientViewHolder) viewHolder;
        Client client = clients.get(position);


        // The storage reference is created and dropped; nothing from Firebase Storage is kept for
        // the row.
        final FirebaseStorage st;
        st = FirebaseStorage.getInstance();
        st.getReference();
        // A new helper is created on each bind, so setConnect returns the one from the most recent
        // bind.
        databaseHelper = new DebtDatabaseHelper(context);
        auth = FirebaseAuth.getInstance();

        // When login is required and the host activity is not already finishing, opens
        // RslkjifalfjeeoilkkasjffjfhhsJossskr and finishes the host. The rest of the bind still
        // runs. The cast assumes the adapter's context is an Activity.
        if (AppUtils.requiresLogin(auth, null) && !((Activity) context).isFinishing()) {

            context.startActivity(new Intent(context, RslkjifalfjeeoilkkasjffjfhhsJossskr.class));
            ((Activity) context).finish();
        }


        FirebaseFirestore.getInstance();

        mode = "2";


        // Both preference handles below open the same "userInfo" file in private mode.
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String adress = settings.getString("userAdress", "");
        // Defaults to "0", which falls to the default branch of the logo switch.
        String userTypeWork = settings.getString("userTypeWork", "0");
        SharedPreferences settingsUsername = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String user_name = settingsUsername.getString("user_name", "");
        // Defaults to "0"; passed on to OptionsMenuClickListener together with user_name.
        String UserT = settingsUsername.getString("userT", "0");
        userAddress = adress;

        // Only "women" picks a different logo; "men", "0" and any other value all show
        // R.drawable.thop.
        switch (userTypeWork) {
            case "men":
                holder.logoImage.setImageResource(R.drawable.thop);
                break;
            case "women":
                holder.logoImage.setImageResource(R.drawable.women_logo);
                break;
            default:
                holder.logoImage.setImageResource(R.drawable.thop);
                break;

        }


        // Every field is written into a TextView, including views the layout may hide, because
        // onClick builds the edit Intent from these texts rather than from the Client object.
        holder.nameText.setText(client.getName());
        holder.phoneText.setText(client.getPhone_number());
        holder.priceText.setText(client.getPrice());
        holder.quantityText.setText(client.getQuantity());
        holder.pricePaidText.setText(client.getPrice_paid());
        holder.priceRemainingText.setText(client.getPrice_remaining());
        holder.deliveryDateText.setText(client.getDelivery_date());
        holder.receivedDateText.setText(client.getReceived_date());
        holder.lengthText.setText(client.getLength());
        holder.alkutafText.setText(client.getAlkutaf());
        holder.sleeve_lengthText.setText(client.getSleeve_length());
        holder.wasaeat_alsadrText.setText(client.getWasaeat_alsadr());
        holder.neckText.setText(client.getNeck());
        holder.wasae_alyadText.setText(client.getWasae_alyad());
        holder.cupcake_lengthText.setText(client.getCupcake_length());
        holder.notesText.setText(client.getNotes());
        holder.kot_lenthText.setText(client.getKot_lenth());
        holder.kot_kativeText.setText(client.getKot_kative());
        holder.kot_lenth_komText.setText(client.getKot_lenth_kom());
        holder.kot_waset_alsaderText.setText(client.getKot_waset_alsader());
        holder.kot_bellyText.setText(client.getKot_belly());
        holder.kot_waseaalyedText.setText(client.getKot_waseaalyed());
        holder.kot_wast_alyedText.setText(client.getKot_wast_alyed());
        holder.kot_noteText.setText(client.getKot_note());
        //
        holder.note_pantesText.setText(client.getNote_pantes());
        holder.pants_lenthText.setText(client.getPants_lenth());
        holder.userIdText.setText(client.getUserId());
        // Concatenating with "" makes a String, so the CharSequence overload of setText is used;
        // TextView.setText(int) would treat a number as a resource id.
        holder.idText.setText("" + client.getId());
        // Same String conversion as the id above.
        holder.idtransactionDataText.setText("" + client.getIdtransactionData());
        holder.number_bageText.setText(client.getNumber_bage());
        holder.number_katalogText.setText(client.getNumber_katalog());
        //
        holder.valueplaketText.setText(client.getValueplaket());
        holder.valuejeepText.setText(client.getValuejeep());
        holder.neckValueText.setText(client.getNeckValue());
        holder.capakValueText.setText(client.getCapakValue());
        //
        holder.typeTafsolThopeText.setText(client.getTypeTafsolThope());
        holder.jeepCeeckValueText.setText(client.getJeepCheeckValue());
        holder.neckCeeckValueText.setText(client.getNeckCeeckValue());
        holder.capakCheckValueText.setText(client.getCapakCheckValue());
        //
        holder.note_jeepText.setText(client.getNote_jeep());
        holder.notes_placketText.setText(client.getNotes_placket());
        holder.capak_noteText.setText(client.getCapak_note());
        holder.neck_note_ckeckText.setText(client.getNeck_note_check());
        //
        holder.alkamer_truserText.setText(client.getAlkamer_truser());
        holder.alkadah_truserText.setText(client.getAlkadah_truser());
        holder.alfakath_truserText.setText(client.getAlfakath_truser());
        holder.alrakpah_truserText.setText(client.getAlrakpah_truser());
        holder.alahjel_truserText.setText(client.getAlahjel_truser());
        //
        holder.mouda_kaligeiText.setText(client.getMouda_kaligei());
        holder.waseh_under_kahlegiText.setText(client.getWaseh_under_kahlegi());
        holder.kafah_under_kahlegiText.setText(client.getKafah_under_kahlegi());
        holder.sader_kaligeiText.setText(client.getSader_kaligei());
        holder.waset_under_kalegiText.setText(client.getWaset_under_kalegi());
        holder.hp_sader_kaligehText.setText(client.getHp_sader_kaligeh());
        holder.type_kmashText.setText(client.getType_kmash());

        holder.talol_alkom_sText.setText(client.getTalol_alkom_s());
        holder.talol_alkom_kText.setText(client.getTalol_alkom_k());

        holder.kapak_sText.setText(client.getKapak_s());
        holder.kapak_kText.setText(client.getKapak_k());

        holder.mofasal_kalige_sText.setText(client.getMofasal_kalige_s());
        holder.mofasal_kalige_kText.setText(client.getMofasal_kalige_k());

        holder.tafolTypeUserText.setText(client.getTafolTypeUser());
        holder.sewingtypeText.setText(client.getSewingtypeValue());
        holder.neck_noteText.setText(client.getNeck_note());
        holder.user_nameText.setText(client.getUser_name());
        //

        holder.taxText.setText(client.getTax());
        holder.number_taxText.setText(client.getNumber_tax());
        holder.total_after_taxText.setText(client.getTotal_after_tax());
        holder.note_jeep_check_poxText.setText(client.getNote_jeep_check_pox());
        holder.note_kome_check_poxText.setText(client.getNote_kome_check_pox());
        holder.shap_valueText.setText(client.getShap_value());
        holder.zarar_down_neck_checkText.setText(client.getZarar_down_neck_checkValue());
        holder.size_sahapeText.setText(client.getSize_sahape());
        holder.pocket_descentText.setText(client.getPocket_descent());
        holder.zarar_down_neckValue.setText(client.getZarar_down_neck());

        holder.jeep_kalemValue.setText(client.getJeep_kalemValue());
        holder.neck1_value.setText(client.getNeck1_value());
        holder.neck2_value.setText(client.getNeck2_value());
        holder.neck3_value.setText(client.getNeck3_value());
        holder.neck4_value.setText(client.getNeck4_value());
        holder.neck5_value.setText(client.getNeck5_value());
        holder.neck6_value.setText(client.getNeck6_value());
        holder.neck7_value.setText(client.getNeck7_value());
        holder.neck8_value.setText(client.getNeck8_value());
        holder.neck9_value.setText(client.getNeck9_value());
        holder.policemant_hat.setText(client.getPolicemant_hat());
        holder.towl_alkapack.setText(client.getTowl_alkapack());
        holder.towl_alyed.setText(client.getTowl_alyed());
        //
        holder.addressClient.setText(client.getAddressClient());
        holder.towl_alkapack_thope.setText(client.getTowl_alkapack_thope());
        holder.worker1.setText(client.getWorker1());
        holder.worker2.setText(client.getWorker2());
        holder.test1.setText(client.getTest1());
        holder.test2.setText(client.getTest2());
        holder.test3.setText(client.getTest3());

        // delivery_date must be non-null, since its length is read below; status is parsed as an
        // int further down.
        String delivery_date = client.getDelivery_date();
        String datemer = client.getStatus();
        // Restores the layout's default colours before any highlighting. Without this, a recycled
        // row that was once red would stay red for a client that no longer qualifies.
        holder.deliveryDateText.setTextColor(holder.deliveryDateColors);
        holder.statusClientText.setTextColor(holder.statusClientColors);

        // An empty delivery date skips the highlight entirely, so the default colours just
        // restored stay in place.
        if (delivery_date.length() > 0) {
            // Only the part before the first space is parsed, so "dd/MM/yyyy hh:mm" becomes
            // "dd/MM/yyyy".
            String strarr[] = delivery_date.split(" ");
            String du = "";
            if (strarr.length > 0) {
                du = strarr[0];
                System.out.println(du);

                du = du.trim();
            }
            // Stays 0 when the token holds "]", and 0 never passes the "seconds > 0" test below,
            // so such dates are never highlighted.
            long seconds = 0;
            if (!du.contains("]")) {
                Date date = null;
                try {
                    // SimpleDateFormat with no time gives midnight at the start of that day in the
                    // default time zone.
                    date = new SimpleDateFormat("dd/MM/yyyy").parse(du);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A failed parse leaves date null, so mills is 0 and seconds becomes minus the
                // current time. That negative value fails the "> 0" test, so an unparseable date
                // is never highlighted.
                long mills = date != null ? date.getTime() : 0;
                seconds = mills / 1000;
                Date c = new Date();
                long nowDateSeconds = c.getTime() / 1000;
                // seconds is now the time left until the start of the delivery day. For example, 2
                // days and 5 hours ahead gives 172800 + 18000 = 190800.
                seconds = seconds - nowDateSeconds;

            }
            // Status must be a decimal integer string; anything else makes parseInt throw
            // NumberFormatException and the bind fails.
            int mer = Integer.parseInt(datemer);
            // three days in seconds
            final int milimer = 259200;
            // Highlights when the delivery is due within three days (0 < seconds <= 259200) and
            // the status is below 2. Example: 190800 seconds with status "1" turns the date red
            // and the status label white, while status "2" or "3" leaves the defaults.
            if (!(seconds > milimer) && seconds > 0 && mer < 2) {
                holder.deliveryDateText.setTextColor(Color.RED);
                holder.statusClientText.setTextColor(Color.WHITE);
            }
        }

        // Must be non-null, because switch on a null String throws NullPointerException.
        String star = client.getStatus();

        // Default label "new measurements", kept for "0" and for any status not in the switch.
        String namestatus = "( مقاسات جديدة )";
        switch (star) {
            case "0":
                namestatus = "( مقاسات جديدة )";
                break;
            case "1":
                // "Under work".
                namestatus = "(  تحت العمل )";
                break;
            case "2":
                // "Ready measurements".
                namestatus = "( المقاسات الجاهزة )";
                break;
            case "3":
                // "Delivered".
                namestatus = " ( تم التسليم ) ";
                break;
        }
        holder.statusClientText.setText(namestatus);

        // The delivery date shows only when a received date exists. The literal comes first, so a
        // null received date counts as present and the date stays visible.
        if (!"".equals(client.getReceived_date())) {
            holder.deliveryDateText.setVisibility(View.VISIBLE);
        } else {
            holder.deliveryDateText.setVisibility(View.GONE);

        }
        // String.valueOf of the id shown in the invoice field.
        String idS = String.valueOf(client.getId());
        try {
            if (idS != "" || idS.equals("0")) {
                holder.invoice_idText.setText(idS);
            }

        } catch (Exception e) {

            e.toString();
        }

        st.getReference();
        // Must be non-null. Only "1" shows the received check mark, and INVISIBLE keeps its space
        // in the row so the layout does not shift.
        String statusRcevied = client.getStatus_recived();
        Boolean status_recived = statusRcevied.equals("1");
        holder.check_recive.setVisibility(status_recived ? View.VISIBLE : View.INVISIBLE);

        // A new listener is created each bind with this adapter and the current client, replacing
        // the one left on the recycled view.
        holder.contacte_with_client.setOnClickListener(new SendOptionClickListener(this, client));


        /**
         *  إضافة مستمع لزر الخيارات
         **/
        holder.clinent_option.setOnClickListener(new OptionsMenuClickListener(this, holder, UserT, client, user_name));

        /**
         *  إضافة مستمع لزر التعديل
         **/
        holder.print_data_customer.setOnClickListener(new ClientEditClickListener(this, client));


    }


    /**
     * Equals the backing list's size; replacing the list through setClients changes this count.
     */
    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * Chooses the row layout by exact match on the host context's fully qualified class name:
     * three report screens get their own layouts and any other host gets R.layout.singlerow. It
     * also rebuilds adManager and bannerAds and starts MobileAds initialization for each holder
     * created.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        String className = context.getClass().getName();
        // Created per holder, so after several holders only the newest SessionManager and
        // BannerAds remain on the adapter.
        adManager = new SessionManager(context);
        bannerAds = new BannerAds(this.context, 5);
        try {

            // Called for every holder created, with a new AdsInitListener each time.
            MobileAds.initialize(context, new AdsInitListener());

            // the row layout depends on the activity that hosts the list
            if (!TextUtils.isEmpty(className)) {
                switch (className) {
                    case "com.emadTech.sajal.TotalSales":
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_totals, parent, false);
                        break;
                    case "com.emadTech.sajal.TotalSalesPaidActivitye":
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.totals_sales_paid, parent, false);
                        break;
                    case "com.emadTech.sajal.ReortesPriceReaming":
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reportes_price_reaming, parent, false);
                        break;
                    default:

                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlerow, parent, false);
                        break;
                }


            }

        } catch (Exception e) {
            // Any exception from initialization or inflation is shown through AppUtils.showError
            // with a short toast.
            AppUtils.showError("", e, context, Toast.LENGTH_SHORT);
        }
        mode = "2";
        return new ClientViewHolder(view);
    }


    /****   الفيو هولدر  ******/
    public final class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView nameText;
        public final TextView phoneText;
        public final TextView priceText;
        public final TextView quantityText;
        public final TextView pricePaidText;
        public final TextView priceRemainingText;
        public final TextView lengthText;
        public final TextView alkutafText;
        public final TextView sleeve_lengthText;
        public final TextView wasaeat_alsadrText;
        public final TextView neckText;
        public final TextView wasae_alyadText;
        public final TextView cupcake_lengthText;
        public final TextView notesText;
        public final TextView kot_lenthText;
        public final TextView kot_kativeText;
        public final TextView kot_lenth_komText;
        public final TextView kot_waset_alsaderText;
        public final TextView kot_bellyText;
        public final TextView kot_waseaalyedText;
        public final TextView kot_wast_alyedText;
        public final TextView kot_noteText;

        public final TextView note_pantesText;
        public final TextView pants_lenthText;
        /**
         * Its colours are saved as deliveryDateColors so onBindViewHolder can reset the red
         * highlight.
         */
        public final TextView deliveryDateText;
        public final TextView receivedDateText;
        /**
         * Shown when the client's received status is "1", otherwise made invisible.
         */
        public final TextView check_recive;
        public final TextView statusClientText;
        public final TextView user_nameText;
        public final TextView idText;
        public final TextView idtransactionDataText;
        public final TextView userIdText;
        public final TextView number_bageText;
        public final TextView number_katalogText;
        /**
         * Click target for ClientEditClickListener.
         */
        public final LinearLayout print_data_customer;

        public final TextView valueplaketText;
        public final TextView valuejeepText;
        public final TextView neckValueText;
        public final TextView capakValueText;
        //
        public final TextView typeTafsolThopeText;
        public final TextView jeepCeeckValueText;
        public final TextView neckCeeckValueText;
        public final TextView capakCheckValueText;
        //
        public final TextView note_jeepText;
        public final TextView notes_placketText;
        public final TextView capak_noteText;
        public final TextView neck_note_ckeckText;
        //
        public final TextView alkamer_truserText;
        public final TextView alkadah_truserText;
        public final TextView alfakath_truserText;
        public final TextView alrakpah_truserText;
        public final TextView alahjel_truserText;
        //
        public final TextView mouda_kaligeiText;
        public final TextView waseh_under_kahlegiText;
        public final TextView kafah_under_kahlegiText;
        public final TextView sader_kaligeiText;
        public final TextView waset_under_kalegiText;
        public final TextView hp_sader_kaligehText;
        public final TextView type_kmashText;

        public final TextView talol_alkom_sText;
        public final TextView talol_alkom_kText;

        public final TextView kapak_sText;
        public final TextView kapak_kText;

        public final TextView mofasal_kalige_sText;
        public final TextView mofasal_kalige_kText;
        //
        public final TextView tafolTypeUserText;
        public final TextView sewingtypeText;
        public final TextView neck_noteText;

        //زر الخيارات
        public final LinearLayout clinent_option;

        /**
         * زر جهات الاتصال بالعميل
         **/
        public final LinearLayout contacte_with_client;
        public final TextView taxText;
        public final TextView jeep_kalemValue;
        public final TextView neck1_value;
        public final TextView neck2_value;
        public final TextView neck3_value;
        public final TextView neck4_value;
        public final TextView neck5_value;
        public final TextView neck6_value;
        public final TextView neck7_value;
        public final TextView neck8_value;
        public final TextView neck9_value;
        public final TextView policemant_hat;
        public final TextView towl_alkapack;
        public final TextView towl_alyed;

        //
        public final TextView addressClient;
        public final TextView towl_alkapack_thope;
        public final TextView worker1;
        public final TextView worker2;
        public final TextView test1;
        public final TextView test2;
        public final TextView test3;
        //
        public final CircleImageView logoImage;

        public final TextView number_taxText;
        public final TextView total_after_taxText;
        //
        public final TextView note_jeep_check_poxText;
        public final TextView shap_valueText;
        public final TextView zarar_down_neck_checkText;
        public final TextView size_sahapeText;
        public final TextView pocket_descentText;
        public final TextView zarar_down_neckValue;
        public final TextView note_kome_check_poxText;


        /**
         * Filled with the client's id as text in onBindViewHolder.
         */
        public final TextView invoice_idText;
        /**
         * Snapshot of the layout's default text colours, taken once in the constructor and
         * reapplied on each bind.
         */
        private final ColorStateList deliveryDateColors;
        private final ColorStateList statusClientColors;

        /**
         * Looks up every view of the inflated row. It snapshots the default colours of the
         * delivery date and status views and adjusts section visibility for the host activity. It
         * then makes the whole row clickable, with onClick as the handler.
         */
        public ClientViewHolder(View v) {
            super(v);

            logoImage = v.findViewById(R.id.img1);
            nameText = v.findViewById(R.id.name_client);
            phoneText = v.findViewById(R.id.phone_d);
            deliveryDateText = v.findViewById(R.id.delivery_date_client);
            ImageView update = v.findViewById(R.id.editicon);
            ImageView delete = v.findViewById(R.id.deleteicon);
            // زر الخيارات
            clinent_option = v.findViewById(R.id.clinent_option);

            check_recive = v.findViewById(R.id.check_recived);

            user_nameText = v.findViewById(R.id.name_talior_d);

            invoice_idText = v.findViewById(R.id.id_client_invoice);
            priceText = v.findViewById(R.id.price_d);
            quantityText = v.findViewById(R.id.quantity_d);

            pricePaidText = v.findViewById(R.id.price_paid_d);
            priceRemainingText = v.findViewById(R.id.price_remaining_d);

            lengthText = v.findViewById(R.id.length_d);
            alkutafText = v.findViewById(R.id.alkutaf_d);
            sleeve_lengthText = v.findViewById(R.id.sleeve_length_d);
            wasaeat_alsadrText = v.findViewById(R.id.wasaeat_alsadr_d);
            neckText = v.findViewById(R.id.neck_d);
            wasae_alyadText = v.findViewById(R.id.wasae_alyad_d);
            cupcake_lengthText = v.findViewById(R.id.cupcake_length_d);
            notesText = v.findViewById(R.id.notes_d);
            kot_lenthText = v.findViewById(R.id.kot_lenth_d);
            kot_kativeText = v.findViewById(R.id.kot_kative_d);
            //
            kot_lenth_komText = v.findViewById(R.id.kot_lenth_kom_d);
            kot_waset_alsaderText = v.findViewById(R.id.kot_waset_alsader_d);
            kot_bellyText = v.findViewById(R.id.kot_belly_d);
            kot_waseaalyedText = v.findViewById(R.id.kot_waseaalyed_d);
            kot_wast_alyedText = v.findViewById(R.id.kot_wast_alyed_d);
            kot_noteText = v.findViewById(R.id.kot_note_d);


            // The colour snapshots must come after both views are found, and before any bind
            // changes their colour, so they hold the layout defaults.
            statusClientText = v.findViewById(R.id.stuatus_client);
            deliveryDateColors = deliveryDateText.getTextColors();
            statusClientColors = statusClientText.getTextColors();
            //
            note_pantesText = v.findViewById(R.id.note_pantes_d);
            pants_lenthText = v.findViewById(R.id.pants_lenth_d);
            userIdText = v.findViewById(R.id.userId_d);
            number_bageText = v.findViewById(R.id.number_bage_d);
            number_katalogText = v.findViewById(R.id.number_katalog_d);

            // زر التواصل مع العميل
            contacte_with_client = v.findViewById(R.id.contacte_with_client);

            print_data_customer = v.findViewById(R.id.print_data_customer);

            receivedDateText = v.findViewById(R.id.received_date);
            idText = v.findViewById(R.id.id);
            idtransactionDataText = v.findViewById(R.id.idtransactionData_d);
            valueplaketText = v.findViewById(R.id.valueplaket_d);
            valuejeepText = v.findViewById(R.id.valuejeep_d);
            neckValueText = v.findViewById(R.id.neckValue_d);
            capakValueText = v.findViewById(R.id.capakValue_d);
            typeTafsolThopeText = v.findViewById(R.id.typeTafsolThop_d);
            jeepCeeckValueText = v.findViewById(R.id.jeepCheeckValue_d);
            neckCeeckValueText = v.findViewById(R.id.neckCeeckValue_d);
            capakCheckValueText = v.findViewById(R.id.capakCheckValue_d);
            //

            note_jeepText = v.findViewById(R.id.note_jeep_d);
            notes_placketText = v.findViewById(R.id.notes_placket_d);
            capak_noteText = v.findViewById(R.id.capak_note_d);
            neck_note_ckeckText = v.findViewById(R.id.neck_note_check_d);
            alkamer_truserText = v.findViewById(R.id.alkamer_truser_d);
            alkadah_truserText = v.findViewById(R.id.alkadah_truser_d);
            alfakath_truserText = v.findViewById(R.id.alfakath_truser_d);
            alrakpah_truserText = v.findViewById(R.id.alrakpah_truser_d);
            alahjel_truserText = v.findViewById(R.id.alahjel_truser_d);
            mouda_kaligeiText = v.findViewById(R.id.mouda_kaligei_d);
            waseh_under_kahlegiText = v.findViewById(R.id.waseh_under_kahlegi_d);
            kafah_under_kahlegiText = v.findViewById(R.id.kafah_under_kahlegi_d);
            sader_kaligeiText = v.findViewById(R.id.sader_kaligei_d);
            waset_under_kalegiText = v.findViewById(R.id.waset_under_kalegi_d);
            hp_sader_kaligehText = v.findViewById(R.id.hp_sader_kaligeh_d);

            type_kmashText = v.findViewById(R.id.type_kmash_d);
            talol_alkom_sText = v.findViewById(R.id.talol_alkom_s_d);
            talol_alkom_kText = v.findViewById(R.id.talol_alkom_k_d);
            kapak_sText = v.findViewById(R.id.kapak_s_d);
            kapak_kText = v.findViewById(R.id.kapak_k_d);
            mofasal_kalige_sText = v.findViewById(R.id.mofasal_kalige_s_d);
            mofasal_kalige_kText = v.findViewById(R.id.mofasal_kalige_k_d);
            tafolTypeUserText = v.findViewById(R.id.tafolTypeUser_d);
            sewingtypeText = v.findViewById(R.id.sewingtypeValue_d);
            neck_noteText = v.findViewById(R.id.neck_note_d);
            taxText = v.findViewById(R.id.tax_d);

            jeep_kalemValue = v.findViewById(R.id.jeep_kalemValue_d);
            neck1_value = v.findViewById(R.id.neck1_value_d);
            neck2_value = v.findViewById(R.id.neck2_value_d);
            neck3_value = v.findViewById(R.id.neck3_value_d);
            neck4_value = v.findViewById(R.id.neck4_value_d);
            neck5_value = v.findViewById(R.id.neck5_value_d);
            neck6_value = v.findViewById(R.id.neck6_value_d);
            neck7_value = v.findViewById(R.id.neck7_value_d);
            neck8_value = v.findViewById(R.id.neck8_value_d);
            neck9_value = v.findViewById(R.id.neck9_value_d);
            policemant_hat = v.findViewById(R.id.policemant_hat_d);
            towl_alkapack = v.findViewById(R.id.towl_alkapack_d);
            towl_alyed = v.findViewById(R.id.towl_alyed_d);
            //
            addressClient = v.findViewById(R.id.addressClient_d);
            towl_alkapack_thope = v.findViewById(R.id.towl_alkapack_thope_d);
            worker1 = v.findViewById(R.id.worker1_d);
            worker2 = v.findViewById(R.id.worker2_d);
            test1 = v.findViewById(R.id.test1_d);
            test2 = v.findViewById(R.id.test2_d);
            test3 = v.findViewById(R.id.test3_d);
            //
            number_taxText = v.findViewById(R.id.number_tax_d);
            total_after_taxText = v.findViewById(R.id.total_after_tax_d);
            //
            note_jeep_check_poxText = v.findViewById(R.id.note_jeep_check_pox_d);
            note_kome_check_poxText = v.findViewById(R.id.note_kome_check_pox_d);
            shap_valueText = v.findViewById(R.id.shap_value_d);
            zarar_down_neck_checkText = v.findViewById(R.id.zarar_down_neck_checkValue_d);
            size_sahapeText = v.findViewById(R.id.size_sahape_d);
            pocket_descentText = v.findViewById(R.id.pocket_descent_d);
            zarar_down_neckValue = v.findViewById(R.id.zarar_down_neck_d);

            // Both container layouts are looked up here to toggle which section the host screen
            // shows.
            LinearLayout linearLayoutStatusUser = v.findViewById(R.id.linearLayoutStatusClients);
            LinearLayout linearLayoutClients = v.findViewById(R.id.linearLayoutClients);
            String className = context.getClass().getName();
            if (!TextUtils.isEmpty(className)) {

                // On a host whose class name contains StatusActivity, and with statusFlag "false"
                // as the constructor sets it, the status section replaces the client section. The
                // status label is hidden and the received date is shown.
                if (className.contains("com.emadTech.Maqas.StatusActivity") && statusFlag == "false") {
                    linearLayoutClients.setVisibility(View.GONE);
                    linearLayoutStatusUser.setVisibility(View.VISIBLE);
                    statusClientText.setVisibility(View.GONE);
                    receivedDateText.setVisibility(View.VISIBLE);

                } else {
                    // Any other host hides the status section.
                    linearLayoutStatusUser.setVisibility(View.GONE);
                }
                // Runs after the block above and can override it: OrdersClients hosts lose the
                // options button and the status section, and always show the received date.
                if (className.contains("OrdersClients")) {
                    clinent_option.setVisibility(View.GONE);
                    linearLayoutStatusUser.setVisibility(View.GONE);
                    receivedDateText.setVisibility(View.VISIBLE);

                }

            }

            // ربط مستمع برأس الصف
            v.setOnClickListener(this);


        }


        /**
         * Opens AddClient with "statusedit" "1" and "statusPrint" "false". It passes every field
         * as a String extra read back from the row's TextViews, so the extras carry exactly what
         * the last bind wrote. A new field must be added both in onBindViewHolder and here, or
         * AddClient receives an empty value for it.
         */
        @Override
        public void onClick(View v) {
            /*****  الانتقال الى صفحة تفاصيل الاضافة  *****/
            Intent intent = new Intent(v.getContext(), AddClient.class);

            /*****  ارسال معرف الصف الى الانشطة  ******/
            intent.putExtra("id", idText.getText().toString());

            // Flag values passed to AddClient alongside the field extras.
            intent.putExtra("statusedit", "1");
            intent.putExtra("statusPrint", "false");

            /*****  ارسال اسم الشخص في صفحة التفاصيل  *****/
            intent.putExtra("name", nameText.getText().toString());

            /*****  ارسال رقم الهاتف في صفحة التفاصيل  *****/
            intent.putExtra("phone", phoneText.getText().toString());

            intent.putExtra("delivery_date", deliveryDateText.getText().toString());
            intent.putExtra("received_date", receivedDateText.getText().toString());
            intent.putExtra("price", priceText.getText().toString());
            intent.putExtra("price_paid", pricePaidText.getText().toString());
            intent.putExtra("price_remaining", priceRemainingText.getText().toString());
            intent.putExtra("length", lengthText.getText().toString());
            intent.putExtra("quantity", quantityText.getText().toString());

            intent.putExtra("alkutaf", alkutafText.getText().toString());
            intent.putExtra("sleeve_length", sleeve_lengthText.getText().toString());
            intent.putExtra("wasaeat_alsadr", wasaeat_alsadrText.getText().toString());
            intent.putExtra("neck", neckText.getText().toString());
            intent.putExtra("wasae_alyad", wasae_alyadText.getText().toString());
            intent.putExtra("cupcake_length", cupcake_lengthText.getText().toString());
            intent.putExtra("notes", notesText.getText().toString());
            ///
            intent.putExtra("kot_lenth", kot_lenthText.getText().toString());
            intent.putExtra("kot_kative", kot_kativeText.getText().toString());
            intent.putExtra("kot_lenth_kom", kot_lenth_komText.getText().toString());
            intent.putExtra("kot_waset_alsader", kot_waset_alsaderText.getText().toString());
            intent.putExtra("kot_belly", kot_bellyText.getText().toString());
            intent.putExtra("kot_waseaalyed", kot_waseaalyedText.getText().toString());
            intent.putExtra("kot_wast_alyed", kot_wast_alyedText.getText().toString());
            intent.putExtra("kot_note", kot_noteText.getText().toString());
            intent.putExtra("pants_lenth", pants_lenthText.getText().toString());
            intent.putExtra("note_pantes", note_pantesText.getText().toString());
            intent.putExtra("userId", userIdText.getText().toString());
            intent.putExtra("number_bage", number_bageText.getText().toString());
            intent.putExtra("number_katalog", number_katalogText.getText().toString());
            intent.putExtra("valueplaket", valueplaketText.getText().toString());
            intent.putExtra("valuejeep", valuejeepText.getText().toString());
            intent.putExtra("neckValue", neckValueText.getText().toString());
            intent.putExtra("capakValue", capakValueText.getText().toString());
            //
            intent.putExtra("typeTafsolThope", typeTafsolThopeText.getText().toString());
            intent.putExtra("jeepCheeckValue", jeepCeeckValueText.getText().toString());
            intent.putExtra("neckCeeckValue", neckCeeckValueText.getText().toString());
            intent.putExtra("capakCheckValue", capakCheckValueText.getText().toString());
            //
            intent.putExtra("note_jeep", note_jeepText.getText().toString());
            intent.putExtra("notes_placket", notes_placketText.getText().toString());
            intent.putExtra("neck_note", neck_noteText.getText().toString());
            intent.putExtra("capak_note", capak_noteText.getText().toString());
            intent.putExtra("neck_note_check", neck_note_ckeckText.getText().toString());
            //
            intent.putExtra("alkamer_truser", alkamer_truserText.getText().toString());
            intent.putExtra("alkadah_truser", alkadah_truserText.getText().toString());
            intent.putExtra("alfakath_truser", alfakath_truserText.getText().toString());
            intent.putExtra("alrakpah_truser", alrakpah_truserText.getText().toString());
            intent.putExtra("alahjel_truser", alahjel_truserText.getText().toString());
            intent.putExtra("mouda_kaligei", mouda_kaligeiText.getText().toString());
            intent.putExtra("waseh_under_kahlegi", waseh_under_kahlegiText.getText().toString());
            intent.putExtra("kafah_under_kahlegi", kafah_under_kahlegiText.getText().toString());
            intent.putExtra("sader_kaligei", sader_kaligeiText.getText().toString());
            intent.putExtra("waset_under_kalegi", waset_under_kalegiText.getText().toString());
            intent.putExtra("hp_sader_kaligeh", hp_sader_kaligehText.getText().toString());
            //
            intent.putExtra("type_kmash", type_kmashText.getText().toString());
            //
            intent.putExtra("talol_alkom_s", talol_alkom_sText.getText().toString());
            intent.putExtra("talol_alkom_k", talol_alkom_kText.getText().toString());
            //
            intent.putExtra("kapak_s", kapak_sText.getText().toString());
            intent.putExtra("kapak_k", kapak_kText.getText().toString());
            //
            intent.putExtra("mofasal_kalige_s", mofasal_kalige_sText.getText().toString());
            intent.putExtra("mofasal_kalige_k", mofasal_kalige_kText.getText().toString());
            //
            intent.putExtra("tafolTypeUser", tafolTypeUserText.getText().toString());
            intent.putExtra("sewingtypeValue", sewingtypeText.getText().toString());
            intent.putExtra("tax", taxText.getText().toString());
            intent.putExtra("number_tax", number_taxText.getText().toString());
            intent.putExtra("total_after_tax", total_after_taxText.getText().toString());
            intent.putExtra("note_jeep_check_pox", note_jeep_check_poxText.getText().toString());
            intent.putExtra("note_kome_check_pox", note_kome_check_poxText.getText().toString());
            intent.putExtra("shap_value", shap_valueText.getText().toString());
            intent.putExtra("zarar_down_neck_checkValue", zarar_down_neck_checkText.getText().toString());
            intent.putExtra("size_sahape", size_sahapeText.getText().toString());
            intent.putExtra("pocket_descent", pocket_descentText.getText().toString());
            intent.putExtra("zarar_down_neck", zarar_down_neckValue.getText().toString());

            intent.putExtra("jeep_kalemValue", jeep_kalemValue.getText().toString());
            intent.putExtra("neck1_value", neck1_value.getText().toString());
            intent.putExtra("neck2_value", neck2_value.getText().toString());
            intent.putExtra("neck3_value", neck3_value.getText().toString());
            intent.putExtra("neck4_value", neck4_value.getText().toString());
            intent.putExtra("neck5_value", neck5_value.getText().toString());
            intent.putExtra("neck6_value", neck6_value.getText().toString());
            intent.putExtra("neck7_value", neck7_value.getText().toString());
            intent.putExtra("neck8_value", neck8_value.getText().toString());
            intent.putExtra("neck9_value", neck9_value.getText().toString());
            intent.putExtra("policemant_hat", policemant_hat.getText().toString());
            intent.putExtra("towl_alkapack", towl_alkapack.getText().toString());
            intent.putExtra("towl_alyed", towl_alyed.getText().toString());
            // Prefixing "" leaves the String unchanged.
            intent.putExtra("addressClient", "" + addressClient.getText().toString());
            intent.putExtra("towl_alkapack_thope", "" + towl_alkapack_thope.getText().toString());
            intent.putExtra("worker1", "" + worker1.getText().toString());
            intent.putExtra("worker2", "" + worker2.getText().toString());
            intent.putExtra("test1", "" + test1.getText().toString());
            intent.putExtra("test2", "" + test2.getText().toString());
            intent.putExtra("test3", "" + test3.getText().toString());


            /*****  تشغيل الشاشة الجديدة  *****/
            context.startActivity(intent);
        }

        /**
         * Gives outside code the row's name TextView.
         */
        public static TextView getNameText(ClientViewHolder holder) {
            return holder.nameText;
        }
    }

    /**
     * Stores the caller's list as is, so later changes to it are seen by the adapter. statusFlag
     * is fixed here as "false", the value ClientViewHolder tests.
     */
    public ClientsAdapter(ArrayList clients, Context con) {
        this.clients = clients;
        this.context = con;
        statusFlag = "false";
    }


    /*****    رسالة اذا لم يكن الاتصال بالانترنت متوفرا   *****/

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }


    /**
     * The static accessors below let listener classes that receive the adapter read or replace its
     * fields.
     */
    public static Context getContext(ClientsAdapter clientsAdapter) {
        return clientsAdapter.context;
    }

    public static SessionManager getAdManager(ClientsAdapter clientsAdapter) {
        return clientsAdapter.adManager;
    }

    public static void setAdManager(ClientsAdapter clientsAdapter, SessionManager sessionManager) {
        clientsAdapter.adManager = sessionManager;
    }

    public static BannerAds getBannerAds(ClientsAdapter clientsAdapter) {
        return clientsAdapter.bannerAds;
    }

    public static void setBannerAds(ClientsAdapter clientsAdapter, BannerAds bannerAds) {
        clientsAdapter.bannerAds = bannerAds;
    }

    public static String getUserAddress(ClientsAdapter clientsAdapter) {
        return clientsAdapter.userAddress;
    }

    /**
     * Renders capture_Layout into an ARGB_8888 bitmap sized by the scroll view's first child,
     * writes it to imageFile as PNG and passes it to saveBitmap(type). It requires setScrollView
     * and setCapture_Layout first, with both views laid out. Any exception, such as a zero size or
     * missing storage access, ends in a toast instead of propagating.
     */
    public static void captureAndSave(ClientsAdapter adapter, String name, String type) {
        try {
            // mkdir creates only the last folder level and its result is not checked; a failure
            // surfaces later as an exception caught below.
            File imagePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ScreenShot/");
            if (!imagePath.exists()) {
                imagePath.mkdir();
            }
            adapter.path = imagePath.getAbsolutePath();
            // Example: name "inv" gives ScreenShot/inv followed by the current milliseconds and
            // ".pdf".
            adapter.path += "/" + name + System.currentTimeMillis() + ".pdf";
            // Uses the scroll view's child size, so the capture covers the full scrollable content
            // height, not just the visible part.
            adapter.captureHeight = adapter.scrollView.getChildAt(0).getHeight();
            adapter.captureWidth = adapter.scrollView.getChildAt(0).getWidth();
            String extr = Environment.getExternalStorageDirectory() + "/Flight Ticket/";
            File fil = new File(extr);
            if (!fil.exists()) {
                fil.mkdir();
            }
            // The same name always maps to the same file, so a new capture under that name
            // overwrites the earlier one.
            String final_name = name + ".jpg";
            adapter.imageFile = new File(extr, final_name);
            View v = adapter.capture_Layout;
            int width = adapter.captureWidth;
            int height = adapter.captureHeight;

            // Four bytes per pixel: a 1080 by 5000 capture needs 1080 × 5000 × 4 = 21,600,000
            // bytes. A zero width or height makes createBitmap throw IllegalArgumentException,
            // which the outer catch turns into a toast.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // Paints the view's background first, or plain white when it has none, so the saved
            // image has an opaque backdrop behind the drawn view.
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.WHITE);
            v.draw(canvas);
            adapter.finalBitmap = bitmap;

            // Write failures are swallowed here, so saveBitmap still runs with the in-memory
            // bitmap.
            try {
                FileOutputStream out = new FileOutputStream(adapter.imageFile);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                adapter.finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.toString();
            }
            adapter.saveBitmap(type);

        } catch (Exception e) {
            // The exception text is followed by an Arabic message asking the user to allow file
            // access to finish printing.
            String text = e + "قم بتمكين صلاحية الوصول الى الملفات لإكمال عملية الطباعة";
            Toast.makeText(adapter.context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands finalBitmap to BitmapSaver with saveType 1 under the given name plus "-". finalBitmap
     * must already be set by captureAndSave, or getWidth throws NullPointerException.
     */
    public final void saveBitmap(String inFolderName) {

        BitmapSaver bs = new BitmapSaver(context);

        bs.saveType = 1;
        // Scaling to the bitmap's own width and height keeps its size unchanged.
        Bitmap bmr = Bitmap.createScaledBitmap(finalBitmap, finalBitmap.getWidth(), finalBitmap.getHeight(), true);

        bs.save(inFolderName + "-", bmr);
    }

    /**
     * Builds a contact dialog through AppUtils.initDialog, which returns the WhatsApp row; the
     * other rows are found in the same dialog. Each click dismisses the dialog before starting its
     * Intent, so the dialog is gone even if the target screen fails to open.
     */
    public final void showContactDialog() {
        Dialog dialog = new Dialog(this.context);
        LinearLayout sendWhatsApp = AppUtils.initDialog(dialog, Window.FEATURE_NO_TITLE, true, R.layout.dialog_content_contact_with_us, R.id.contacte_with_us_by_whtsap);
        LinearLayout facebook = dialog.findViewById(R.id.contacte_with_us_by_facebbok);
        LinearLayout twitter = dialog.findViewById(R.id.contacte_with_us_by_twitter);
        LinearLayout instagram = dialog.findViewById(R.id.contacte_with_us_by_inst);
        LinearLayout webSite = dialog.findViewById(R.id.contacte_with_us_by_web_site);
        //
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://facebook.com/ExampleApp"));
                context.startActivity(intent);
            }
        });
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://twitter.com/ExampleApp"));
                context.startActivity(intent);
            }
        });
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://instagram.com/ExampleApp"));
                context.startActivity(intent);
            }
        });
        webSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app.example"));
                context.startActivity(intent);
            }
        });
        sendWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    Intent sendIntent = new Intent("android.intent.action.MAIN");
                    sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    String number = "15555550100";
                    // stripSeparators removes formatting characters such as spaces and dashes,
                    // leaving digits for the jid.
                    number = PhoneNumberUtils.stripSeparators(number);
                    sendIntent.putExtra("jid", number + "@s.whatsapp.net");
                    context.startActivity(sendIntent);
                } catch (Exception e) {
                    if (!isOnline(context)) {
                        Toast.makeText(context, "تاكد من اتصالك ب الانترنت", Toast.LENGTH_SHORT).show();
                    } else {
                        // The fallback URL has phone and text filled by String.format, with the
                        // text left empty.
                        String url = String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "15555550100", "");
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(sendIntent);
                        e.toString();
                    }

                }
            }
        });
        // The dialog is shown only after all listeners are attached.
        dialog.show();
    }

    /**
     * Returns the loading flag set through setLoading.
     */
    public static boolean isLoading(ClientsAdapter clientsAdapter) {
        return clientsAdapter.loading;
    }

    public static void setLoading(ClientsAdapter clientsAdapter, boolean loading) {
        clientsAdapter.loading = loading;
    }


    /**
     * Sets the view that captureAndSave will draw.
     */
    public static void setCapture_Layout(ClientsAdapter clientsAdapter, View view) {
        clientsAdapter.capture_Layout = view;
    }

    /**
     * Returns the adapter's current client list.
     */
    public static ArrayList setClients(ClientsAdapter clientsAdapter) {
        return clientsAdapter.clients;
    }

    /**
     * Replaces the backing list; the RecyclerView needs a notify call to redraw with it.
     */
    public static void setClients(ClientsAdapter clientsAdapter, ArrayList arrayList) {
        clientsAdapter.clients = arrayList;
    }

    /**
     * Returns the apiKey field.
     */
    public static String getApiKey(ClientsAdapter clientsAdapter) {
        return clientsAdapter.apiKey;
    }

    public static String getSelectedId(ClientsAdapter clientsAdapter) {
        return clientsAdapter.selectedId;
    }

    /**
     * Sets the scroll view whose first child decides the capture size in captureAndSave.
     */
    public static void setScrollView(ClientsAdapter clientsAdapter, NestedScrollView nestedScrollView) {
        clientsAdapter.scrollView = nestedScrollView;
    }

    /**
     * Returns the helper from the most recent bind, or null before any row is bound.
     */
    public static DebtDatabaseHelper setConnect(ClientsAdapter clientsAdapter) {
        return clientsAdapter.databaseHelper;
    }

    /**
     * Returns the FirebaseAuth instance stored on the most recent bind.
     */
    public static FirebaseAuth getAuth(ClientsAdapter clientsAdapter) {
        return clientsAdapter.auth;
    }

    /**
     * Stores the id that getSelectedId later returns.
     */
    public static void setSelectedId(ClientsAdapter clientsAdapter, String selectedId) {
        clientsAdapter.selectedId = selectedId;
    }

}
