/*
 * Reloads the fragment's local client list on the UI thread after ReloadPostRunnable hands it
 * over. It clears allContacts, queries the database for the fragment's idItem, and then shows
 * either a new ClientsAdapter or the empty-list message. The steps mirror the local branch of the
 * fragment's onResume.
 */
package com.DalnoNia.Debt;

import android.view.View;

import unnamed.ClientsAdapter;

public final class ReloadLocalListRunnable implements Runnable {

    /**
     * The fragment is reached through this field, so the runnable writes the fragment's fields
     * directly.
     */
    public final ReloadPostRunnable postRunnable;

    public ReloadLocalListRunnable(ReloadPostRunnable reloadPostRunnable) {
        this.postRunnable = reloadPostRunnable;
    }

    @Override
    public final void run() {

        ReloadPostRunnable reloadPostRunnable = this.postRunnable;
        // clear() requires allContacts to be non-null. onCreateView sets it on the local path
        // before posting.
        reloadPostRunnable.fragment.allContacts.clear();
        reloadPostRunnable.fragment.allContacts = reloadPostRunnable.fragment.db.getClientsByStatus(reloadPostRunnable.fragment.idItem+"");

        // A non-empty result makes the list visible with a new adapter and hides the progress bar
        // and message. An empty result hides the list and shows the message.
        if (reloadPostRunnable.fragment.allContacts.size() > 0) {
            reloadPostRunnable.fragment.recview.setVisibility(View.VISIBLE);
            reloadPostRunnable.fragment.mAdapter = new ClientsAdapter(reloadPostRunnable.fragment.allContacts, reloadPostRunnable.fragment.getContext());
            reloadPostRunnable.fragment.progress_par_total_sales.setVisibility(View.GONE);
            reloadPostRunnable.fragment.messgae_show_when_rec_null_new.setVisibility(View.GONE);
            reloadPostRunnable.fragment.recview.setAdapter(reloadPostRunnable.fragment.mAdapter);
            reloadPostRunnable.fragment.recview.setVisibility(View.VISIBLE);
            reloadPostRunnable.fragment.mAdapter.notifyDataSetChanged();

        } else {
            reloadPostRunnable.fragment.recview.setVisibility(View.GONE);
            reloadPostRunnable.fragment.progress_par_total_sales.setVisibility(View.GONE);
            reloadPostRunnable.fragment.messgae_show_when_rec_null_new.setVisibility(View.VISIBLE);
        }
    }
}
