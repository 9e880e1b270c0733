// Stands in for com.google.firebase.database.Transaction (firebase-database): the handler and result
// of DatabaseReference.runTransaction.
package com.google.firebase.database;

/**
 * Only success is offered, while Firebase's Transaction also has abort() to give up without
 * writing.
 */
public class Transaction {
    public static Result success(MutableData data) {
        return new Result(true, data);
    }

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final boolean success;
        final MutableData data;

        Result(boolean success, MutableData data) {
            this.success = success;
            this.data = data;
        }
    }
}
