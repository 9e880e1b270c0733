/*
 * Recycler adapter that shows client records from a Firebase query, one ClientStatus per row, and
 * is the root of every action on them. Each bind reloads the user's name, type and address from
 * shared preferences, sets the shared userId and fills the row's text views. When online, it also
 * gives a client whose id is 0 an id by bumping a per-user counter in a transaction. The options
 * area starts the ItemClickListener chain, which reads mContext, fAuth, userId and
 * itemSelectedIndex from this adapter, and a tap on the row opens AddClient with the shown values
 * as extras.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.firestore.FirebaseFirestore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keep stops shrinking tools from removing or renaming the class. The fields below are shared by
 * all rows, while per-row data lives on the views and in the listener objects built for each bind.
 */
@Keep
public class myadapterStatus extends FirebaseRecyclerAdapter<ClientStatus,myadapterStatus.StatusViewHolder> {
    /**
     * Context given at construction; binding uses it for shared preferences and for starting
     * activities, and every listener in the chain reaches it through its owner links for toasts
     * and dialogs.
     */
    Context mContext;
    /**
     * Refreshed on every bind; StatusUpdateClickListener reads the current user's uid from it.
     */
    FirebaseAuth fAuth;
    private FirebaseFirestore fStore;
    /**
     * Path segment under Client and ClientId. It is set only when the stored user type is "2" or
     * "3", and then to the stored address; for other types it keeps whatever an earlier bind left,
     * starting as null.
     */
    String userId;
    /**
     * Index of the picked status as a string, one value for all rows. MenuItemListener seeds it
     * with the client's current status, ItemSelectListener overwrites it on each tap, and
     * StatusUpdateClickListener reads it when the positive button is pressed.
     */
    String itemSelectedIndex;

    private OnItemClickListener mListener;

    /**
     * Only the context is set here; fAuth and userId get their values during binding.
     */
    public myadapterStatus(@NonNull FirebaseRecyclerOptions<ClientStatus> options, Context context) {
        super(options);
        mContext = context;

    }

