/*
 * Shows the signed-in account's clients whose status is "0", either through a FirebaseUI adapter
 * on a Firebase Realtime Database query or from the local DebtDatabaseHelper. onCreateView reads
 * the account flag and key from shared preferences and signs out accounts whose flag is neither
 * "2" nor "3". For flag "2" it either builds the Firebase adapter or posts a UiThreadPoster, which
 * runs LocalDataLoader. The lifecycle callbacks start and stop the Firebase adapter when
 * checkConectionServer is "true"; otherwise onResume reloads the local list.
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

import unnamed.AppUtils;
import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;

/**
 * Implements myadapter.OnItemClickListener so the Firebase list can report row clicks back to this
 * fragment.
 */
@Keep
public class Recived_cize_Client extends Fragment implements myadapter.OnItemClickListener {

    /**
     * recview, messgae_show_when_rec_reviece, progress_par_total_sales, db and mAdapter are
     * package-private because LocalDataLoader reads and replaces them directly from its own class.
     */
    RecyclerView recview;
    /**
     * Firebase-backed adapter, assigned only in onCreateView when the flag is "2" and
     * checkConectionServer is "true"; the lifecycle methods start and stop its listening.
     */
    private myadapter adapter;
    /**
     * Key of the child under the Client node whose entries are listed, taken from the stored
     * "userAdress" preference; it stays null for flags other than "2" and "3".
     */
    private String userId;
    private DatabaseReference demografiRef;
    private FirebaseAuth fAuth;
    TextView messgae_show_when_rec_reviece;
    private boolean checkProgressBBar = false;
    /**
     * Compared against "true" everywhere: "true" selects the Firebase path, and any other value
     * selects the local database path.
     */
    private String checkConectionServer = "false";
    ProgressBar progress_par_total_sales;
    DebtDatabaseHelper db;
    ClientsAdapter mAdapter;
    private DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Runs one read of the same status "0" query the list uses and hides the progress bar when it
     * comes back empty, since the FirebaseUI parser, which hides it otherwise, is never called
     * when there are no items.
     */
    public void checkDataIsnotNull() {

        AppUtils.getReference("Client").child(userId).orderByChild("status").equalTo("0").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot.getChildrenCount() <= 0) {

                    progress_par_total_sales.setVisibility(View.GONE);

                }
                String checkData = String.valueOf(snapshot.getChildrenCount());

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {


            }




        });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for fragment
        View root = inflater.inflate(R.layout.activity_recived_client_status, container, false);
        // If nobody is signed in, logOut finishes the activity, but this method still runs to the
        // end and returns the view.
        fAuth = FirebaseAuth.getInstance();
        if (fAuth.getCurrentUser() == null) {
            logOut();
        }

        recview = root.findViewById(R.id.recived_client_size);
        progress_par_total_sales = root.findViewById(R.id.progress_par_recive_size);

        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full relayout on updates.
        recview.setHasFixedSize(true);

        messgae_show_when_rec_reviece = root.findViewById(R.id.messgae_show_when_rec_reviece);
        // Both account values come from the private "userInfo" preferences; a missing flag reads
        // as "0".
        SharedPreferences sharedpref = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String checkUserData = sharedpref.getString("userAdress", "");
        String checkUserTflag = sharedpref.getString("userT", "0");


        // Opened here for onResume's local reload; a later LocalDataLoader swaps in its own
        // helper, and onDestroy closes whichever instance db holds then.
        db = new DebtDatabaseHelper(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Reverse layout with stack-from-end draws the adapter's last item first, at the top of
        // the list.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        recview.setLayoutManager(mLayoutManager);

        // Only flags "2" and "3" may view this list; any other value leaves userId null and, unless
        // logOut already ran above, shows a toast and logs out. Flag "3" sets userId but loads
        // nothing here; in local mode its list
        // comes from onResume.
        if (checkUserTflag.equals("2") || checkUserTflag.equals("3")) {
            userId = checkUserData;

        } else if (fAuth.getCurrentUser() != null) {
            Toast.makeText(getContext(), "يرجى التاكد من حساب البيانات", Toast.LENGTH_SHORT).show();
            logOut();



        }
        // Only flag "2" builds a list at this point; checkConectionServer then chooses between the
        // Firebase adapter and the deferred local load.
        if (checkUserTflag.equals("2")) {
            if (checkConectionServer.equals("true")) {
                // Same path and filter as checkDataIsnotNull: children of this account's node
                // under Client whose status equals "0".
                Query query = AppUtils.getReference("Client").child(userId).orderByChild("status").equalTo("0");
                FirebaseRecyclerOptions<Client> options =
                        new FirebaseRecyclerOptions.Builder<Client>()
                                .setQuery(query, new SnapshotParser<Client>() {
                                    // FirebaseUI calls this for each matching child. Each call
                                    // marks checkProgressBBar, hides the progress bar and maps the
                                    // stored fields into one Client.
                                    @NonNull
                                    @Override
                                    public Client parseSnapshot(@NonNull DataSnapshot snapshot) {
                                        checkProgressBBar = true;
                                        // The bar is hidden just below in any case; this branch
                                        // only adds the no-data toast.
                                        if (!snapshot.exists()) {
                                            Toast.makeText(getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            progress_par_total_sales.setVisibility(View.GONE);
                                        }
                                        progress_par_total_sales.setVisibility(View.GONE);
                                        // Arguments are passed by position, so their order must
                                        // match the Client constructor exactly; almost all are
                                        // Strings, so a swapped pair would compile and silently
                                        // misplace data. A missing child yields null, and id is
                                        // read as Integer, so a stored non-numeric id makes
                                        // getValue throw.
                                        return new Client(snapshot.child("name").getValue(String.class) ,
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
                // Registering this fragment as the listener routes row clicks to onItemClick.
                adapter.onItemClickListener = this;
                recview.setAdapter(adapter);

            } else {
                // Local path: show the spinner, then post UiThreadPoster with zero delay on this
                // thread's Handler so the load runs as a later message rather than inline;
                // onResume also loads the same status "0" list.
                progress_par_total_sales.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new UiThreadPoster(this), 0);
            }
        }

        // The extra emptiness check is needed only on the Firebase path, because the local loaders
        // hide the spinner themselves in both outcomes.
        if (checkConectionServer.equals("true") ){
            checkDataIsnotNull();
        }

        return root;
    }

    /**
     * Wipes every stored account value, opens logInApp in a new task and finishes the host
     * activity; the fragment must still be attached, since getContext and getActivity are used
     * without checks.
     */
    public void logOut() {
        SharedPreferences sharedpref = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpref.edit();
        editor.clear().apply();
        editor.commit();
        Intent intent = new Intent(getContext(), logInApp.class);
        // CLEAR_TOP drops any activities above an existing logInApp. Finishing the host
        // below keeps Back from returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Close the database when the fragment is destroyed
        if (db != null) {
            db.close();
        }
    }

    /**
     * Row clicks from the Firebase list arrive here and are ignored.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Pairs with startListening in onResume; like it, this assumes adapter was built in
     * onCreateView whenever checkConectionServer is "true".
     */
    @Override
    public void onPause() {
        super.onPause();
        if (checkConectionServer.equals("true") ){
            adapter.stopListening();
        }
    }

    /**
     * On the Firebase path this resumes live updates; on the local path it reloads from db on
     * every resume, for flags "2" and "3" alike, so changes made elsewhere show once the user
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (checkConectionServer.equals("true") ){
            adapter.startListening();
        } else {
            // Repeats LocalDataLoader's show and hide rules, so a change to one must be copied to
            // the other. Example: three status "0" clients give a visible list backed by a new
            // ClientsAdapter with the spinner and message hidden; zero clients hide the list and
            // spinner and show the empty message.
            ArrayList<Client> clients = db.getClientsByStatus("0");
            if (clients.size() > 0) {
                recview.setVisibility(View.VISIBLE);
                mAdapter = new ClientsAdapter(clients, getContext());
                progress_par_total_sales.setVisibility(View.GONE);
                messgae_show_when_rec_reviece.setVisibility(View.GONE);
                recview.setAdapter(mAdapter);
                recview.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            } else {
                recview.setVisibility(View.GONE);
                progress_par_total_sales.setVisibility(View.GONE);
                messgae_show_when_rec_reviece.setVisibility(View.VISIBLE);
            }
        }
    }




    /**
     * A FirebaseUI adapter receives data only between startListening and stopListening, so
     * listening starts with the visible lifecycle here and is also restarted in onResume.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (checkConectionServer.equals("true") ){
            adapter.startListening();
        }

    }


    /**
     * Stops the Firebase listener when the fragment leaves the screen, matching the startListening
     * in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (checkConectionServer.equals("true") ){
            adapter.stopListening();
        }

    }

}
