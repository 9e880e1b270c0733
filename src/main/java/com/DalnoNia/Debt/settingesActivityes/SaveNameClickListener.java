/*
 * Handles the save button in the name dialog. Otherwise the text goes into the shared map under
 * the activity's sp_add key, and a one-shot read of the user's userDynamicactivity node is
 * started; UpdateNameListener then writes the map. The dialog closes only after that read is
 * queued.
 */
package com.DalnoNia.Debt.settingesActivityes;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ValueEventListener;

import unnamed.AppUtils;

public final class SaveNameClickListener implements View.OnClickListener {
	public final ConnectionStateListener connectionListener;

	public final EditText nameInput;

	public final Dialog dialog;

	@Override
	public final void onClick(View v) {
		// When AppUtils.textLength reports zero or less, an empty error is set on the field and
		// the dialog stays open for another try.
		if (AppUtils.textLength(this.nameInput) <= 0) {
			this.nameInput.setError("");
		} else {
			String spp = this.connectionListener.activity.sp_add;
			this.connectionListener.map.put(spp,
					nameInput.getText().toString());
			this.connectionListener.activity.auth = FirebaseAuth.getInstance();
			if (AppUtils.areEqual(
					this.connectionListener.activity.auth,
					null)) {
				this.connectionListener.activity.finishAffinity();
				return;
			}
			// The node read is userDynamicactivity/<uid of the current user>, and keepSynced keeps
			// that path cached locally.
			this.connectionListener.activity.dynamicActivityRef = this.connectionListener.activity.rootRef
					.child("userDynamicactivity")
					.child(this.connectionListener.activity.auth.getCurrentUser().getUid())
					.getRef();
			this.connectionListener.activity.dynamicActivityRef
					.keepSynced(true);
			ValueEventListener valueEventListener = new UpdateNameListener(
					this);
			this.connectionListener.activity.dynamicActivityRef.addListenerForSingleValueEvent(valueEventListener);
			this.dialog.dismiss();
		}
	}

	public SaveNameClickListener(ConnectionStateListener connectionStateListener, EditText editText,
						  Dialog dialog) {
		this.connectionListener = connectionStateListener;
		this.nameInput = editText;
		this.dialog = dialog;
	}

}
