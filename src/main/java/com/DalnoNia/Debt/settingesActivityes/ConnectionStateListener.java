/*
 * Reacts to the Realtime Database connection flag. When the flag reads true it opens a dialog with
 * a name field, and that dialog's button hands off to SaveNameClickListener. When it reads false
 * it shows an alert with a colored progress bar and the no-internet title. The activity and the
 * shared update map are kept so the later listeners in the chain can reach them.
 */
package com.DalnoNia.Debt.settingesActivityes;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.DalnoNia.Debt.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

public final class ConnectionStateListener implements ValueEventListener {
	public final SpinerActivityD activity;

	/**
	 * Update map that starts empty; SaveNameClickListener fills it and UpdateNameListener writes
	 * it.
	 */
	public final Map map;

	@Override
	public final void onDataChange(DataSnapshot dataSnapshot) {
		boolean connected = dataSnapshot.getValue(Boolean.class)
				.booleanValue();
		final Dialog dialog;
		if (connected) {
			dialog = new Dialog(this.activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.setContentView(R.layout.d055df4fsf);
			EditText dy_name_shape = (EditText) dialog
					.findViewById(R.id.dy_name_shape);
			Button dy_button_sheap = (Button) dialog
					.findViewById(R.id.dy_button_sheap);
			dy_button_sheap.setOnClickListener(new SaveNameClickListener(this,
					dy_name_shape, dialog));
		} else {
			// The offline dialog has no button listener; it is cancelable and only shows the
			// message.
			dialog = new SweetAlertDialog(this.activity,
					5);
			((SweetAlertDialog) dialog).getProgressHelper().setBarColor(
					Color.parseColor("#cca31f"));
			((SweetAlertDialog) dialog)
					.setTitleText(""
							+ this.activity.getResources().getString(
							R.string.no_internet));
			dialog.setCancelable(true);
		}
		// Both branches leave a non-null dialog, so each change of the flag shows one new dialog.
		dialog.show();
	}

	@Override
	public final void onCancelled(DatabaseError databaseError) {
		System.err.println("Listener was cancelled");
	}

	public ConnectionStateListener(SpinerActivityD spinerActivityD, Map map) {
		this.activity = spinerActivityD;
		this.map = map;
	}
}
