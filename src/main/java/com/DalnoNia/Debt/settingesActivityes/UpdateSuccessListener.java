/*
 * Shows the edit-success toast once updateChildren completes, reaching the activity through
 * UpdateNameListener, SaveNameClickListener and ConnectionStateListener.
 */
package com.DalnoNia.Debt.settingesActivityes;

import android.widget.Toast;

import com.DalnoNia.Debt.R;
import com.google.android.gms.tasks.OnSuccessListener;

public final class UpdateSuccessListener implements OnSuccessListener<Void> {
	public final UpdateNameListener updateNameListener;

	@Override
	public final void onSuccess(Void aVoid) {
		// One toast appears per successful child update, so several matching children give several
		// toasts.
		Toast.makeText(this.updateNameListener.saveClickListener.connectionListener.activity,
				""
						+ this.updateNameListener.saveClickListener.connectionListener.activity.getResources()
						.getString(
								R.string.edit_sucsess), Toast.LENGTH_SHORT).show();

	}

	public UpdateSuccessListener(UpdateNameListener updateNameListener) {
		this.updateNameListener = updateNameListener;

	}
}
