/*
 * Lists the tailor accounts linked to the signed-in user and lets each one be opened in a dialog
 * through UsersAdapter. onCreate first checks sign-in, and when the user is signed out it clears
 * the stored user info and leaves for the login screen. Otherwise it builds the list and runs one
 * Firestore query. The query's completion callback fills the shared tailors list, switches between
 * the list and an empty message, and attaches the adapter. The adapter reads that same tailors
 * list, so the lifecycle methods only redraw it.
 */
package com.DalnoNia.Debt.usersTailor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.logInApp;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RegisterTailor;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.TailorItem;

public class UsersMainTailor extends AppCompatActivity  implements   UsersAdapter.UserActionListener{

    public FirebaseAuth auth;


    public FirebaseFirestore firestore,secondaryFirestore;
    /**
     * Shared by reference with the adapter and filled only by the query callback in onCreate.
     */
    public final ArrayList<TailorItem> tailors =  new ArrayList();

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public TextView emptyMessageView;
    public UsersAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taliors_main);



        FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar_top_tialors);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24);


        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The whole window is laid out right-to-left.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();

        // The return at the end of this branch matters: the code below dereferences
        // auth.getCurrentUser(), and it must not run once the user has been sent to login.
        if(AppUtils.isSignedOut(auth,null)) {
            SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
            FirebaseAuth.getInstance().signOut();

            Intent goBackToLogin = new Intent(UsersMainTailor.this, logInApp.class);
            // finishAffinity closes this activity and those below it in the task, so Back cannot
            // return to them.
            goBackToLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(goBackToLogin);
            finishAffinity();
            return;
        }
        auth.getCurrentUser().getUid();

        emptyMessageView = findViewById(R.id.messgae_show_when_rec_tailor_null);

        adapter = new UsersAdapter(UsersMainTailor.this,tailors);

        firestore= FirebaseFirestore.getInstance();

        secondaryFirestore = FirebaseFirestore.getInstance();


        auth.getCurrentUser();

        recyclerView = findViewById(R.id.recview_taliors);
        layoutManager  =  new LinearLayoutManager(this);
        // Reverse layout places position 0 at the bottom, so the last tailor added appears at the
        // top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);


        // The server-side filter already limits documents to the current user's id. The loop below
        // checks the id again and keeps only documents whose userType is "3".
        firestore.collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP")
                .whereEqualTo("userId", auth.getCurrentUser().getUid())
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        // Stays false when nothing matches, including an empty result, so the
                        // empty message is shown.
                        boolean hasTailors = false;
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (document.getString("userId").equals(auth.getCurrentUser().getUid())) {
                                    if(document.getString("userType").equals("3")){
                                        String name = document.getString("fName");
                                        String phone = document.getString("phone");
                                        String idInFirebase = document.getString("userId");
                                        boolean status = document.getBoolean("status_tailor");

                                        TailorItem item = new TailorItem(name,phone,idInFirebase,status);
                                        tailors.add(item);
                                        hasTailors=true;

                                    }


                                }
                            }
                            if(!hasTailors){
                                recyclerView.setVisibility(View.GONE);
                                emptyMessageView.setVisibility(View.VISIBLE);
                            }else{
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyMessageView.setVisibility(View.GONE);
                            }
                            // The adapter is attached once the load completes. On failure, the
                            // empty message is shown instead of the list.
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyMessageView.setVisibility(View.VISIBLE);
                            // The adapter is attached here as well, with an empty list, so later
                            // notifyDataSetChanged calls reach an attached adapter.
                            recyclerView.setAdapter(adapter);
                            task.getException();
                        }
                    }
                });

        // This runs right after the query starts, and the completion callback runs later. So the
        // adapter already has its listener by the time rows are shown and can be tapped.
        adapter.listener = this;
    }
    /**
     * The View parameter fits the signature of a layout click handler. finish() removes this
     * screen, so it does not sit under the registration screen.
     */
    public void add_new_tailor(View view){
        Intent goBackToLogin = new Intent(getApplicationContext(), RegisterTailor.class);
        startActivity(goBackToLogin);
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The home/up menu item closes the activity directly.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * This and the other lifecycle refreshes only redraw rows from the tailors list; none of them
     * queries Firestore again.
     */
    @Override
    public void onPause() {
        super.onPause();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.notifyDataSetChanged();
    }
}
