/*
 * Lists the signed-in user's tailors from the Firebase Realtime Database, lets the user search
 * them by name, and opens AddTailor to add one. onCreate checks sign-in and builds a
 * MyadapterTalior over the query for the user's node. The adapter starts listening in onStart and
 * stops in onStop. Each search text replaces the adapter through filterTailors, which stops the
 * old adapter first so that only the current one keeps a live query.
 */
package com.DalnoNia.Debt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalnoNia.Debt.taliors_backages.AddTailor;
import com.DalnoNia.Debt.taliors_backages.MyadapterTalior;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import unnamed.AppUtils;
import unnamed.TailorItem;

public class TaliorsMain extends androidx.appcompat.app.AppCompatActivity {
    public RecyclerView recyclerView;
    public FirebaseAuth auth;
    public MyadapterTalior adapter;
    public String userId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_taliors_main);
        setTitle("           المخيطين");
        getSupportActionBar().setElevation(15f);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        FirebaseStorage.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        auth = FirebaseAuth.getInstance();
        SharedPreferences.Editor sharedSt = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).edit();
        // AppUtils.areEqual(auth, null) selects the signed-out path: user info is cleared,
        // prmSt73658 is set to 0, the user is signed out and sent to
        // RslkjifalfjeeoilkkasjffjfhhsJossskr with the task cleared, and onCreate returns before
        // any adapter is built.
        boolean signedOut = AppUtils.areEqual(auth, null);
        if (signedOut) {
            SharedPreferences.Editor edit = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
            edit.clear();
            edit.commit();
            sharedSt.putInt("prmSt73658", 0);
            sharedSt.apply();
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
            return;
        }
        // userId keys both the initial query and every search query in filterTailors, so it must
        // be set before the search menu is used.
        userId = auth.getCurrentUser().getUid();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView recyclerView2 = findViewById(R.id.recview_taliors);
        this.recyclerView = recyclerView2;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A reverse layout combined with stack-from-end puts the last child of the query at the
        // top of the list.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView2.setLayoutManager(linearLayoutManager);
        FirebaseFirestore.getInstance().collection("UFpfd02RjLcrXG65BFGRZQv52HiXuRoGomqjWDP").orderBy(auth.getCurrentUser().getUid()).startAt("3");
        // The rows are parsed into TailorItem objects; this adapter does not start here but in
        // onStart.
        FirebaseRecyclerOptions build = new FirebaseRecyclerOptions.Builder().setQuery(AppUtils.f("Tailor").child(userId), TailorItem.class).build();
        MyadapterTalior myadapterTalior = new MyadapterTalior(build);
        this.adapter = myadapterTalior;
        this.recyclerView.setAdapter(myadapterTalior);
        ((FloatingActionButton) findViewById(R.id.add_new_talior)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                Context applicationContext = TaliorsMain.this.getApplicationContext();
                TaliorsMain.this.startActivity(new Intent(applicationContext, AddTailor.class));

            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchmenu, menu);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String query) {
                // Every keystroke rebuilds the adapter, and returning false leaves the
                // SearchView's default handling in place.
                TaliorsMain.filterTailors(TaliorsMain.this, query);
                return false;
            }

            @Override
            public final boolean onQueryTextSubmit(String query) {
                TaliorsMain.filterTailors(TaliorsMain.this, query);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public static void filterTailors(TaliorsMain taliorsMain, String query) {
        taliorsMain.getClass();
        FirebaseRecyclerOptions build = new FirebaseRecyclerOptions.Builder().setQuery(AppUtils.f("Tailor").child(taliorsMain.userId).orderByChild("name").startAt(query).endAt(query + "\uf8ff"), TailorItem.class).build();
        MyadapterTalior myadapterTalior = new MyadapterTalior(build);
        // The old adapter stops before the field is replaced. The new one starts at once because
        // onStart will not run again for it, and onStop later stops whichever adapter the field
        // then holds.
        taliorsMain.adapter.stopListening();
        taliorsMain.adapter = myadapterTalior;
        myadapterTalior.startListening();
        taliorsMain.recyclerView.setAdapter(taliorsMain.adapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item with this id finishes the activity; every other item is passed to the
        // superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.adapter.startListening();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening follows the visible lifecycle: it starts here and stops in onStop.
        this.adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.adapter.stopListening();
    }

}
