/*
 * Posted with a delay by OrdersClients, it only queues a ClientsQueryRunnable onto that activity's
 * UI thread.
 */
package com.DalnoNia.Debt;

public final class UiLoader implements Runnable {
    public final OrdersClients activity;

    @Override
    public void run() {
        ClientsQueryRunnable ClientsQueryRunnable = new ClientsQueryRunnable(this);
        activity.runOnUiThread(ClientsQueryRunnable);
    }

    public UiLoader(OrdersClients activity) {
        this.activity = activity;
    }
}
