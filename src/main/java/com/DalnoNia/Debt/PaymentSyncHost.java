package com.DalnoNia.Debt;

import java.util.Map;

/**
 * Owner of PaymentTransactionListener: the sync of one order's payment rows. It holds the fields to
 * write (updates) and the order they are written for: paymentTrnsaction / account id / the order's
 * transaction id.
 */
public final class PaymentSyncHost {
    public final OrderSync outerTask;
    public final Map<String, Object> updates;

    public PaymentSyncHost(OrderSync outerTask, Map<String, Object> updates) {
        this.outerTask = outerTask;
        this.updates = updates;
    }

    /** The order being synced: whose account it is under and its transaction. */
    public static final class OrderSync {
        public final Order outer;

        public OrderSync(Order outer) {
            this.outer = outer;
        }
    }

    public static final class Order {
        public final Account account;
        public final Client transactionData;

        public Order(Account account, Client transactionData) {
            this.account = account;
            this.transactionData = transactionData;
        }
    }

    public static final class Account {
        public final String id;

        public Account(String id) {
            this.id = id;
        }
    }
}
