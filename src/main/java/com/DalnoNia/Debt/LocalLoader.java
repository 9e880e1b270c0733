/*
 * Hands a new LocalLoadRunnable to the activity's runOnUiThread, so loading happens on the UI
 * thread.
 */
package com.DalnoNia.Debt;

public final class LocalLoader implements Runnable {
    public final  UsersMain main;

    public LocalLoader(UsersMain main) {
        this.main = main;
    }

    @Override
    public void run() {
        LocalLoadRunnable runnable=new LocalLoadRunnable(LocalLoader.this);

        main.runOnUiThread(runnable);
    }
}
