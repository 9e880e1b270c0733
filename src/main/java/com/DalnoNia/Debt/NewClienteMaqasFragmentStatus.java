/*
 * Shows the list of clients that have one status, given as idItem, taken either from the local
 * DebtDatabaseHelper or from a Firebase Realtime Database query. The string flag
 * checkConectionServer chooses the path. When it is "true", a query under "Client"/userId is
 * mapped to Client objects by a SnapshotParser and shown through myadapter, which starts and stops
 * listening with the lifecycle. Otherwise onCreateView posts a ReloadPostRunnable. That runnable
 * hops to the UI thread through ReloadLocalListRunnable, which reloads allContacts and shows
 * either the list or an empty message, and onResume repeats the same reload. The user type and
 * address come from the "userInfo" preferences, and an unknown type logs the user out.
 */
package com.DalnoNia.Debt;

import android.app.Activity;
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DebtDatabaseHelper;
import unnamed.ClientsAdapter;

@Keep
public class NewClienteMaqasFragmentStatus extends Fragment implements myadapter.OnItemClickListener {

    private FirebaseAuth fAuth;

    /**
     * Child key under "Client" for the Firebase queries. It is assigned at the end of
     * onCreateView: the signed-in uid for user type "2", or the stored address for type "3".
     */
    private String userId;
    private DatabaseReference rootRef;
    /**
     * Created only on the Firebase path. Every startListening and stopListening call is guarded by
     * the same flag check, so it is never touched on the local path.
     */
    private myadapter adapter;
    private Query query;

    private List list = new ArrayList();

    private boolean checkProgressBBar = false;
    /**
     * Compared with "true" in onCreateView and in each lifecycle override. Any other value,
     * including the initial "false", selects the local database path.
     */
    private String checkConectionServer = "false";
    RecyclerView recview;
    ProgressBar progress_par_total_sales;

    DebtDatabaseHelper db;
    /**
     * Rows from the local database for status idItem. onResume and ReloadLocalListRunnable clear
     * and replace it, and that runnable reads it directly from outside this class, so it must be
     * non-null before either runs.
     */
    ArrayList<Client> allContacts;
    ClientsAdapter mAdapter;
    TextView messgae_show_when_rec_null_new;

    /**
     * Status filter for the local query, passed as a string: idItem 3 becomes
     * getClientsByStatus("3").
     */
    int idItem;

