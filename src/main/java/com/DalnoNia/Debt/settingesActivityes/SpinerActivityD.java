/*
 * Lists account-type summaries from DebtDatabaseHelper in a RecyclerView, applies a saved
 * language, and offers an add button and an optional video link. onCreate copies the intent's id
 * and list number into activityid and sp_add. The rename chain (ConnectionStateListener,
 * SaveNameClickListener, UpdateNameListener) later reads these from this activity, together with
 * auth, rootRef and dynamicActivityRef. editeNameSPMenu starts that chain by watching the
 * connection flag. onResume rebuilds the adapter so the list is reread from the database.
 */
package com.DalnoNia.Debt.settingesActivityes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.AddNewDepartement;
import com.DalnoNia.Debt.R;
import com.DalnoNia.Debt.RslkjifalfjeeoilkkasjffjfhhsJossskr;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.AccountsAdapter;
import unnamed.AppUtils;
import unnamed.ConfirmActionListener;
import unnamed.DebtDatabaseHelper;
import com.DalnoNia.Debt.DismissConfirmListener;
import com.DalnoNia.Debt.DismissOnlyListener;
import unnamed.PreferencesHelper;
import unnamed.SessionManager;

public class SpinerActivityD extends AppCompatActivity {
	public DebtDatabaseHelper departmentLoader;
	public LinearLayout videoLayout;
	private Map<String, Object> map = new HashMap<String, Object>();
	private SpinerActivityD activity = SpinerActivityD.this;
	private SpinerActivityD context = SpinerActivityD.this;

	protected DebtDatabaseHelper databaseHelper = new DebtDatabaseHelper(
			context);
	/**
	 * sp_add is the key ("sp" and the list's number) under which the edited name goes into the
	 * update map; activityid is the measurement set's id. SettingesActivites passes both.
	 */
	public String sp_add = "sp" + "0", activityid = "";
	/**
	 * Reset to 4 in onCreate and compared with the usage count when the add button is pressed.
	 */
	public int maxValue = 1;
	public RecyclerView recyclerView;
	public AccountsAdapter adapter;

	public FloatingActionButton addd;

