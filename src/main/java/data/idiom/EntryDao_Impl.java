/*
 * Reads and writes the entries table through Room. The inserts and the delete-all run as suspend
 * calls inside write transactions through CoroutinesRoom.execute, the count runs as a cancellable
 * suspend read, getAllEntries returns a Flow that re-runs its query whenever Room reports a change
 * to the entries table, and getEntry reads on the calling thread. Both the list read and the
 * single-row read turn cursor rows into Entry objects through readEntry. The insertion adapter and
 * the shared delete statement are built once in the constructor and reused by every later call on
 * the same database.
 */
package data.idiom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of EntryDao over the entries table of QuizDatabase, in the shape Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntryDao_Impl implements EntryDao {
  // The database that every query and transaction runs on; the insertion adapter and the shared
  // statement are bound to it as well.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entry> __insertionAdapterOfEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntries;

  public EntryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the four columns in the order the INSERT lists them. A null id is bound as SQL NULL
    // rather than as a number.
    this.__insertionAdapterOfEntry = new EntityInsertionAdapter<Entry>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `entries` (`quizType`,`correct`,`total`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Entry entity) {
        statement.bindLong(1, entity.quizType);
        statement.bindLong(2, entity.correct);
        statement.bindLong(3, entity.total);
        if (entity.id == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.id);
        }
      }
    };
    // The DELETE is compiled once and the same statement is handed out to callers; each acquire
    // must be paired with a release, as deleteAllEntries does in its finally block.
    this.__preparedStmtOfDeleteAllEntries = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM entries";
      }
    };
  }

  @Override
  public Object insertEntry(final Entry e, final Continuation<? super Unit> c) {
    // The true flag runs the callable on Room's transaction path. Inside it, the insert commits
    // only if setTransactionSuccessful is reached; if insert throws, endTransaction in the finally
    // block rolls the work back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntry.insert(e);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, (Continuation) c);
  }

  @Override
  public Flow<List<Entry>> getAllEntries() {
    // The statement has no arguments and stays alive for as long as the Flow lives, because each
    // table change runs call() again with this same statement. It is released only in finalize,
    // not after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM entries ORDER BY id DESC", 0);
    // false means the read is not wrapped in a transaction; the table array names the table whose
    // invalidation makes the Flow query again and emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"entries"}, new Callable<List<Entry>>() {
      @Override
      public List<Entry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the cursor's row count. Its order is newest id first, from ORDER
          // BY id DESC.
          final List<Entry> _result = new ArrayList<Entry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readEntry(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object countEntries(final Continuation<? super Long> c) {
    // This query runs only once, so its statement is released in the finally block right after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM entries", 0);
    // The signal lets Room stop the SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) returns one row even when the table is empty, with the value 0 in that case.
          // The 0L fallback covers a cursor that has no row at all.
          return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, (Continuation) c);
  }

  @Override
  public Entry getEntry() {
    // Takes the row with the highest id. It returns null from the moveToFirst check when the table
    // is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM entries ORDER BY id DESC LIMIT 1", 0);
    // Throws if the calling thread is inside a suspending transaction, because this read blocks
    // that thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readEntry(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteAllEntries(final Continuation<? super Unit> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins, so the finally block can
        // release it even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntries.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is ignored; a commit happens whether or not there were any
          // rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllEntries.release(_stmt);
        }
      }
    }, (Continuation) c);
  }

  // Looks up each column index by name on every call, so the column order of SELECT * does not
  // matter; getColumnIndexOrThrow throws if a column is missing. quizType, correct and total are
  // read as int, and id as a nullable Long.
  private static Entry readEntry(final Cursor cursor) {
    // The id index is held in a local because both the null check and the read use it.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    return new Entry(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizType")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "correct")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "total")),
        cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId));
  }
}
