// Stands in for com.google.firebase.database.DatabaseException (firebase-database): thrown for bad
// paths and for values that cannot be converted.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