	public FirebaseAuth auth;
	public final DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
	/**
	 * Set by SaveNameClickListener before its one-shot read; UpdateNameListener writes children
	 * under it.
	 */
	public DatabaseReference dynamicActivityRef;

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A non-empty Language value in CommonPrefs overrides the app locale before the layout is
		// inflated, so strings loaded by setContentView already use it.
		SharedPreferences statusPrefs = getSharedPreferences(
				"CommonPrefs", MODE_PRIVATE);
		String statusStr = statusPrefs.getString("Language", "");
		if (!statusStr.equalsIgnoreCase("")) {
			Locale locale;
			locale = new Locale(statusStr);

			SharedPreferences statussetPrefs = getSharedPreferences(
					"CommonPrefs", MODE_PRIVATE);
			SharedPreferences.Editor changeLan = statussetPrefs.edit();
			changeLan.putString("Language", statusStr);
			changeLan.apply();

			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale=locale;
			getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		}
		setContentView(R.layout.activity_spiner_d);
		// Both extras are read only when idActivitySettinge is present; otherwise activityid stays
		// empty and sp_add stays "sp0". For example, itemSpinerActivity "2" gives sp_add "sp2".
		if (getIntent().hasExtra("idActivitySettinge")) {
			activityid = getIntent().getStringExtra("idActivitySettinge");
			sp_add = "sp" + getIntent().getStringExtra("itemSpinerActivity");
		}
		Toolbar toolbar = findViewById(R.id.toolbar_title_dy_sp);
		addd = findViewById(R.id.add_new_dep);
		videoLayout = findViewById(R.id.video_dep);
		setSupportActionBar(toolbar);
		auth = FirebaseAuth.getInstance();
		usageCounter = new SessionManager(context);
		maxValue = 4;
		prefsHolder = new PreferencesHelper(context);
		// The null test goes through AppUtils.areEqual; commit writes the cleared userInfo prefs
		// synchronously before signOut runs.
		if (AppUtils.areEqual(auth, null)) {
			// Clear the stored session and return to the start screen
			SharedPreferences settings = context.getSharedPreferences(
					"userInfo", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.clear();
			editor.commit();
			FirebaseAuth.getInstance().signOut();

			Intent intent = new Intent(context, RslkjifalfjeeoilkkasjffjfhhsJossskr.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finishAffinity();
		}

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setNavigationIcon(getResources().getDrawable(
				R.drawable.ic_baseline_arrow_back_24));
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		recyclerView = findViewById(R.id.dy_sp);

		TextView titles = findViewById(R.id.toolbar_sp);

		// A stored videwDep value shorter than five characters, including the empty default, hides
		// the video row; nothing in this screen shows it again.
		if (prefsHolder.prefs.getString("videwDep", "").length() < 5) {
			videoLayout.setVisibility(View.GONE);
		}
		videoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Connectivity is checked first, so a tap while offline only shows a toast instead
				// of trying to open the link.
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetworkInfo = connectivityManager
						.getActiveNetworkInfo();
				boolean intert = activeNetworkInfo != null
						&& activeNetworkInfo.isConnected();
				if (!intert) {
					String toastText = ""
							+ getResources().getString(R.string.no_inter_conection);
					Toast.makeText(context, toastText,
							Toast.LENGTH_SHORT).show();
				} else {
					try {
						// The link opens through ACTION_VIEW limited to the YouTube app package.
						// If starting it throws, the toast shows the note text with the exception
						// appended.
						Intent viewIntent = new Intent(
								"android.intent.action.VIEW", Uri
										.parse(prefsHolder.prefs.getString(
												"videwDep", "")));
						viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						viewIntent.setPackage("com.google.android.youtube");
						context.startActivity(viewIntent);
					} catch (Exception e) {
						String toastText = ""
								+ getResources().getString(
										R.string.display_note_video) + e;
						Toast.makeText(context, toastText,
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		departmentLoader = new DebtDatabaseHelper(context);
		adapter = new AccountsAdapter(context,
				departmentLoader.getAccountTypeSummaries(0));
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		addd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				SweetAlertDialog alertDialog;
				String cancelText;
				SweetAlertDialog.OnSweetClickListener cancelListener;
				// Any usage count other than maxValue (4) shows a warning whose confirm action is
				// ConfirmActionListener. At exactly 4 the maxValueVoice/idVoice flag decides: true
				// goes straight to AddNewDepartement, false shows the storage warning with an OK
				// button.
				if (usageCounter.getUsageCount() != maxValue) {
					alertDialog = new SweetAlertDialog(activity,
							SweetAlertDialog.WARNING_TYPE)
							.setContentText(
									getResources().getString(
											R.string.mslkjfgdfsdfhSld))
							.setConfirmText(
									getResources().getString(
											R.string.subS))
							.setConfirmClickListener(
									new ConfirmActionListener(activity));
					cancelText = getResources().getString(R.string.cancel);
					cancelListener = new DismissOnlyListener();
				} else {
					SharedPreferences videoView = getSharedPreferences(
							"maxValueVoice", 0);
					if (videoView.getBoolean("idVoice", false)) {
						Intent nextIntent = new Intent(context,
								AddNewDepartement.class);
						startActivity(nextIntent);
						// Returning skips the shared cancel-button setup below, since no dialog
						// was built.
						return;
					}
					alertDialog = new SweetAlertDialog(activity,
							SweetAlertDialog.WARNING_TYPE)
							.setContentText(" "
									+ getResources().getString(
											R.string.space_storge))
							.setConfirmText(""
									+ getResources().getString(
											R.string.okay))
							.setConfirmClickListener(
									new DismissConfirmListener());
					cancelText = getResources().getString(R.string.cancel);
					cancelListener = new DismissOnlyListener();
				}
				// Both dialog branches use the same cancel text and a dismiss-only listener, so
				// the cancel button is attached once here.
				alertDialog.setCancelButton(cancelText, cancelListener).show();
			}
		});
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Each return to the foreground replaces the adapter with one over a fresh
		// getAccountTypeSummaries(0) result.
		adapter = new AccountsAdapter(context,
				departmentLoader.getAccountTypeSummaries(0));
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Created in onCreate: usageCounter supplies the count checked by the add button, and
	 * prefsHolder.prefs holds the videwDep link.
	 */
	public SessionManager usageCounter;
	public PreferencesHelper prefsHolder;

	/**
	 * Each call creates a new empty map and registers a listener on .info/connected with
	 * addValueEventListener. Every later change of the flag therefore fires
	 * ConnectionStateListener again and shows another dialog.
	 */
	public void editeNameSPMenu(View view) {
		final Map<String, Object> map = new HashMap();
		DatabaseReference connectedRef = FirebaseDatabase.getInstance()
				.getReference(".info/connected");
		connectedRef.addValueEventListener(new ConnectionStateListener(this, map));
	}
}
