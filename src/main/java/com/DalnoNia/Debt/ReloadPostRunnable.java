/*
 * Posted from the fragment's Handler, this runnable moves the local reload onto the activity's UI
 * thread, which needs the fragment to still have an activity.
 */
package com.DalnoNia.Debt;

public final class ReloadPostRunnable implements Runnable {

    public final NewClienteMaqasFragmentStatus fragment;

    public ReloadPostRunnable(NewClienteMaqasFragmentStatus newClienteMaqasFragmentStatus) {
        this.fragment = newClienteMaqasFragmentStatus;
    }

    @Override
    public final void run() {
        this.fragment.getActivity().runOnUiThread(new ReloadLocalListRunnable(this));
    }
}
