/*
 * Room database implementation for a single PendingAction table with an autoincrement id and
 * non-null payload and type. createOpenHelper wires a delegate that creates or drops the table,
 * records a schema identity hash, checks the table shape after migrations, and on open stores the
 * database, sets up the invalidation tracker and notifies registered callbacks. clearAllTables
 * empties the table inside a transaction, and pendingActionDao hands out one lazily created DAO
 * per database object.
 */
package com.evvidor.team.persistence;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.content.Context;

import com.evvidor.team.persistence.models.PendingActionDao;
import com.evvidor.team.persistence.models.PendingActionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class EvvidorDatabase_Impl extends EvvidorDatabase {
  private volatile PendingActionDao pendingActionDaoInstance;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1; the hash passed after the delegate must equal the one
    // written to room_master_table so the stored schema is recognised on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PendingAction`");
      }

      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingAction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT NOT NULL, `type` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6dfe9d366e0c7b1a2971bcbc00957480\")");
      }

      @Override
      protected final void onCreate(SupportSQLiteDatabase _db) {
        // A null list means no callbacks were registered; otherwise each one is notified in list
        // order.
        if(EvvidorDatabase_Impl.this.mCallbacks != null) {
          int _size = EvvidorDatabase_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            EvvidorDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker setup and callbacks so that both can
        // use it.
        EvvidorDatabase_Impl.this.mDatabase = _db;
        initInvalidationTracker(EvvidorDatabase_Impl.this, _db);
        if(EvvidorDatabase_Impl.this.mCallbacks != null) {
          int _size = EvvidorDatabase_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            EvvidorDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }

      }

      @Override
      protected final void validateMigration(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsPendingAction = new HashMap<>(3);
        // Column arguments are name, type, not-null flag and primary-key position: id is the first
        // key column, and 0 means not part of the key.
        _columnsPendingAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPendingAction.put("payload", new TableInfo.Column("payload", "TEXT", true, 0));
        _columnsPendingAction.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysPendingAction = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesPendingAction = new HashSet<>(0);
        TableInfo _infoPendingAction = new TableInfo("PendingAction", _columnsPendingAction, _foreignKeysPendingAction, _indicesPendingAction);
        TableInfo _existingPendingAction = TableInfo.read(_db, "PendingAction");
        // Any difference in columns, foreign keys or indices fails here, for example a migration
        // that leaves payload nullable.
        if(!_infoPendingAction.equals(_existingPendingAction)) {
          throw new IllegalStateException("Migration didn't properly handle PendingAction(com.evvidor.team.persistence.models.PendingAction).\n Expected:\n" + _infoPendingAction + "\n" + " Found:\n" + _existingPendingAction);
        }
      }
    }, "6dfe9d366e0c7b1a2971bcbc00957480");
    Context _context = config.context;
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder config decides the SQLite implementation; the delegate runs
    // only when the helper first opens the database.
    SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final void clearAllTables() {
    // Must be called off the main thread; the assertion rejects main-thread callers.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are removed but SQLite keeps the AUTOINCREMENT counter, so later ids continue past
      // the largest one already used.
      _db.execSQL("DELETE FROM `PendingAction`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Only changes to PendingAction are tracked for observers.
    return new InvalidationTracker(this, "PendingAction");
  }

  @Override
  public final PendingActionDao pendingActionDao() {
    // The volatile read skips the lock once the DAO exists; the second check under the lock keeps
    // two racing threads from building two instances.
    if(this.pendingActionDaoInstance != null) {
      return this.pendingActionDaoInstance;
    } else {
      synchronized(this) {
        if(this.pendingActionDaoInstance == null) {
          this.pendingActionDaoInstance = new PendingActionDaoImpl(this);
        }

        return this.pendingActionDaoInstance;
      }
    }
  }

  // sets up the temporary modification log used by the invalidation tracker, once per tracker
  static void initInvalidationTracker(EvvidorDatabase_Impl database, SupportSQLiteDatabase _db) {
    // Called from onOpen with each newly opened database.
    database.internalInitInvalidationTracker(_db);
  }
}