    /**
     * Returns true only when an active network exists and is connected; with no active network,
     * getActiveNetworkInfo gives null and the result is false. Binding uses it to skip the id
     * transaction while offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Called for each row that comes into view and again when FirebaseUI sees the record change,
     * so everything here may run many times for the same client. Order matters: userId is set
     * before the id transaction and before the listener chain builds paths from it.
     */
    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder holder, int position, @NonNull ClientStatus client) {

        fAuth = FirebaseAuth.getInstance();
        fStore = FirebaseFirestore.getInstance();

        // With no signed-in user it starts OrdersClients but does not return, so the rest of the
        // bind still runs.
        if(fAuth.getCurrentUser() == null) {
            Intent intent = new Intent(mContext, OrdersClients.class);
            mContext.startActivity(intent);
        }

        // Missing keys fall back to an empty name and address and to the type "0".
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("user_name", "");
        String userAdress = sharedPreferences.getString("userAdress", "");
        String userType  = sharedPreferences.getString("userT","0");
        String userTypeWork  = sharedPreferences.getString("userTypeWork","0");


        // Both of these user types take the stored address as the path id; type "2" with address
        // "u42" makes later paths Client/u42/<key>.
        if(userType.equals("2")) {
            userId  = userAdress;
        }
        if(userType.equals("3")) {
            userId  = userAdress;
        }

        String userT = "0";

        // Only "women" maps to "1". "men", the default "0" and any other value map to "0", which
        // picks the thop image below.
        switch (userTypeWork) {
            case "men": userT="0"; break;
            case "women": userT="1"; break;
            default: userT = "0";
        }

        if(userT.equals("1")) {
            holder.profileImage.setImageResource(R.drawable.women_logo);
        }

        else {
            holder.profileImage.setImageResource(R.drawable.thop);
        }
        // A space is appended to the name, so the name extra that row taps send to AddClient from
        // this text view also ends with a space.
        holder. nameText.setText(client.getName()+" ");
        holder. deliveryDateText.setText(client.getDelivery_date());
        holder. receiveDateText.setText(client.getReceived_date());
        // Shows the user_name stored on the client, which StatusUpdateClickListener overwrites
        // with the acting user's name on each status move.
        holder.tailorNameText.setText(client.getUser_name());
        holder.quantityText.setText(client.getQuantity());
        holder.deliveryDateText.setText(client.getDelivery_date());
        holder.receivedDateStatusText.setText(client.getReceived_date());
        holder.lengthText.setText(client.getLength());
        holder.alkutafText.setText(client.getAlkutaf());
        holder. sleeveLengthText.setText(client.getSleeve_length());
        holder.wasaeatAlsadrText.setText(client.getWasaeat_alsadr());
        holder. neckText.setText(client.getNeck());
        holder.  wasaeAlyadText.setText(client.getWasae_alyad());
        holder. cupcakeLengthText.setText(client.getCupcake_length());
        holder. notesText.setText(client.getNotes());
        holder. numberBageText.setText(client.getNumber_bage());
        holder.  numberKatalogText.setText(client.getNumber_katalog());
        holder.  phoneText.setText(client.getPhone_number());
        // Prices are shown as stored strings. After a confirmed delivery the record holds
        // remaining "0" and paid equal to the price, and FirebaseUI rebinds the row with those
        // values.
        holder. priceText.setText(client.getPrice());
        holder. pricePaidText.setText(client.getPrice_paid());
        holder.  priceRemainingText.setText(client.getPrice_remaining());
        // The int id is turned into a string first, because setText with a bare int would treat it
        // as a string resource id. A client still waiting for its id shows "0".
        holder.  clientIdText.setText(client.getId() + "");
        holder. plaketValueText.setText(client.getValueplaket());
        holder. jeepValueText.setText(client.getValuejeep());
        holder.  neckValueText.setText(client.getNeckValue());
        holder. capakValueText.setText(client.getCapakValue());
        holder.  tafsolTypeText.setText(client.getTypeTafsolThope());
        holder.  jeepCheckValueText.setText(client.getJeepCheeckValue());
        holder.   neckCheckValueText.setText(client.getNeckCeeckValue());
        holder. capakCheckValueText.setText(client.getCapakCheckValue());
        holder.  jeepNoteText.setText(client.getNote_jeep());
        holder. placketNotesText.setText(client.getNotes_placket());
        holder.  capakNoteText.setText(client.getCapak_note());
        holder.  neckNoteCheckText.setText(client.getNeck_note_check());
        holder.  alkamerTruserText.setText(client.getAlkamer_truser());
        holder. alkadahTruserText.setText(client.getAlkadah_truser());
        holder. alfakathTruserText.setText(client.getAlfakath_truser());
        holder.  alrakpahTruserText.setText(client.getAlrakpah_truser());
        holder.  alahjelTruserText.setText(client.getAlahjel_truser());
        holder.  moudaKaligeiText.setText(client.getMouda_kaligei());
        holder.  wasehUnderText.setText(client.getWaseh_under_kahlegi());
        holder.  kafahUnderText.setText(client.getKafah_under_kahlegi());
        holder.  saderKaligeiText.setText(client.getSader_kaligei());
        holder.   wasetUnderText.setText(client.getWaset_under_kalegi());
        holder.  hpSaderText.setText(client.getHp_sader_kaligeh());
        holder.   typeKmashText.setText(client.getType_kmash());
        holder.   talolAlkomSText.setText(client.getTalol_alkom_s());
        holder.   talolAlkomKText.setText(client.getTalol_alkom_k());
        holder.  kapakSText.setText(client.getKapak_s());
        holder.   kapakKText.setText(client.getKapak_k());
        holder.   mofasalKaligeSText.setText(client.getMofasal_kalige_s());
        holder.    mofasalKaligeKText.setText(client.getMofasal_kalige_k());
        holder.    tafolTypeUserText.setText(client.getTafolTypeUser());
        holder.    sewingTypeValueText.setText(client.getSewingtypeValue());
        holder.    neckNoteText.setText(client.getNeck_note());

        // Any exception thrown while starting the id assignment is caught, so the bind still
        // reaches the options listener at the end.
        try {
            if (isOnline(mContext)) {
                // Set.add returns false when the key is already present. Rows are bound again on
                // scrolls and data changes, yet each client with id 0 starts only one transaction
                // unless a failure removes its key.
                if (client.getId() == 0 && pendingIds.add(getRef(position).getKey())) {
                    int id = client.getId();
                    String name = client.getName();
                    // Captured for the callback, which runs later and must write to this client
                    // even if the row's position has changed by then.
                    String clientKey = getRef(position).getKey();
                    // clients without an id take the next value of the shared counter
                    DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("ClientId").child(userId);
                    // The field keeps only the most recent counter reference; each transaction
                    // carries its own handler.
                    mDatabaseClientId = ref.child("id");
                        mDatabaseClientId.runTransaction(new Transaction.Handler() {
                            @NonNull
                            @Override
                            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                                // Firebase may run this more than once, first on a locally cached
                                // value and again with the server value if that was stale, so it
                                // computes only from currentData. With no counter yet the result
                                // is 1; a stored 41 becomes 42.
                                Integer currenValue = currentData.getValue(Integer.class);
                                if (currenValue == null) {
                                    currentData.setValue(1);
                                } else {
                                    currentData.setValue(currenValue + 1);
                                }

                                return Transaction.success(currentData);
                            }

                            @Override
                            public void onComplete(@Nullable DatabaseError error, boolean committed, @Nullable DataSnapshot currentData) {
                                // On an error, an uncommitted run or a missing value, the key
                                // leaves pendingIds so a later bind of this client can try again.
                                if (error != null || !committed || currentData == null || currentData.getValue(Integer.class) == null) {
                                    pendingIds.remove(clientKey);
                                    return;
                                }
                                // The committed counter value is the new id, for example 42; a
                                // retry after a failure would draw a fresh number.
                                int i = currentData.getValue(Integer.class);
                                Map update = new HashMap();
                                update.put("id", i);

                                // The row's text is updated at once so the id shows before the
                                // database change comes back through FirebaseUI; the AddClient
                                // extras read this text view.
                                holder.clientIdText.setText(i + "");

                                // Only the id child of Client/userId/clientKey changes. The key
                                // stays in pendingIds after success, and later binds see a
                                // non-zero id anyway.
                                DatabaseReference DB = FirebaseDatabase.getInstance().getReference().child("Client").child(userId).child(clientKey);
                                DB.updateChildren(update)
                                        .addOnSuccessListener(new SilentUpdateSuccessListener())
                                        .addOnFailureListener(new UpdateFailureListener());
                            }
                        });
                }
            }

        } catch (Exception e) {
            e.toString();
                }


        // A new listener is set on every bind with this bind's client, user type and name, so a
        // recycled holder acts on the client it currently shows.
        holder.optionsLayout.setOnClickListener(new ItemClickListener(this, holder, client, userType, userName));

    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the recycler attaches the row view itself; passing the
        // parent lets the row layout's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.singlerow_status_customers,parent,false);
        return new StatusViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Delegates to FirebaseUI, which counts the snapshots of the current query.
        return super.getItemCount();
    }

    public interface OnItemClickListener {

    }

    public void setOnItemClickListenr(OnItemClickListener listener){
    }

    /**
     * An inner class, not a static one, so onClick can start AddClient through the adapter's
     * mContext; it is also the whole row's click listener.
     */
    public final class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Image chosen on each bind from the stored work type.
         */
        public final CircleImageView profileImage;
        public final TextView  nameText;
        public final TextView  quantityText;
        public final TextView deliveryDateText;
        public final TextView receiveDateText;
        public final TextView tailorNameText;
        /**
         * Tap target of the row's options and the anchor for the popup menu built by
         * ItemClickListener.
         */
        public final LinearLayout optionsLayout;
        public final TextView lengthText;
        public final TextView alkutafText;
        public final TextView sleeveLengthText;
        public final TextView wasaeatAlsadrText;
        public final TextView neckText;
        public final TextView wasaeAlyadText;
        public final TextView cupcakeLengthText;
        public final TextView notesText;
        public final TextView numberBageText;
        public final TextView numberKatalogText;
        public final TextView phoneText;
        public final TextView priceText;
        public final TextView pricePaidText;
        public final TextView priceRemainingText;
        public final TextView receivedDateStatusText;
        /**
         * Filled at bind and again when an id transaction commits; AddClient receives its text as
         * the id extra.
         */
        public final TextView clientIdText;
        public final TextView plaketValueText;
        public final TextView jeepValueText;
        public final TextView neckValueText;
        public final TextView capakValueText;
        public final TextView jeepCheckValueText;
        public final TextView neckCheckValueText;
        public final TextView capakCheckValueText;
        public final TextView jeepNoteText;
        public final TextView placketNotesText;
        public final TextView capakNoteText;
        public final TextView neckNoteCheckText;
        public final TextView alkamerTruserText;
        public final TextView alkadahTruserText;
        public final TextView alfakathTruserText;
        public final TextView alrakpahTruserText;
        public final TextView alahjelTruserText;
        public final TextView moudaKaligeiText;
        public final TextView wasehUnderText;
        public final TextView kafahUnderText;
        public final TextView saderKaligeiText;
        public final TextView wasetUnderText;
        public final TextView hpSaderText;
        public final TextView typeKmashText;
        public final TextView talolAlkomSText;
        public final TextView talolAlkomKText;
        public final TextView kapakSText;
        public final TextView kapakKText;
        public final TextView mofasalKaligeSText;
        public final TextView mofasalKaligeKText;
        public final TextView tafsolTypeText;
        public final TextView tafolTypeUserText;
        public final TextView sewingTypeValueText;
        public final TextView neckNoteText;

        /**
         * Every id below must exist in singlerow_status_customers, or the field stays null and the
         * first setText on it during binding fails.
         */
        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.image_customer_status);
            nameText = itemView.findViewById(R.id.name_customer_status);
            deliveryDateText = itemView.findViewById(R.id.delivery_date_client_status);
            receiveDateText = itemView.findViewById(R.id.recive_date_status);
            tailorNameText = itemView.findViewById(R.id.name_talior_status);
            ImageView editiconIcon = itemView.findViewById(R.id.editicon_status_customer);
            ImageView deleteIcon = itemView.findViewById(R.id.deleteicon_status_customer);
            optionsLayout = itemView.findViewById(R.id.clinent_option_status_customer);
            lengthText = itemView.findViewById(R.id.length_Status);
            quantityText = itemView.findViewById(R.id.quentity_status);
            alkutafText = itemView.findViewById(R.id.alkutaf_status);
            sleeveLengthText = itemView.findViewById(R.id.sleeve_length_status);
            wasaeatAlsadrText = itemView.findViewById(R.id.wasaeat_alsadr_status);
            neckText = itemView.findViewById(R.id.neck_status);
            wasaeAlyadText = itemView.findViewById(R.id.wasae_alyad_status);
            cupcakeLengthText = itemView.findViewById(R.id.cupcake_length_status);
            notesText = itemView.findViewById(R.id.notes_status);
            numberBageText = itemView.findViewById(R.id.number_bage_status);
            numberKatalogText = itemView.findViewById(R.id.number_katalog_status);
            receivedDateStatusText = itemView.findViewById(R.id.received_date_satus);
            phoneText = itemView.findViewById(R.id.phone_satus);
            priceText = itemView.findViewById(R.id.price_satus);
            pricePaidText = itemView.findViewById(R.id.price_padi_satus);
            priceRemainingText = itemView.findViewById(R.id.price_reaming_satus);
            clientIdText = itemView.findViewById(R.id.id_client_status);
            plaketValueText = itemView.findViewById(R.id.valueplaket_status);
            jeepValueText = itemView.findViewById(R.id.valuejeep_status);
            neckValueText = itemView.findViewById(R.id.neckValue_status);
            capakValueText = itemView.findViewById(R.id.capakValue_status);
            tafsolTypeText = itemView.findViewById(R.id.typeTafsolThop_status);
            jeepCheckValueText = itemView.findViewById(R.id.jeepCheeckValue_status);
            neckCheckValueText = itemView.findViewById(R.id.neckCeeckValue_status);
            capakCheckValueText = itemView.findViewById(R.id.capakCheckValue_status);
            jeepNoteText = itemView.findViewById(R.id.note_jeep_status);
            placketNotesText = itemView.findViewById(R.id.notes_placket_status);
            capakNoteText = itemView.findViewById(R.id.capak_note_status);
            neckNoteCheckText = itemView.findViewById(R.id.neck_note_check_status);
            alkamerTruserText = itemView.findViewById(R.id.alkamer_truser_status);
            alkadahTruserText = itemView.findViewById(R.id.alkadah_truser_status);
            alfakathTruserText = itemView.findViewById(R.id.alfakath_truser_status);
            alrakpahTruserText = itemView.findViewById(R.id.alrakpah_truser_status);
            alahjelTruserText = itemView.findViewById(R.id.alahjel_truser_status);
            moudaKaligeiText = itemView.findViewById(R.id.mouda_kaligei_status);
            wasehUnderText = itemView.findViewById(R.id.waseh_under_kahlegi_status);
            kafahUnderText = itemView.findViewById(R.id.kafah_under_kahlegi_status);
            saderKaligeiText = itemView.findViewById(R.id.sader_kaligei_status);
            wasetUnderText = itemView.findViewById(R.id.waset_under_kalegi_status);
            hpSaderText = itemView.findViewById(R.id.hp_sader_kaligeh_status);
            typeKmashText = itemView.findViewById(R.id.type_kmash_status);
            talolAlkomSText = itemView.findViewById(R.id.talol_alkom_s_status);
            talolAlkomKText = itemView.findViewById(R.id.talol_alkom_k_status);
            kapakSText = itemView.findViewById(R.id.kapak_s_status);
            kapakKText = itemView.findViewById(R.id.kapak_k_status);
            mofasalKaligeSText = itemView.findViewById(R.id.mofasal_kalige_s_status);
            mofasalKaligeKText = itemView.findViewById(R.id.mofasal_kalige_k_status);
            tafolTypeUserText = itemView.findViewById(R.id.tafolTypeUser_status);
            sewingTypeValueText = itemView.findViewById(R.id.sewingtypeValue_status);
            neckNoteText = itemView.findViewById(R.id.neck_note_status);

            // The whole row is clickable; a tap on the options layout goes to that layout's own
            // listener instead.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
                // The extras come from the text views, not from the ClientStatus, so they carry
                // exactly what the row shows, including an id set by a finished transaction and
                // the name's trailing space.
                Intent i = new Intent(view.getContext(),AddClient.class);
                // Fixed flags for AddClient, statusPrint "false" and statusedit "1"; how they are
                // used is decided there.
                i.putExtra("statusPrint","false");
                i.putExtra("statusedit","1");
                i.putExtra("name", nameText.getText().toString());
                i.putExtra("phone", phoneText.getText().toString());
                i.putExtra("delivery_date", deliveryDateText.getText().toString());
                i.putExtra("received_date", receivedDateStatusText.getText().toString());
                i.putExtra("price", priceText.getText().toString());
                i.putExtra("price_paid", pricePaidText.getText().toString());
                i.putExtra("price_remaining", priceRemainingText.getText().toString());
                i.putExtra("length", lengthText.getText().toString());
                i.putExtra("quantity", quantityText.getText().toString());
                i.putExtra("alkutaf", alkutafText.getText().toString());
                i.putExtra("sleeve_length", sleeveLengthText.getText().toString());
                i.putExtra("wasaeat_alsadr", wasaeatAlsadrText.getText().toString());
                i.putExtra("neck", neckText.getText().toString());
                i.putExtra("wasae_alyad", wasaeAlyadText.getText().toString());
                i.putExtra("cupcake_length", cupcakeLengthText.getText().toString());
                i.putExtra("notes", notesText.getText().toString());
                i.putExtra("number_bage", numberBageText.getText().toString());
                i.putExtra("number_katalog", numberKatalogText.getText().toString());
                i.putExtra("id", clientIdText.getText().toString());
                i.putExtra("valueplaket", plaketValueText.getText().toString());
                i.putExtra("valuejeep", jeepValueText.getText().toString());
                i.putExtra("neckValue", neckValueText.getText().toString());
                i.putExtra("capakValue", capakValueText.getText().toString());
                i.putExtra("typeTafsolThope", tafsolTypeText.getText().toString());
                i.putExtra("jeepCheeckValue", jeepCheckValueText.getText().toString());
                i.putExtra("neckCeeckValue", neckCheckValueText.getText().toString());
                i.putExtra("capakCheckValue", capakCheckValueText.getText().toString());
                i.putExtra("note_jeep", jeepNoteText.getText().toString());
                i.putExtra("notes_placket", placketNotesText.getText().toString());
                i.putExtra("neck_note", neckNoteText.getText().toString());
                i.putExtra("capak_note", capakNoteText.getText().toString());
                i.putExtra("neck_note_check", neckNoteCheckText.getText().toString());
                i.putExtra("alkamer_truser", alkamerTruserText.getText().toString());
                i.putExtra("alkadah_truser", alkadahTruserText.getText().toString());
                i.putExtra("alfakath_truser", alfakathTruserText.getText().toString());
                i.putExtra("alrakpah_truser", alrakpahTruserText.getText().toString());
                i.putExtra("alahjel_truser", alahjelTruserText.getText().toString());
                i.putExtra("mouda_kaligei", moudaKaligeiText.getText().toString());
                i.putExtra("waseh_under_kahlegi", wasehUnderText.getText().toString());
                i.putExtra("kafah_under_kahlegi", kafahUnderText.getText().toString());
                i.putExtra("sader_kaligei", saderKaligeiText.getText().toString());
                i.putExtra("waset_under_kalegi", wasetUnderText.getText().toString());
                i.putExtra("hp_sader_kaligeh", hpSaderText.getText().toString());
                i.putExtra("type_kmash", typeKmashText.getText().toString());
                i.putExtra("talol_alkom_s", talolAlkomSText.getText().toString());
                i.putExtra("talol_alkom_k", talolAlkomKText.getText().toString());
                i.putExtra("kapak_s", kapakSText.getText().toString());
                i.putExtra("kapak_k", kapakKText.getText().toString());
                i.putExtra("mofasal_kalige_s", mofasalKaligeSText.getText().toString());
                i.putExtra("mofasal_kalige_k", mofasalKaligeKText.getText().toString());
                i.putExtra("tafolTypeUser", tafolTypeUserText.getText().toString());
                i.putExtra("sewingtypeValue", sewingTypeValueText.getText().toString());
                mContext.startActivity(i);
            }
    }


    /**
     * Reassigned at each transaction start, so it points at the last counter used.
     */
    private DatabaseReference mDatabaseClientId;
    private DatabaseReference mDatabase;
    /**
     * Keys of clients whose id assignment is running or has succeeded during this adapter's life;
     * binding adds to it and a failed transaction removes from it.
     */
    private final Set<String> pendingIds = new HashSet<>();
}
