/*
 * Shows client records that are ready for pick-up, taken either from the Firebase Realtime
 * Database or from a local database helper. onCreateView reads the user's id and type from the
 * "userInfo" preferences. When checkConectionServer is "true", it builds a live Firebase query
 * whose child snapshots a SnapshotParser turns into Client objects for myadapter. Otherwise it
 * posts ListUpdateScheduler, which loads status "1" rows from DebtDatabaseHelper into a
 * ClientsAdapter on the UI thread. The lifecycle methods test the same string flag: in Firebase
 * mode they start and stop the adapter's listening, and in local mode onResume reloads the local
 * list. logOut clears the stored preferences and returns the user to Login.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.ArrayList;

import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;

@Keep
public class ReadyToPickUpStatus extends Fragment implements myadapter.OnItemClickListener {
    /**
     * Both data paths share this view. The Firebase path sets myadapter on it once in
     * onCreateView. The local path gives it a new ClientsAdapter each time the list is reloaded,
     * replacing whatever adapter it had.
     */
    RecyclerView recview;
    /**
     * Created only in the Firebase path, and only for user types "2" and "3". onStart, onStop,
     * onResume and onPause touch it only when checkConectionServer is "true".
     */
    private myadapter adapter;
    /**
     * Reference to the root of the default Firebase database; the queries below are built under
     * its "Client" child.
     */
    private DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    private DatabaseReference demografiRef;
    /**
     * Holds the filtered view of Client/<userId>, ordered and filtered by the "status" child, for
     * whichever user type was matched.
     */
    private Query query;
    /**
     * Set from the "userAdress" preference only when the user type is "2" or "3". It names the
     * per-user node under "Client" that both queries read.
     */
    private String userId;
    /**
     * Set to true each time the type "3" parser converts a row; the type "2" parser leaves it
     * unchanged.
     */
    private boolean checkProgressBBar=false;
    /**
     * Empty-state message. The local path shows it when the database returns no clients and hides
     * it when at least one is returned.
     */
    TextView messgae_show_when_rec_pick_up;
    private FirebaseAuth fAuth;
    /**
     * Floating action button that opens AddClient.
     */
    private FloatingActionButton user_add;
    /**
     * String flag, compared with equals("true"), that picks the Firebase path over the local
     * database path. onCreateView and the four start/stop/resume/pause callbacks check it. Its
     * declared value "false" selects the local path.
     */
    private String checkConectionServer="false";
    /**
     * Loading indicator. onStart makes it visible. It is hidden when a Firebase row is parsed, or
     * when the local list has finished loading, whether that list is empty or not.
     */
    ProgressBar progress_par_total_sales;
    /**
     * Local store, opened in onCreateView and closed in onDestroy. Its getClientsByStatus supplies
     * the list when the Firebase path is not used.
     */
    DebtDatabaseHelper db;
    /**
     * A fresh adapter is built from a freshly loaded list on each local reload; the previous one
     * is not updated in place.
     */
    ClientsAdapter mAdapter;

    /**
     * Inflates the layout, wires the add button and the list layout, then chooses a data source.
     * With the flag "true", it uses Firebase, picking the query by user type. Otherwise it posts a
     * task that fills the list from the local database. The Firebase adapter created here delivers
     * no rows until onStart or onResume calls startListening.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viwe = inflater.inflate(R.layout.activity_ready_to_pick_up_status, container, false);
        fAuth = FirebaseAuth.getInstance();
        recview = viwe.findViewById(R.id.reccyclervie_pick_up);
        progress_par_total_sales=viwe.findViewById(R.id.progress_par_ready_to_pick_up);
        user_add=viwe.findViewById(R.id.user_add);
        // Tells RecyclerView that changes to the adapter's content never change the RecyclerView's
        // own size, so item updates can skip relaying out its parent.
        recview.setHasFixedSize(true);
        messgae_show_when_rec_pick_up=viwe.findViewById(R.id.messgae_show_when_rec_pick_up);

        // A new helper is created each time the view is created; onDestroy is where it gets
        // closed.
        db = new DebtDatabaseHelper(getContext());


        // Both values come from the private "userInfo" preferences file. A missing id yields ""
        // and a missing type yields "0". Type "0" matches neither "2" nor "3" in the checks below.
        SharedPreferences sharedPref = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The stored "userAdress" value, later used as the Firebase user id.
        String github = sharedPref.getString("userAdress", "");
        String typeUser = sharedPref.getString("userT", "0");
        // Opens AddClient without waiting for a result. When the fragment comes back, onResume
        // reloads the local list, or the Firebase adapter receives changes while it is listening.
        user_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getContext(), AddClient.class));
            }
        });

        // Setting reverseLayout together with stackFromEnd fills the list from the top in reverse
        // adapter order. For example, adapter items A, B, C appear on screen as C, B, A, with C at
        // the top.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setReverseLayout(true);
        llm.setStackFromEnd(true);
        recview.setLayoutManager(llm);
        // Firebase path. Types "2" and "3" take the stored id as userId. Any other type shows a
        // short Toast and goes through logOut.
        if (checkConectionServer.equals("true")) {
            if (typeUser.equals("2") || typeUser.equals("3")) {
                userId = github;
            } else {
                Toast.makeText(getContext(), "يرجى التاكد من حساب البيانات", Toast.LENGTH_SHORT).show();
                logOut();
            }

            // Type "3" lists the user's clients whose "status" child equals the string "0". The
            // type "2" branch below uses "1" instead. equalTo with a String matches only string
            // values, so a number stored under "status" would not be included.
            if (typeUser.equals("3")) {
                query = rootRef.child("Client").child(userId).orderByChild("status").equalTo("0");
                // keepSynced(true) keeps this query's data in the local Firebase cache even when
                // no listener is attached, so the list can be drawn from the cache when the
                // adapter starts listening.
                query.keepSynced(true);
                // The options pair the query with a parser, so myadapter receives one Client for
                // each matching child of Client/<userId>.
                FirebaseRecyclerOptions<Client> options =
                        new FirebaseRecyclerOptions.Builder<Client>()
                                .setQuery(query, new SnapshotParser<Client>() {
                                    // Called once for each matching child snapshot. Each call
                                    // hides the progress bar. A missing child yields null for that
                                    // argument. "id" is read as an Integer, while every other
                                    // field is read as a String.
                                    @NonNull
                                    @Override
                                    public Client parseSnapshot(@NonNull DataSnapshot snapshot) {
                                        checkProgressBBar = true;
                                        // If the snapshot holds no data, a short Toast is shown.
                                        // The bar is hidden in both cases, by the line after this
                                        // block.
                                        if (!snapshot.exists()) {
                                            Toast.makeText(getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            progress_par_total_sales.setVisibility(View.GONE);

                                        }

                                        progress_par_total_sales.setVisibility(View.GONE);
                                        // The Client constructor takes its arguments by position,
                                        // so this order must match it exactly. The type "2" parser
                                        // below repeats the same list, and both must be changed
                                        // together when a field is added or moved.
                                        return new Client(
                                                snapshot.child("name").getValue(String.class),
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
                                }).build();
                // Both user types build myadapter the same way, with the same constant third
                // argument; only the query's status filter differs.
                adapter = new myadapter(options, getContext(), "false");

            } else if (typeUser.equals("2")) {
                // Same Client/<userId> node as type "3", but filtered to clients whose "status" is
                // the string "1".
                query = rootRef.child("Client").child(userId).orderByChild("status").equalTo("1");
                query.keepSynced(true);
                FirebaseRecyclerOptions<Client> options =
                        new FirebaseRecyclerOptions.Builder<Client>()
                                .setQuery(query, new SnapshotParser<Client>() {
                                    @NonNull
                                    @Override
                                    public Client parseSnapshot(@NonNull DataSnapshot snapshot) {
                                        // Unlike the type "3" parser, this one does not set
                                        // checkProgressBBar; otherwise it behaves the same.
                                        if (!snapshot.exists()) {
                                            Toast.makeText(getContext(), "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                                            progress_par_total_sales.setVisibility(View.GONE);
                                        }

                                        progress_par_total_sales.setVisibility(View.GONE);
                                        return new Client(
                                                snapshot.child("name").getValue(String.class),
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
                                }).build();
                adapter = new myadapter(options, getContext(), "false");
            }
            // The listener is registered before the adapter is attached, so taps can reach
            // onItemClick as soon as rows appear.
            adapter.onItemClickListener = this;
            // Attaching the adapter does not fetch anything yet; rows start arriving once onStart
            // or onResume calls startListening.
            recview.setAdapter(adapter);
        }else{
            // Local path. The no-argument Handler binds to the current thread's looper, which is
            // the main thread inside onCreateView. A zero delay still defers the work until
            // onCreateView has returned, so the views found above are in place when it runs.
            Handler handler = new Handler();
            handler.postDelayed(new ReadyToPickUpStatus.ListUpdateScheduler(), 0);
        }

        return viwe;
    }
    /**
     * Clears every key in "userInfo", so the next launch has no stored id or type. It then opens
     * Login and finishes the hosting activity. It needs an attached fragment, because it uses both
     * getContext() and getActivity().
     */
    public void logOut() {
        SharedPreferences sharedPref = getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.clear();
        editor.apply();
        editor.commit();
        Intent ii = new Intent(getContext(), Login.class);
        // NEW_TASK with CLEAR_TOP starts Login at the top of a task. Finishing the current
        // activity afterwards keeps Back from returning to this list.
        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(ii);
        getActivity().finish();
    }
    /**
     * Shows the progress bar on every start. In local mode, onResume hides it again. In Firebase
     * mode, parsing a row hides it. Firebase mode starts listening here, and onResume calls
     * startListening again.
     */
    @Override
    public void onStart() {
        super.onStart();
        progress_par_total_sales.setVisibility(View.VISIBLE);
        if (checkConectionServer.equals("true")) {
            adapter.startListening();
        }
    }

    /**
     * Counterpart of onStart. In Firebase mode it stops the adapter's listening so a fragment that
     * is no longer visible stops receiving updates.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (checkConectionServer.equals("true")) {
            adapter.stopListening();
        }
    }

    /**
     * Called by myadapter for item taps, once this fragment has been registered as its listener in
     * the Firebase path.
     */
    @Override
    public void onItemClick(int position) {

    }
    /**
     * Firebase mode resumes listening. Local mode reloads status "1" clients, so changes made
     * while the fragment was hidden appear on return. This repeats ListViewUpdater's work and adds
     * notifyDataSetChanged. Both replace recview's adapter, so whichever runs later decides what
     * is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (checkConectionServer.equals("true")) {
            adapter.startListening();
        }else {
            // For example, two stored clients with status "1" give a list of size 2: the list is
            // shown, and the progress bar and empty message are hidden. Zero clients hide the list
            // and show the message instead.
            ArrayList<Client> clientsList = db.getClientsByStatus("1");

            if (clientsList.size() > 0) {
                recview.setVisibility(View.VISIBLE);
                mAdapter = new ClientsAdapter(clientsList, getContext());
                progress_par_total_sales.setVisibility(View.GONE);
                messgae_show_when_rec_pick_up.setVisibility(View.GONE);
                recview.setAdapter(mAdapter);
                recview.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            } else {
                recview.setVisibility(View.GONE);
                progress_par_total_sales.setVisibility(View.GONE);
                messgae_show_when_rec_pick_up.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Stops Firebase listening, matching the start in onResume; onStop stops it again afterwards.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (checkConectionServer.equals("true")) {
            adapter.stopListening();
        }
    }
    /**
     * Closes the database helper. The null check covers a fragment that is destroyed before
     * onCreateView has created the helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (db != null) {
            db.close();
        }
    }
    // Loads the locally stored clients on the UI thread
    public final class ListUpdateScheduler implements Runnable {

        /**
         * Runs from the Handler post and passes the list update to the activity's UI thread.
         * Because the Handler was created on the main thread, runOnUiThread runs ListViewUpdater
         * right away instead of queueing it. getActivity() has to be non-null here, so the
         * fragment must still be attached when the post fires.
         */
        @Override
        public void run() {
            getActivity().runOnUiThread(new ReadyToPickUpStatus.ListUpdateScheduler.ListViewUpdater());
        }

        /**
         * Fetches status "1" clients and shows either the list or the empty-state message. It has
         * the same effect as onResume's local branch without notifyDataSetChanged, since setting a
         * new adapter already binds its rows.
         */
        public final class ListViewUpdater implements Runnable {

            @Override
            public void run() {
                // The database read runs on the UI thread, inside this runnable.
                ArrayList<Client> clientsList = db.getClientsByStatus("1");

                // Any size above zero shows the list. The progress bar is hidden in both branches,
                // so it never stays visible after a local load.
                if (clientsList.size() > 0) {
                    recview.setVisibility(View.VISIBLE);
                    mAdapter = new ClientsAdapter(clientsList, getContext());
                    progress_par_total_sales.setVisibility(View.GONE);
                    messgae_show_when_rec_pick_up.setVisibility(View.GONE);
                    recview.setAdapter(mAdapter);
                    recview.setVisibility(View.VISIBLE);
                } else {
                    recview.setVisibility(View.GONE);
                    progress_par_total_sales.setVisibility(View.GONE);
                    messgae_show_when_rec_pick_up.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
