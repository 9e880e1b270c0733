/*
 * Fills AtWorkFragmentStatus's list with the locally stored clients of status "2", or shows its
 * empty message when none are found. ScheduleRefresh hands it to runOnUiThread, so all of its view
 * changes happen on the main thread.
 */
package com.DalnoNia.Debt;

import android.view.View;

import java.util.ArrayList;

import unnamed.ClientsAdapter;

public final class RefreshListTask implements Runnable {
    public final  ScheduleRefresh outer;

    public RefreshListTask(ScheduleRefresh scheduleRefresh) {
        this.outer = scheduleRefresh;
    }

    @Override
    public final void run() {
        ScheduleRefresh scheduleRefresh = outer;
        // Reads through outer.fragment, so the fragment's db must already exist; onCreateView
        // creates it before posting ScheduleRefresh.
        ArrayList<Client> updateClientList = outer.fragment.db.getClientsByStatus("2");

        if (updateClientList.size() > 0) {
            scheduleRefresh.fragment.recview.setVisibility(View.VISIBLE);
            // A fresh adapter is stored in the fragment's mAdapter so that the fragment and this
            // task share the current instance.
            scheduleRefresh.fragment.mAdapter = new ClientsAdapter(updateClientList, scheduleRefresh.fragment.getContext());
            scheduleRefresh.fragment.progress_par_total_sales.setVisibility(View.GONE);
            scheduleRefresh.fragment.messgae_show_when_rec_null_work.setVisibility(View.GONE);
            scheduleRefresh.fragment.recview.setAdapter(scheduleRefresh.fragment.mAdapter);
        } else {
            scheduleRefresh.fragment.recview.setVisibility(View.GONE);
            scheduleRefresh.fragment.progress_par_total_sales.setVisibility(View.GONE);
            scheduleRefresh.fragment.messgae_show_when_rec_null_work.setVisibility(View.VISIBLE);
        }
    }
}
