// Stands in for com.firebase.ui.database.FirebaseRecyclerOptions (firebase-ui-database): the query a
// FirebaseRecyclerAdapter shows and how each child becomes a model (a parser, or a model class
// filled by DataSnapshot.getValue).
package com.firebase.ui.database;

import com.google.firebase.database.Query;

public final class FirebaseRecyclerOptions<T> {
    final Query query;
    final SnapshotParser<T> parser;

    private FirebaseRecyclerOptions(Query query, SnapshotParser<T> parser) {
        this.query = query;
        this.parser = parser;
    }

    public static final class Builder<T> {
        private Query query;
        private SnapshotParser<T> parser;

        public Builder<T> setQuery(Query query, SnapshotParser<T> parser) {
            this.query = query;
            this.parser = parser;
            return this;
        }

        public Builder<T> setQuery(Query query, Class<T> modelClass) {
            return setQuery(query, snapshot -> snapshot.getValue(modelClass));
        }

        public FirebaseRecyclerOptions<T> build() {
            return new FirebaseRecyclerOptions<>(query, parser);
        }
    }
}
