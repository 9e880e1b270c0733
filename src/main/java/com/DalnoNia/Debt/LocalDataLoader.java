/*
 * Fills the fragment's client list from local storage, reading clients with status "0" through a
 * new DebtDatabaseHelper. If any exist, it attaches a ClientsAdapter and hides the spinner and
 * message; otherwise it hides the list and spinner and shows the empty message. It runs on the UI
 * thread via UiThreadPoster and reaches the fragment only through that poster.
 */
package com.DalnoNia.Debt;

import android.view.View;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ClientsAdapter;
import unnamed.DebtDatabaseHelper;

public final class LocalDataLoader implements Runnable {
  public final UiThreadPoster poster;

  public LocalDataLoader(UiThreadPoster poster) {
    this.poster = poster;
  }

  @Override
  public void run() {
    UiThreadPoster p = poster;
    try {
      // Replaces the helper the fragment opened in onCreateView, so onDestroy closes this instance
      // rather than that one.
      p.fragment.db = new DebtDatabaseHelper(p.fragment.getContext());

      ArrayList<Client> clients = p.fragment.db.getClientsByStatus("0");
      if (clients.size() > 0) {
        p.fragment.recview.setVisibility(View.VISIBLE);
        p.fragment.mAdapter = new ClientsAdapter(clients, p.fragment.getContext());
        p.fragment.progress_par_total_sales.setVisibility(View.GONE);
        p.fragment.messgae_show_when_rec_reviece.setVisibility(View.GONE);
        p.fragment.recview.setAdapter(p.fragment.mAdapter);
        p.fragment.recview.setVisibility(View.VISIBLE);
        p.fragment.mAdapter.notifyDataSetChanged();
      } else {
        p.fragment.recview.setVisibility(View.GONE);
        p.fragment.progress_par_total_sales.setVisibility(View.GONE);
        p.fragment.messgae_show_when_rec_reviece.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      AppUtils.handleError("", e, p.fragment.getContext(), 0);
    }
  }
}
