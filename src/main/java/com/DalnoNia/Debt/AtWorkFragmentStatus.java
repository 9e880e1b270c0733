/*
 * Shows in-progress client orders for the signed-in account, either live from the Firebase
 * Realtime Database or from the local DebtDatabaseHelper store. onCreateView reads the account
 * address and type from the "userInfo" preferences. When checkConectionClient is "true" it builds
 * a Firebase query chosen by type; otherwise it posts a ScheduleRefresh that fills the list with
 * locally stored clients of status "2". The lifecycle callbacks start and stop the FirebaseUI
 * adapter only under those string flags, and onResume reloads the local list whenever
 * checkConectionServer is not "true". RefreshListTask writes to the package-private view, database
 * and adapter fields, so they must be set before it runs.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import unnamed.DebtDatabaseHelper;
import unnamed.ClientsAdapter;

@Keep
public class AtWorkFragmentStatus extends Fragment implements myadapter.OnItemClickListener {
    /**
     * Package-private so RefreshListTask can change its visibility and swap its adapter.
     */
    RecyclerView recview;
    /**
     * Message shown in place of the list when there is nothing to show; every loader sets it to
     * the opposite visibility of recview.
     */
    TextView messgae_show_when_rec_null_work;
    /**
     * Holds the stored "userAdress" value and is used as the child key under "Client" in both
     * Firebase queries. It is only assigned when the account type is "2" or "3".
     */
    private String userId;
    /**
     * Points at Client/<address>; it is assigned only inside checkDataisnotnull.
     */
    private DatabaseReference demografiRef;
    private FirebaseAuth fAuth;
    /**
     * FirebaseUI adapter, created only on the Firebase path of onCreateView. The lifecycle methods
     * call it only when their string flag equals "true".
     */
    private myadapter adapter;
    private Query query;
    /**
     * Loading indicator. onStart shows it, and either the snapshot parsers or the local loaders
     * hide it again.
     */
    ProgressBar progress_par_total_sales;
    /**
     * Root of the default Realtime Database instance, resolved when the fragment object is
     * constructed, before any view exists.
     */
    private DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Set to true by the type "3" snapshot parser each time a row is parsed.
     */
    private boolean checkProgressBBar = false;
    /**
     * A string compared with "true", not a boolean. With its initial "false" value, onCreateView,
     * onStart, onStop and onPause take their non-Firebase branch.
     */
    private String checkConectionClient = "false";
    /**
     * Read only by onResume. While it is not "true", each resume reloads the list from the local
     * database.
     */
    private String checkConectionServer = "false";
    /**
     * Local client store queried by status; created in onCreateView and also read by
     * RefreshListTask.
     */
    DebtDatabaseHelper db;
    /**
     * Adapter for locally loaded clients; each local load replaces it with a new instance.
     */
    ClientsAdapter mAdapter;

    /**
     * Builds the view, reads the account settings and connects the list to exactly one data
     * source. It returns before any rows arrive, because both the Firebase adapter and the posted
     * local load fill the list afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view1 = inflater.inflate(R.layout.activity_at_work_fragment_status, container, false);
        fAuth = FirebaseAuth.getInstance();
        recview = view1.findViewById(R.id.reccyclervie_stil_work);
        progress_par_total_sales = view1.findViewById(R.id.progress_par_at_work);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on each update.
        recview.setHasFixedSize(true);
        messgae_show_when_rec_null_work = view1.findViewById(R.id.messgae_show_when_rec_null_work);
        // Created before the branch below so that both onResume and the posted RefreshListTask can
        // query it.
        db = new DebtDatabaseHelper(getContext());

        // Uses the same "userInfo" file that logOut clears. If nothing is stored, "userAdress"
        // defaults to an empty string and "userT" defaults to "0".
        SharedPreferences prfs = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String adress = prfs.getString("userAdress", "");
        String stat = prfs.getString("userT", "0");

        // With reverse layout and stack-from-end both on, the adapter's last item is drawn at the
        // top and the list opens at that end.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);
        recview.setLayoutManager(manager);
        // Only account types "2" and "3" proceed with the stored address as userId.
        if (stat.equals("2") || stat.equals("3")) {
            userId = adress;
        } else {

            // Any other type, including the "0" default, shows a toast and calls logOut. logOut
            // wipes the stored settings and opens Login.
            Toast.makeText(getContext(), "يرجى التاكد من حساب البيانات", Toast.LENGTH_SHORT).show();
            logOut();
        }
        // Firebase path. The query depends on the account type, and types other than "2" and "3"
        // create no adapter here.
        if (checkConectionClient.equals("true")) {
            if (stat.equals("3")) {
                // Selects the clients under Client/<address> whose userTailorStatus is "1"
                // followed by the current Firebase uid. For example, uid "abc" matches the value
                // "1abc".
                query = rootRef.child("Client").child(userId).orderByChild("userTailorStatus").equalTo("1" + fAuth.getCurrentUser().getUid());
                // keepSynced keeps this query's data in the local Firebase cache even while no
                // listener is attached.
                query.keepSynced(true);
                // FirebaseUI calls parseSnapshot once for each child matched by the query to turn
                // it into a Client row.
                FirebaseRecyclerOptions<Client> options =
                        new FirebaseRecyclerOptions.Builder<Client>()
                                .setQuery(query, new SnapshotParser<Client>() {
                                    @NonNull
                                    @Override
                                    public Client parseSnapshot(@NonNull DataSnapshot snapshot) {
                                        checkProgressBBar = true;
                                        // When the snapshot does not exist, the parser shows a
                                        // toast and hides the progress bar, but it still builds a
                                        // Client from it.
                                        if (!snapshot.exists()) {
                                            Toast.makeText(getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            progress_par_total_sales.setVisibility(View.GONE);
                                        }

                                        // Any parsed row, whether or not its snapshot exists,
                                        // hides the progress bar.
                                        progress_par_total_sales.setVisibility(View.GONE);

                                        // The arguments are positional and must follow the Client
                                        // constructor's order exactly. A missing child produces
                                        // null, and "id" is read as an Integer while every other
                                        // field is read as a String.
                                        return new Client(snapshot.child("name").getValue(String.class),
                                                snapshot.child("phone_number").getValue(String.class),
                                                snapshot.child("price").getValue(String.class),
                                                snapshot.child("quantity").getValue(String.class),
                                                snapshot.child("price_paid").getValue(String.class),
                                                snapshot.child("price_remaining").getValue(String.class),
                                                snapshot.child("delivery_date").getValue(String.class),
                                                snapshot.child("length").getValue(String.class),
                                                snapshot.child("alkutaf").getValue(String.class),
                                                snapshot.child("sleeve_length").getValue(String.class),
                                                snapshot.child("wasaeat_alsadr").getValue(String.class),
                                                snapshot.child("neck").getValue(String.class),
                                                snapshot.child("wasae_alyad").getValue(String.class),
                                                snapshot.child("cupcake_length").getValue(String.class),
                                                snapshot.child("notes").getValue(String.class),
                                                snapshot.child("received_date").getValue(String.class),
                                                snapshot.child("status").getValue(String.class),
                                                snapshot.child("imgUrl").getValue(String.class),
                                                snapshot.child("userId").getValue(String.class),
                                                snapshot.child("status_recived").getValue(String.class),
                                                snapshot.child("user_name").getValue(String.class),
                                                snapshot.child("number_bage").getValue(String.class),
                                                snapshot.child("number_katalog").getValue(String.class),
                                                snapshot.child("userTailorStatus").getValue(String.class),
                                                snapshot.child("id").getValue(Integer.class),
                                                snapshot.child("valueplaket").getValue(String.class),
                                                snapshot.child("valuejeep").getValue(String.class),
                                                snapshot.child("neckValue").getValue(String.class),
                                                snapshot.child("capakValue").getValue(String.class),
                                                snapshot.child("typeTafsolThope").getValue(String.class),
                                                snapshot.child("jeepCheeckValue").getValue(String.class),
                                                snapshot.child("neckCeeckValue").getValue(String.class),
                                                snapshot.child("capakCheckValue").getValue(String.class),
                                                snapshot.child("note_jeep").getValue(String.class),
                                                snapshot.child("notes_placket").getValue(String.class),
                                                snapshot.child("neck_note").getValue(String.class),
                                                snapshot.child("capak_note").getValue(String.class),
                                                snapshot.child("neck_note_check").getValue(String.class),
                                                snapshot.child("alkamer_truser").getValue(String.class),
                                                snapshot.child("alkadah_truser").getValue(String.class),
                                                snapshot.child("alfakath_truser").getValue(String.class),
                                                snapshot.child("alrakpah_truser").getValue(String.class),
                                                snapshot.child("alahjel_truser").getValue(String.class),
                                                snapshot.child("mouda_kaligei").getValue(String.class),
                                                snapshot.child("waseh_under_kahlegi").getValue(String.class),
                                                snapshot.child("kafah_under_kahlegi").getValue(String.class),
                                                snapshot.child("sader_kaligei").getValue(String.class),
                                                snapshot.child("waset_under_kalegi").getValue(String.class),
                                                snapshot.child("hp_sader_kaligeh").getValue(String.class),
                                                snapshot.child("type_kmash").getValue(String.class),
                                                snapshot.child("talol_alkom_s").getValue(String.class),
                                                snapshot.child("talol_alkom_k").getValue(String.class),
                                                snapshot.child("kapak_s").getValue(String.class),
                                                snapshot.child("kapak_k").getValue(String.class),
                                                snapshot.child("mofasal_kalige_s").getValue(String.class),
                                                snapshot.child("mofasal_kalige_k").getValue(String.class),
                                                snapshot.child("tafolTypeUser").getValue(String.class),
                                                snapshot.child("sewingtypeValue").getValue(String.class),
                                                snapshot.child("idtransactionData").getValue(String.class),
                                                snapshot.child("pants_lenth").getValue(String.class),
                                                snapshot.child("note_pantes").getValue(String.class),
                                                snapshot.child("kot_lenth").getValue(String.class),
                                                snapshot.child("kot_kative").getValue(String.class),
                                                snapshot.child("kot_lenth_kom").getValue(String.class),
                                                snapshot.child("kot_waset_alsader").getValue(String.class),
                                                snapshot.child("kot_belly").getValue(String.class),
                                                snapshot.child("kot_waseaalyed").getValue(String.class),
                                                snapshot.child("kot_wast_alyed").getValue(String.class),
                                                snapshot.child("kot_note").getValue(String.class),
                                                snapshot.child("tax").getValue(String.class),
                                                snapshot.child("number_tax").getValue(String.class),
                                                snapshot.child("total_after_tax").getValue(String.class),
                                                snapshot.child("note_jeep_check_pox").getValue(String.class),
                                                snapshot.child("note_kome_check_pox").getValue(String.class),
                                                snapshot.child("shap_value").getValue(String.class),
                                                snapshot.child("zarar_down_neck_checkValue").getValue(String.class),
                                                snapshot.child("size_sahape").getValue(String.class),
                                                snapshot.child("pocket_descent").getValue(String.class),
                                                snapshot.child("zarar_down_neck").getValue(String.class),
                                                snapshot.child("jeep_kalemValue").getValue(String.class),
                                                snapshot.child("neck1_value").getValue(String.class),
                                                snapshot.child("neck2_value").getValue(String.class),
                                                snapshot.child("neck3_value").getValue(String.class),
                                                snapshot.child("neck4_value").getValue(String.class),
                                                snapshot.child("neck5_value").getValue(String.class),
                                                snapshot.child("neck6_value").getValue(String.class),
                                                snapshot.child("neck7_value").getValue(String.class),
                                                snapshot.child("neck8_value").getValue(String.class),
                                                snapshot.child("neck9_value").getValue(String.class),
                                                snapshot.child("policemant_hat").getValue(String.class),
                                                snapshot.child("towl_alkapack").getValue(String.class),
                                                snapshot.child("towl_alyed").getValue(String.class),
                                                snapshot.child("addressClient").getValue(String.class),
                                                snapshot.child("towl_alkapack_thope").getValue(String.class),
                                                snapshot.child("worker1").getValue(String.class),
                                                snapshot.child("worker2").getValue(String.class),
                                                snapshot.child("test1").getValue(String.class),
                                                snapshot.child("test2").getValue(String.class),
                                                snapshot.child("test3").getValue(String.class)
                                        );
                                    }
                                })
                                .build();
                // The context and "false" are passed straight to myadapter along with the options
                // built above.
                adapter = new myadapter(options, getContext(),"false");


            } else if (stat.equals("2")) {
                // Type "2" accounts see every client under their address whose "status" equals
                // "2", whichever user it belongs to.
                query = rootRef.child("Client").child(userId).orderByChild("status").equalTo("2");
                query.keepSynced(true);
                FirebaseRecyclerOptions<Client> options =
                        new FirebaseRecyclerOptions.Builder<Client>()
                                .setQuery(query, new SnapshotParser<Client>() {
                                    @NonNull
                                    @Override
                                    public Client parseSnapshot(@NonNull DataSnapshot snapshot) {
                                        // Same handling as the type "3" parser, except that this
                                        // one does not set checkProgressBBar.
                                        if (!snapshot.exists()) {
                                            Toast.makeText(getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            progress_par_total_sales.setVisibility(View.GONE);
                                        }

                                        progress_par_total_sales.setVisibility(View.GONE);


                                        // The field list is identical to the type "3" parser. Any
                                        // field added to Client must be inserted at the same
                                        // position in both lists.
                                        return new Client(snapshot.child("name").getValue(String.class),
                                                snapshot.child("phone_number").getValue(String.class),
                                                snapshot.child("price").getValue(String.class),
                                                snapshot.child("quantity").getValue(String.class),
                                                snapshot.child("price_paid").getValue(String.class),
                                                snapshot.child("price_remaining").getValue(String.class),
                                                snapshot.child("delivery_date").getValue(String.class),
                                                snapshot.child("length").getValue(String.class),
                                                snapshot.child("alkutaf").getValue(String.class),
                                                snapshot.child("sleeve_length").getValue(String.class),
                                                snapshot.child("wasaeat_alsadr").getValue(String.class),
                                                snapshot.child("neck").getValue(String.class),
                                                snapshot.child("wasae_alyad").getValue(String.class),
                                                snapshot.child("cupcake_length").getValue(String.class),
                                                snapshot.child("notes").getValue(String.class),
                                                snapshot.child("received_date").getValue(String.class),
                                                snapshot.child("status").getValue(String.class),
                                                snapshot.child("imgUrl").getValue(String.class),
                                                snapshot.child("userId").getValue(String.class),
                                                snapshot.child("status_recived").getValue(String.class),
                                                snapshot.child("user_name").getValue(String.class),
                                                snapshot.child("number_bage").getValue(String.class),
                                                snapshot.child("number_katalog").getValue(String.class),
                                                snapshot.child("userTailorStatus").getValue(String.class),
                                                snapshot.child("id").getValue(Integer.class),
                                                snapshot.child("valueplaket").getValue(String.class),
                                                snapshot.child("valuejeep").getValue(String.class),
                                                snapshot.child("neckValue").getValue(String.class),
                                                snapshot.child("capakValue").getValue(String.class),
                                                snapshot.child("typeTafsolThope").getValue(String.class),
                                                snapshot.child("jeepCheeckValue").getValue(String.class),
                                                snapshot.child("neckCeeckValue").getValue(String.class),
                                                snapshot.child("capakCheckValue").getValue(String.class),
                                                snapshot.child("note_jeep").getValue(String.class),
                                                snapshot.child("notes_placket").getValue(String.class),
                                                snapshot.child("neck_note").getValue(String.class),
                                                snapshot.child("capak_note").getValue(String.class),
                                                snapshot.child("neck_note_check").getValue(String.class),
                                                snapshot.child("alkamer_truser").getValue(String.class),
                                                snapshot.child("alkadah_truser").getValue(String.class),
                                                snapshot.child("alfakath_truser").getValue(String.class),
                                                snapshot.child("alrakpah_truser").getValue(String.class),
                                                snapshot.child("alahjel_truser").getValue(String.class),
                                                snapshot.child("mouda_kaligei").getValue(String.class),
                                                snapshot.child("waseh_under_kahlegi").getValue(String.class),
                                                snapshot.child("kafah_under_kahlegi").getValue(String.class),
                                                snapshot.child("sader_kaligei").getValue(String.class),
                                                snapshot.child("waset_under_kalegi").getValue(String.class),
                                                snapshot.child("hp_sader_kaligeh").getValue(String.class),
                                                snapshot.child("type_kmash").getValue(String.class),
                                                snapshot.child("talol_alkom_s").getValue(String.class),
                                                snapshot.child("talol_alkom_k").getValue(String.class),
                                                snapshot.child("kapak_s").getValue(String.class),
                                                snapshot.child("kapak_k").getValue(String.class),
                                                snapshot.child("mofasal_kalige_s").getValue(String.class),
                                                snapshot.child("mofasal_kalige_k").getValue(String.class),
                                                snapshot.child("tafolTypeUser").getValue(String.class),
                                                snapshot.child("sewingtypeValue").getValue(String.class),
                                                snapshot.child("idtransactionData").getValue(String.class),
                                                snapshot.child("pants_lenth").getValue(String.class),
                                                snapshot.child("note_pantes").getValue(String.class),
                                                snapshot.child("kot_lenth").getValue(String.class),
                                                snapshot.child("kot_kative").getValue(String.class),
                                                snapshot.child("kot_lenth_kom").getValue(String.class),
                                                snapshot.child("kot_waset_alsader").getValue(String.class),
                                                snapshot.child("kot_belly").getValue(String.class),
                                                snapshot.child("kot_waseaalyed").getValue(String.class),
                                                snapshot.child("kot_wast_alyed").getValue(String.class),
                                                snapshot.child("kot_note").getValue(String.class),
                                                snapshot.child("tax").getValue(String.class),
                                                snapshot.child("number_tax").getValue(String.class),
                                                snapshot.child("total_after_tax").getValue(String.class),
                                                snapshot.child("note_jeep_check_pox").getValue(String.class),
                                                snapshot.child("note_kome_check_pox").getValue(String.class),
                                                snapshot.child("shap_value").getValue(String.class),
                                                snapshot.child("zarar_down_neck_checkValue").getValue(String.class),
                                                snapshot.child("size_sahape").getValue(String.class),
                                                snapshot.child("pocket_descent").getValue(String.class),
                                                snapshot.child("zarar_down_neck").getValue(String.class),
                                                snapshot.child("jeep_kalemValue").getValue(String.class),
                                                snapshot.child("neck1_value").getValue(String.class),
                                                snapshot.child("neck2_value").getValue(String.class),
                                                snapshot.child("neck3_value").getValue(String.class),
                                                snapshot.child("neck4_value").getValue(String.class),
                                                snapshot.child("neck5_value").getValue(String.class),
                                                snapshot.child("neck6_value").getValue(String.class),
                                                snapshot.child("neck7_value").getValue(String.class),
                                                snapshot.child("neck8_value").getValue(String.class),
                                                snapshot.child("neck9_value").getValue(String.class),
                                                snapshot.child("policemant_hat").getValue(String.class),
                                                snapshot.child("towl_alkapack").getValue(String.class),
                                                snapshot.child("towl_alyed").getValue(String.class),
                                                snapshot.child("addressClient").getValue(String.class),
                                                snapshot.child("towl_alkapack_thope").getValue(String.class),
                                                snapshot.child("worker1").getValue(String.class),
                                                snapshot.child("worker2").getValue(String.class),
                                                snapshot.child("test1").getValue(String.class),
                                                snapshot.child("test2").getValue(String.class),
                                                snapshot.child("test3").getValue(String.class)
                                        );
                                    }
                                })
                                .build();
                adapter = new myadapter(options, getContext(),"false");


            }
            // Row clicks are routed to this fragment's onItemClick.
            adapter.onItemClickListener = this;

            // The adapter fills the list only after onStart calls startListening.
            recview.setAdapter(adapter);
        } else {
            // load the locally stored clients on the UI thread instead
            Handler handler = new Handler();
            // A delay of 0 still defers the load to a later pass of the main looper, after
            // onCreateView has returned. ScheduleRefresh then hands a RefreshListTask to
            // runOnUiThread, which loads the clients with status "2" from db.
            handler.postDelayed(new ScheduleRefresh(this), 0);
        }

        // The returned view already holds recview and the message view that the deferred load
        // updates.
        return view1;
    }

    /**
     * Reads every client under the stored address once and shows the list or the empty message.
     * The loop overwrites status on each child, so only the last child's "status" decides. For
     * example, children with statuses "1" then "2" give false and hide the list.
     */
    private void checkDataisnotnull() {
        SharedPreferences prfs = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String adress = prfs.getString("userAdress", "");
        String stat = prfs.getString("userT", "0");
        demografiRef = rootRef.child("Client").child(adress);
        // A single-value listener fires once with the current data and is then removed, so later
        // database changes do not update the views.
        demografiRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                boolean status = false;
                for (DataSnapshot datas : snapshot.getChildren()) {
                    status = datas.child("status").getValue(String.class).equals("1");
                }
                if (status) {
                    recview.setVisibility(View.VISIBLE);
                    messgae_show_when_rec_null_work.setVisibility(View.GONE);

                } else {
                    recview.setVisibility(View.GONE);
                    messgae_show_when_rec_null_work.setVisibility(View.VISIBLE);
                }
            }

            // A cancelled read leaves both views as they are.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Signs the user out of this screen by erasing the stored account settings and opening Login.
     */
    public void logOut() {
        SharedPreferences prf = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prf.edit();
        // Removes every key in "userInfo", including the address and the account type that
        // onCreateView checks.
        editor.clear().apply();
        editor.commit();
        Intent intent = new Intent(getContext(), Login.class);
        // NEW_TASK together with CLEAR_TOP removes any activities above an existing Login instance
        // in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishes the hosting activity so that back does not return to this fragment.
        getActivity().finish();
    }

    /**
     * Receives row taps from the adapter; it has no body, so taps have no effect here.
     */
    @Override
    public void onItemClick(int position) {

    }
    /**
     * Shows the loading indicator on every start. On the local path, onResume runs next and hides
     * it again. On the Firebase path, the first parsed row hides it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (checkConectionClient.equals("true")){
        adapter.startListening();}
        progress_par_total_sales.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the FirebaseUI adapter from receiving database updates while the fragment is not
     * visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (checkConectionClient.equals("true")){
         adapter.stopListening();}}
    @Override
    public void onPause() {
        super.onPause();
        if (checkConectionClient.equals("true")){
        adapter.startListening();}
    }

    /**
     * Runs after onStart every time the fragment becomes visible, so the local list is rebuilt
     * from db on each return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This method checks checkConectionServer, whereas onStart and onStop check
        // checkConectionClient.
        if (checkConectionServer.equals("true")) {
            adapter.startListening();
        } else {
            // Loads from db the clients with status "2", the same set that RefreshListTask shows.
            ArrayList<Client> updateClientList = db.getClientsByStatus("2");

            // A non-empty result shows the list and hides both the indicator and the empty
            // message.
            if (updateClientList.size() > 0) {
                recview.setVisibility(View.VISIBLE);
                // A new ClientsAdapter is built on every resume, replacing the previous one.
                mAdapter = new ClientsAdapter(updateClientList, getContext());
                mAdapter.notifyDataSetChanged();
                progress_par_total_sales.setVisibility(View.GONE);
                messgae_show_when_rec_null_work.setVisibility(View.GONE);
                recview.setAdapter(mAdapter);
            } else {
                recview.setVisibility(View.GONE);
                progress_par_total_sales.setVisibility(View.GONE);
                messgae_show_when_rec_null_work.setVisibility(View.VISIBLE);
            }

        }
    }
}
