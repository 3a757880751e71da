/*
 * Room implementation of IdiomEntityDatabase with two tables, idioms and custom_idioms.
 * createOpenHelper wires a RoomOpenHelper delegate with several jobs: create both tables with a
 * unique index on idiom, store the identity hash, and check an existing file against the expected
 * schema. It also passes create, open and destructive-migration events to registered callbacks.
 * The invalidation tracker watches both tables so observers hear of writes. The two DAOs are
 * created lazily, once per database object, through double-checked locking on volatile fields.
 */
package com.pellelio.xoftheday.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.idiom.CustomIdiomDao;
import data.idiom.CustomIdiomDaoImpl;
import com.pellelio.xoftheday.data.dao.IdiomDao;
import data.idiom.IdiomDaoImpl;

import migrations.IdiomEntityMigration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IdiomEntityDatabase_Impl extends IdiomEntityDatabase {
  public static final int version = 0;

  // Holds the CustomIdiomDao, the reverse of what the field name suggests. It is volatile so that
  // the unsynchronized first read in idiomDao sees a fully built object.
  private volatile CustomIdiomDao idiomDao;

  private volatile IdiomDao customIdiomDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to the delegate is the schema version this helper reports to Room.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when
        // a row is inserted with a null id. The unique index on the next line rejects a second row
        // with the same idiom text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `idioms` (`idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `usage` TEXT NOT NULL, `fav` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_idioms_idiom` ON `idioms` (`idiom`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_idioms` (`addTime` INTEGER NOT NULL, `idiom` TEXT NOT NULL, `meaning` TEXT NOT NULL, `usage` TEXT NOT NULL, `fav` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_idioms_idiom` ON `custom_idioms` (`idiom`)");
        // Row 42 of room_master_table stores the identity hash. On open, RoomOpenHelper compares
        // it with the first hash passed to its constructor to detect a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65dff6140f4572e91421542c8412526b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. Callbacks are told of the destructive migration
        // after the tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `idioms`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_idioms`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is stored before the invalidation tracker is initialized and before
        // callbacks run, so both work with this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers before a migration runs. No FTS table is created in this
        // schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected column set for idioms and compares it with what TableInfo.read finds
        // in the file. Each Column takes a name, a type, a not-null flag and a primary-key
        // position. For example, id is nullable and sits at key position 1, while the other four
        // columns are NOT NULL with position 0. idioms is checked first, so a mismatch there
        // returns before custom_idioms is read.
        final HashMap<String, TableInfo.Column> _columnsIdioms = new HashMap<String, TableInfo.Column>(5);
        _columnsIdioms.put("idiom", new TableInfo.Column("idiom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("usage", new TableInfo.Column("usage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdioms.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdioms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdioms = new HashSet<TableInfo.Index>(1);
        // This must describe the index created in createAllTables: unique, on idiom, ascending.
        // Any difference makes validation fail.
        _indicesIdioms.add(new TableInfo.Index("index_idioms_idiom", true, Arrays.asList("idiom"), Arrays.asList("ASC")));
        final TableInfo _infoIdioms = new TableInfo("idioms", _columnsIdioms, _foreignKeysIdioms, _indicesIdioms);
        final TableInfo _existingIdioms = TableInfo.read(_db, "idioms");
        if (! _infoIdioms.equals(_existingIdioms)) {
          return new RoomOpenHelper.ValidationResult(false, "idioms(com.pellelio.xoftheday.data.entities.Idiom).\n"
                  + " Expected:\n" + _infoIdioms + "\n"
                  + " Found:\n" + _existingIdioms);
        }
        // custom_idioms repeats the idioms columns and adds addTime, which is why the capacity is
        // 6.
        final HashMap<String, TableInfo.Column> _columnsCustomIdioms = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomIdioms.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomIdioms.put("idiom", new TableInfo.Column("idiom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomIdioms.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomIdioms.put("usage", new TableInfo.Column("usage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomIdioms.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomIdioms.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomIdioms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomIdioms = new HashSet<TableInfo.Index>(1);
        _indicesCustomIdioms.add(new TableInfo.Index("index_custom_idioms_idiom", true, Arrays.asList("idiom"), Arrays.asList("ASC")));
        final TableInfo _infoCustomIdioms = new TableInfo("custom_idioms", _columnsCustomIdioms, _foreignKeysCustomIdioms, _indicesCustomIdioms);
        final TableInfo _existingCustomIdioms = TableInfo.read(_db, "custom_idioms");
        if (! _infoCustomIdioms.equals(_existingCustomIdioms)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_idioms(com.pellelio.xoftheday.data.entities.CustomIdiom).\n"
                  + " Expected:\n" + _infoCustomIdioms + "\n"
                  + " Found:\n" + _existingCustomIdioms);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "65dff6140f4572e91421542c8412526b", "c8c8462396406d651c6fecfe188f1cff");
    // The file name comes from the configuration. For a null name, SupportSQLiteOpenHelper opens
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread while main-thread queries are disallowed, since the
    // deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `idioms`");
      _db.execSQL("DELETE FROM `custom_idioms`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs so the deletions reach the main
      // file. VACUUM runs only when no outer transaction is still open, because SQLite refuses
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. Only idioms and custom_idioms are
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "idioms","custom_idioms");
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns a new one-element list containing IdiomEntityMigration on each call. The specs map
    // is not consulted.
    return Arrays.<Migration>asList(new IdiomEntityMigration());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // No auto-migration spec class is required, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO is mapped to an empty list, meaning neither needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IdiomDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CustomIdiomDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public CustomIdiomDao idiomDao() {
    // Double-checked locking. Example: two threads make the first call at once and both see null.
    // One enters the synchronized block and builds a CustomIdiomDaoImpl. The other then enters,
    // sees the field set and returns the same object, so at most one is built per database
    // instance.
    if (idiomDao != null) {
      return idiomDao;
    } else {
      synchronized(this) {
        if(idiomDao == null) {
          idiomDao = new CustomIdiomDaoImpl(this);
        }
        return idiomDao;
      }
    }
  }

  @Override
  public IdiomDao customIdiomDao() {
    // The same locking pattern as idiomDao, here building the IdiomDaoImpl kept in the
    // customIdiomDao field.
    if (customIdiomDao != null) {
      return customIdiomDao;
    } else {
      synchronized(this) {
        if(customIdiomDao == null) {
          customIdiomDao = new IdiomDaoImpl(this);
        }
        return customIdiomDao;
      }
    }
  }
}
