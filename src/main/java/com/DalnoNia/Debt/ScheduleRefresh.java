/*
 * A Runnable posted from AtWorkFragmentStatus.onCreateView that forwards a RefreshListTask to the
 * host activity's UI thread.
 */
package com.DalnoNia.Debt;

public final class ScheduleRefresh implements Runnable {

    public final  AtWorkFragmentStatus fragment;

    public ScheduleRefresh(AtWorkFragmentStatus fragmentRecivStatus) {

        this.fragment = fragmentRecivStatus;
    }

    @Override
    public final void run() {
        fragment.getActivity().runOnUiThread(new RefreshListTask(this));
    }
}
