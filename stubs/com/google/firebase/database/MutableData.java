// Stands in for com.google.firebase.database.MutableData (firebase-database): the value a
// transaction reads and replaces.
package com.google.firebase.database;

public class MutableData {
    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return ClassMapper.convert(value, type);
    }

    public void setValue(Object value) {
        this.value = ClassMapper.serialize(value);
    }
}
