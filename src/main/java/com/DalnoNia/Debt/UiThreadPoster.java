/*
 * Posted by the fragment's Handler, runs a LocalDataLoader for that fragment on its activity's UI
 * thread.
 */
package com.DalnoNia.Debt;

public final class UiThreadPoster implements Runnable {
  public final Recived_cize_Client fragment;

  public UiThreadPoster(Recived_cize_Client fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.getActivity().runOnUiThread(new LocalDataLoader(this));
  }
}
