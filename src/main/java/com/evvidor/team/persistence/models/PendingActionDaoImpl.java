/*
 * Stores, removes and observes queued PendingAction rows through Room. insert and delete each run
 * one prepared statement inside their own transaction, and observeAll returns a Flowable that
 * reads the whole table again when it changes. The two adapters hold the SQL and the column
 * binding: the insert binds id, payload and type as parameters 1 to 3, and the delete binds only
 * id. The database reference is shared by all three paths and by the query callable.
 */
package com.evvidor.team.persistence.models;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class PendingActionDaoImpl implements PendingActionDao {
    /**
     * Shared by both adapters, the transactions and the observable query, so every read and write
     * goes through it.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter<PendingAction> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<PendingAction> deletionAdapter;

    public PendingActionDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<PendingAction>(db) {
            @Override
            public final void bind(SupportSQLiteStatement statement, PendingAction object) {
                // Parameter 1 is id; an id of 0 becomes NULL through nullif in the insert SQL.
                statement.bindLong(1, object.id);
                // Nullable columns need bindNull because bindString rejects null.
                if (object.payload == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, object.payload);
                }
                if (object.type == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, object.type);
                }
            }

            @Override
            public final String createQuery() {
                // OR ABORT makes a duplicate id fail with a constraint exception. nullif(?, 0)
                // turns id 0 into NULL, which lets SQLite pick the value for an integer primary
                // key; id 7 is kept as 7.
                return "INSERT OR ABORT INTO `PendingAction`(`id`,`payload`,`type`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PendingAction>(db) {
            @Override
            public final void bind(SupportSQLiteStatement statement, PendingAction object) {
                statement.bindLong(1, object.id);
            }

            @Override
            public final String createQuery() {
                // Rows are matched only by id, and the other fields of the object are ignored. A
                // missing id deletes nothing.
                return "DELETE FROM `PendingAction` WHERE `id` = ?";
            }
        };
    }

    @Override
    public final void insert(PendingAction pendingAction) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back; the exception still reaches the caller.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(pendingAction);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(PendingAction pendingAction) {
        this.database.beginTransaction();
        try {
            // handle binds the id and runs the DELETE inside the same all-or-nothing transaction
            // as insert.
            this.deletionAdapter.handle(pendingAction);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Flowable<List<PendingAction>> observeAll() {
        // Has no bind arguments. The same query object is reused each time the callable runs again
        // and is released only in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pendingAction", 0);
        // createFlowable runs the callable again whenever the listed table is invalidated. The
        // SELECT reaches the same table as the adapters because SQLite table names ignore case.
        return RxRoom.createFlowable(this.database, new String[]{"pendingAction"}, new Callable<List<PendingAction>>() {
            @Override
            public final List<PendingAction> call() throws Exception {
                return this.queryAll();
            }

            private List<PendingAction> queryAll() throws Exception {
                List<PendingAction> list;
                RoomDatabase roomDatabase = PendingActionDaoImpl.this.database;
                Cursor cursor = roomDatabase.query(query);
                try {
                    // Column indexes are looked up once per run; a missing column throws
                    // IllegalArgumentException.
                    int n = cursor.getColumnIndexOrThrow("id");
                    int n2 = cursor.getColumnIndexOrThrow("payload");
                    int n3 = cursor.getColumnIndexOrThrow("type");
                    // Sized to the row count so the list never has to grow.
                    ArrayList<PendingAction> arrayList = new ArrayList<PendingAction>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL id would read as 0, while a NULL payload or type comes back as
                        // null.
                        final long l = cursor.getLong(n);
                        final String string2 = cursor.getString(n2);
                        final String string3 = cursor.getString(n3);
                        final PendingAction pendingAction = new PendingAction(l, string2, string3);
                        arrayList.add(pendingAction);
                    }
                    list = arrayList;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    cursor.close();
                }
                return list;
            }

            @Override
            protected final void finalize() {
                // The shared query goes back to Room's pool only when this callable is
                // garbage-collected.
                query.release();
            }
        });
    }
}
