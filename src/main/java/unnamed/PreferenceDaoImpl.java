/*
 * Reads and writes long values stored under string keys in the Preference table of AppDatabase.
 * getLongValue runs a one-parameter SELECT, and insert passes the entity to
 * PreferenceInsertAdapter inside a transaction. Both methods check first that no suspending
 * transaction is active on the current thread.
 */
package unnamed;

import android.database.Cursor;

public final class PreferenceDaoImpl implements PreferenceDao {
    public final AppDatabase database;
    public final PreferenceInsertAdapter insertionAdapter;

    @Override // unnamed.PreferenceDao
    public final Long getLongValue(String key) {
        // The query has one argument slot. It is released in finally, after the cursor has been
        // closed.
        SqlQuery acquire = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        acquire.bindString(1, key);
        AppDatabase appDatabase = this.database;
        appDatabase.assertNotSuspendingTransaction();
        Cursor query = appDatabase.query(acquire);
        try {
            Long l = null;
            // Only the first row is read; a missing row and a NULL column both return null.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    l = Long.valueOf(query.getLong(0));
                }
            }
            return l;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public PreferenceDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new PreferenceInsertAdapter(appDatabase);
    }

    @Override // unnamed.PreferenceDao
    public final void insert(PreferenceEntity preferenceEntity) {
        AppDatabase appDatabase = this.database;
        appDatabase.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // ends the transaction without committing.
        appDatabase.beginTransaction();
        try {
            this.insertionAdapter.insert(preferenceEntity);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    public static final class PreferenceInsertAdapter extends InsertionAdapter {
        @Override // unnamed.InsertionAdapter
        public final void bind(SqlStatement sqlStatement, Object obj) {
            // The key goes to placeholder 1 and longValue to placeholder 2, matching the column
            // order in createQuery; null fields are bound as SQL NULL.
            PreferenceEntity preferenceEntity = (PreferenceEntity) obj;
            String str = preferenceEntity.key;
            if (str == null) {
                sqlStatement.bindNull(1);
            } else {
                sqlStatement.bindString(1, str);
            }
            Long l = preferenceEntity.longValue;
            if (l == null) {
                sqlStatement.bindNull(2);
            } else {
                sqlStatement.bindLong(2, l);
            }
        }

        public PreferenceInsertAdapter(AppDatabase appDatabase) {
            super(appDatabase);
        }

        @Override // unnamed.InsertionAdapter
        public final String createQuery() {
            // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing row
            // instead of failing.
            return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
        }
    }
}