    /**
     * rootRef points at the database root that the "Client" queries below start from. idItem is
     * kept in the arguments too, as the system recreates the fragment through the no-argument
     * constructor.
     */
    public NewClienteMaqasFragmentStatus(int idItem) {
        // this() runs first so rootRef is set before idItem is stored in the field and in the
        // arguments bundle.
        this();
        this.idItem = idItem;
        Bundle arguments = new Bundle();
        arguments.putInt("idItem", idItem);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates the fragment. It only sets rootRef, so idItem has to be
     * read back from the arguments in onCreateView.
     */
    public NewClienteMaqasFragmentStatus() {
        rootRef = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_new_client_maqas_fragment_status, container, false);
        // Read from the arguments rather than the field so that a recreated fragment gets the same
        // status. This needs arguments to have been set through the int constructor.
        idItem = getArguments().getInt("idItem");
        fAuth = FirebaseAuth.getInstance();
        // With no auth instance, it starts RslkjifalfjeeoilkkasjffjfhhsJossskr and finishes the
        // host activity, which assumes the context is an Activity.
        if (AppUtils.areEqual(fAuth, null)) {
            Intent loginIntent = new Intent(getContext(), RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            getContext().startActivity(loginIntent);
            ((Activity) getContext()).finish();
        }

        recview = v.findViewById(R.id.recycer_new_client_status);
        recview.setHasFixedSize(true);
        messgae_show_when_rec_null_new = v.findViewById(R.id.messgae_show_when_rec_null_new);
        progress_par_total_sales = v.findViewById(R.id.progress_par_New_client);

        // "userAdress" defaults to "" and "userT" defaults to "0". Any type other than "2" or "3",
        // including that default, reaches logOut at the end of this method.
        SharedPreferences prefs = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String userAddress = prefs.getString("userAdress", "");
        String userType = prefs.getString("userT", "0");
        db = new DebtDatabaseHelper(getContext());
        // The local list is loaded up front so that onResume and ReloadLocalListRunnable can call
        // clear() on a non-null list.
        if (!checkConectionServer.equals("true")) {
            allContacts = db.getClientsByStatus(idItem + "");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Reverse layout combined with stack-from-end puts the adapter's last item at the top of
        // the screen.
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);
        recview.setLayoutManager(manager);
        if (checkConectionServer.equals("true")) {

            // Type "2" queries clients whose "status" is "3". Type "3" queries clients whose
            // "userTailorStatus" equals "2" followed by the uid, for example "2" + "abc" gives
            // "2abc". keepSynced keeps the data for each query cached and synced.
            if (userType.equals("2")) {
                query = rootRef.child("Client").child(userId).orderByChild("status").equalTo("3");
                query.keepSynced(true);
            } else if (userType.equals("3")) {
                query = rootRef.child("Client").child(userId).orderByChild("userTailorStatus").equalTo("2" + fAuth.getCurrentUser().getUid());
                query.keepSynced(true);
            }

            // A custom parser builds each Client by hand from the snapshot children instead of
            // relying on class mapping.
            FirebaseRecyclerOptions<Client> options = new FirebaseRecyclerOptions.Builder<Client>()

                    .setQuery(query, new SnapshotParser<Client>() {
                        @NonNull
                        @Override
                        public Client parseSnapshot(@NonNull DataSnapshot snapshot) {
                            // Runs once per child snapshot. It hides the progress bar on every
                            // parse and shows an extra toast when the snapshot does not exist.
                            checkProgressBBar = true;
                            if (!snapshot.exists()) {
                                Toast.makeText(getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                progress_par_total_sales.setVisibility(View.GONE);

                            }
                            progress_par_total_sales.setVisibility(View.GONE);

                            // Client's constructor takes these values by position, so any new
                            // field must be inserted at the matching place. Every value is read as
                            // a String except "id", which is read as an Integer.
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

            // The fragment registers itself as the click listener, but its onItemClick does
            // nothing.
            adapter = new myadapter(options, getContext(), "false");
            adapter.onItemClickListener = this;
            recview.setAdapter(adapter);

        } else {
            // Posting with no delay defers the local load until after onCreateView returns, so the
            // views assigned above exist when ReloadLocalListRunnable touches them.
            new Handler().postDelayed(new ReloadPostRunnable(this), 0);
        }

        // userId is resolved after the query block. For type "2" it comes from the signed-in user,
        // so that user must be present.
        if (userType.equals("2")) {
            userId = fAuth.getCurrentUser().getUid();
        } else if (userType.equals("3")) {
            userId = userAddress;
        } else {
            // Any other user type gets a toast and then logOut, which clears the stored session
            // and finishes the host activity.
            Toast.makeText(getContext(), "يرجى التاكد من حساب البيانات", Toast.LENGTH_SHORT).show();
            logOut();
        }
        return v;
    }


    /**
     * Clears every entry in "userInfo" and starts Login with NEW_TASK and CLEAR_TOP, so the back
     * stack above Login is dropped. It then finishes the host activity.
     */
    public void logOut() {
        SharedPreferences sharedPref = getContext().getSharedPreferences(
                "userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear().apply();
        editor.commit();
        Intent loginIntent = new Intent(getContext(), Login.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        getActivity().finish();
    }

    /**
     * Required by myadapter.OnItemClickListener, and taps are ignored here.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The progress bar is shown on every start. It is hidden again by the snapshot parser on
        // the Firebase path or by the local reload.
        progress_par_total_sales.setVisibility(View.VISIBLE);
        if (checkConectionServer.equals("true")) {
            // startListening is called in both onStart and onResume, and stopListening in both
            // onPause and onStop, so the listener follows the visible and foreground state.
            adapter.startListening();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (checkConectionServer.equals("true")) {
            adapter.stopListening();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (checkConectionServer.equals("true")) {
            adapter.stopListening();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkConectionServer.equals("true")) {
            adapter.startListening();
        } else {
            // This repeats the steps of ReloadLocalListRunnable, so on first display the list is
            // loaded both here and by the posted runnable. Keep the two versions in step when
            // changing either.
            allContacts.clear();
            allContacts = db.getClientsByStatus(idItem + "");

            // A non-empty result gets a fresh ClientsAdapter and hides the empty message. An empty
            // result hides the list and shows the message instead.
            if (allContacts.size() > 0) {
                recview.setVisibility(View.VISIBLE);
                mAdapter = new ClientsAdapter(allContacts, getContext());
                progress_par_total_sales.setVisibility(View.GONE);
                messgae_show_when_rec_null_new.setVisibility(View.GONE);
                recview.setAdapter(mAdapter);
                recview.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();

            } else {
                recview.setVisibility(View.GONE);
                progress_par_total_sales.setVisibility(View.GONE);
                messgae_show_when_rec_null_new.setVisibility(View.VISIBLE);
            }
        }

    }

}
