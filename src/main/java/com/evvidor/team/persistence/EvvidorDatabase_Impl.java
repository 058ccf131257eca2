package com.evvidor.team.persistence;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.content.Context;
import android.util.Log;

import com.evvidor.team.persistence.models.PendingActionDao;
import com.evvidor.team.persistence.models.PendingActionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EvvidorDatabase_Impl extends EvvidorDatabase {
  private volatile PendingActionDao pendingActionDaoInstance;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate() {
      @Override
      public final void a(SupportSQLiteDatabase _db) {
        // Drops the table, which loses every pending action.
        _db.c("DROP TABLE IF EXISTS `PendingAction`");
      }

      @Override
      public final void b(SupportSQLiteDatabase _db) {
        // The hash written to room_master_table has to equal the one passed to RoomOpenHelper. If
        // they differ, the stored schema is treated as out of date.
        _db.c("CREATE TABLE IF NOT EXISTS `PendingAction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payload` TEXT NOT NULL, `type` TEXT NOT NULL)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6dfe9d366e0c7b1a2971bcbc00957480\")");
      }

      @Override
      protected final void a() {
        if(EvvidorDatabase_Impl.this.d != null) {
          int _size = EvvidorDatabase_Impl.this.d.size();

          for(int _i = 0; _i < _size; ++_i) {
            EvvidorDatabase_Impl.this.d.get(_i);
          }
        }
      }

      @Override
      public final void c(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up, because initInvalidationTracker
        // needs the open database.
        EvvidorDatabase_Impl.this.a = _db;
        initInvalidationTracker(EvvidorDatabase_Impl.this, _db);
        if(EvvidorDatabase_Impl.this.d != null) {
          int _size = EvvidorDatabase_Impl.this.d.size();

          for(int _i = 0; _i < _size; ++_i) {
            EvvidorDatabase_Impl.this.d.get(_i);
          }
        }

      }

      @Override
      protected final void d(SupportSQLiteDatabase _db) {
        // This is the expected schema for PendingAction. If it differs from the table on disk
        // after a migration, opening the database throws IllegalStateException. The true flag
        // marks each column as NOT NULL, and id is primary key position 1.
        HashMap<String, TableInfo.Column> _columnsPendingAction = new HashMap<>(3);
        _columnsPendingAction.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPendingAction.put("payload", new TableInfo.Column("payload", "TEXT", true, 0));
        _columnsPendingAction.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysPendingAction = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesPendingAction = new HashSet<>(0);
        TableInfo _infoPendingAction = new TableInfo("PendingAction", _columnsPendingAction, _foreignKeysPendingAction, _indicesPendingAction);
        Map<String, TableInfo.Column> _existingColumns = TableInfo.b(_db, "PendingAction");
        Set<TableInfo.ForeignKey> _existingForeignKeys = TableInfo.a(_db, "PendingAction");
        Set<TableInfo.Index> _existingIndices = TableInfo.c(_db, "PendingAction");
        TableInfo _existingPendingAction = new TableInfo("PendingAction", _existingColumns, _existingForeignKeys, _existingIndices);
        if(!_infoPendingAction.equals(_existingPendingAction)) {
          throw new IllegalStateException("Migration didn't properly handle PendingAction(com.evvidor.team.persistence.models.PendingAction).\n Expected:\n" + _infoPendingAction + "\n" + " Found:\n" + _existingPendingAction);
        }
      }
    }, "6dfe9d366e0c7b1a2971bcbc00957480");
    Context _context = config.b;
    SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = new SupportSQLiteOpenHelper.Configuration.Builder(_context);
    _sqliteConfigBuilder.b = config.c;
    _sqliteConfigBuilder.c = _openCallback;
    if (_sqliteConfigBuilder.c == null) {
      throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }
    if (_sqliteConfigBuilder.a == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_sqliteConfigBuilder.a, _sqliteConfigBuilder.b, _sqliteConfigBuilder.c);
    SupportSQLiteOpenHelper _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Only the PendingAction table is watched for changes.
    return new InvalidationTracker(this, "PendingAction");
  }

  @Override
  public final PendingActionDao pendingActionDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the check
    // inside synchronized makes sure only one DAO is created.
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
    InvalidationTracker tracker = database.c;
    // Holding the tracker's lock and checking its flag means the temp table is created only once.
    // A second call logs an error and returns.
    synchronized(tracker) {
      if(tracker.e) {
        Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
        return;
      }
      _db.a();
      try {
        _db.c("PRAGMA temp_store = MEMORY;");
        _db.c("PRAGMA recursive_triggers='ON';");
        _db.c("CREATE TEMP TABLE room_table_modification_log(version INTEGER PRIMARY KEY AUTOINCREMENT, table_id INTEGER)");
        _db.c();
      } finally {
        _db.b();
      }
      // The compiled statement keeps only the newest log row per table_id, which stops the log
      // from growing without bound.
      tracker.f = _db.a("DELETE FROM room_table_modification_log WHERE version NOT IN( SELECT MAX(version) FROM room_table_modification_log GROUP BY table_id)");
      tracker.e = true;
      return;
    }
  }
}
