/*
 * Implements IdiomDao over the idioms table. Four reusable UPDATE statements built in the
 * constructor change the fav column, and reads return either one-shot suspend results or Flows
 * that query again when idioms changes. Each single-statement write runs inside
 * CoroutinesRoom.execute in transaction mode: it takes the statement from its i0 holder, binds it,
 * calls a, i, u and n, and calls j and d in finally. The two list-based writes hand a callback
 * object to RoomDatabaseKt.withTransaction, which calls into IdiomDao.DefaultImpls with this dao.
 * getFavoritesFlow uses Room's public RoomSQLiteQuery, DBUtil and CursorUtil in place of the h1
 * and j1 helpers.
 */
package data.idiom;

import android.database.Cursor;
import android.os.CancellationSignal;

import model.Idiom;
import h1.a0_2;
import h1.f0_2;
import h1.i0;
import k1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.pellelio.xoftheday.data.dao.IdiomDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class IdiomDaoImpl implements IdiomDao {
  public final a0_2 __db;

  /**
   * Sets fav to 0 on every row; used by clearFavorites.
   */
  public final i0 __preparedStmtOfResetFav;

  public final i0 __preparedStmtOfSetFavById;

  public final i0 __preparedStmtOfSetFavByIdiom;

  /**
   * Compares against LOWER(idiom), so only the stored side is lowercased; used by setFavByText.
   */
  public final i0 __preparedStmtOfSetFavByLowerIdiom;

  public IdiomDaoImpl(final a0_2 __db) {
    this.__db = __db;
    this.__preparedStmtOfSetFavByIdiom = new i0(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE idioms SET fav = ? WHERE idiom = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavById = new i0(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE idioms SET fav = ? WHERE id = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfResetFav = new i0(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE idioms SET fav = 0;";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavByLowerIdiom = new i0(__db) {
      @Override
      public String c() {
        // Always writes fav = 1; the other fav updates take the value as a parameter.
        final String _query = "UPDATE idioms SET fav = 1 WHERE LOWER(idiom) = ?;";
        return _query;
      }
    };
  }

  /**
   * Sets fav to flag on the row whose id matches. For example, id 7 with flag 1 updates only row
   * 7, and an id with no row changes nothing.
   */
  @Override
  public Object setFavById(final int id, final int flag,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bind order follows the SQL: flag fills the fav placeholder and id fills the WHERE
        // placeholder.
        final f_2 _stmt = __preparedStmtOfSetFavById.a();
        _stmt.J(1, flag);
        _stmt.J(2, id);
        __db.a();
        __db.i();
        try {
          _stmt.u();
          __db.n();
          return Unit.INSTANCE;
        } finally {
          __db.j();
          __preparedStmtOfSetFavById.d(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setFavByNameAndId(final String name, final int id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f_2 _stmt = __preparedStmtOfSetFavByIdiom.a();
        _stmt.J(1, id);
        // Binding a null name gives idiom = NULL, which SQL never treats as true, so no row is
        // updated.
        if (name == null) {
          _stmt.y(2);
        } else {
          _stmt.s(2, name);
        }
        __db.a();
        __db.i();
        try {
          _stmt.u();
          __db.n();
          return Unit.INSTANCE;
        } finally {
          __db.j();
          __preparedStmtOfSetFavByIdiom.d(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The caller suspends until withTransaction has run the callback and its transaction has
   * finished.
   */
  @Override
  public Object setFavLegacy(final List<String> names,
      final Continuation<? super Unit> continuation) {
    // Delegates through IdiomFavByNameCall to withTransaction instead of running a single statement.
    return RoomDatabaseKt.withTransaction(__db, new IdiomFavByNameCall(this, names), continuation);
  }

  @Override
  public Object setFavByIds(final List<Integer> ids, final int flag,
      final Continuation<? super Unit> continuation) {
    // IdiomFavByIdCall keeps ids and flag. When withTransaction invokes it with the continuation,
    // it calls IdiomDao.DefaultImpls.setFavByIds with this dao, so that work runs inside one
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, new IdiomFavByIdCall(this, ids, flag), continuation);
  }

  /**
   * Resets fav to 0 on every row. Once this commits, getFavoritesFlow runs again and emits an
   * empty list.
   */
  @Override
  public Object clearFavorites(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f_2 _stmt = __preparedStmtOfResetFav.a();
        __db.a();
        __db.i();
        try {
          _stmt.u();
          __db.n();
          return Unit.INSTANCE;
        } finally {
          __db.j();
          __preparedStmtOfResetFav.d(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Case matching is one-sided because only the column is lowercased: a stored 'Break a Leg'
   * matches the text 'break a leg' but not 'Break a Leg'.
   */
  @Override
  public Object setFavByText(final String text, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f_2 _stmt = __preparedStmtOfSetFavByLowerIdiom.a();
        // A null text compares with NULL and matches no row.
        if (text == null) {
          _stmt.y(1);
        } else {
          _stmt.s(1, text);
        }
        __db.a();
        __db.i();
        try {
          _stmt.u();
          __db.n();
          return Unit.INSTANCE;
        } finally {
          __db.j();
          __preparedStmtOfSetFavByLowerIdiom.d(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Idiom>> getFavsFlow() {
    // Reads every row sorted case-insensitively: 'apple', 'Banana', 'cherry' stay in that order,
    // where plain ordering would put 'Banana' first. NULL idioms sort before all text in SQLite.
    final String _sql = "SELECT * FROM idioms ORDER BY LOWER(idiom)";
    final f0_2 _statement = f0_2.c(_sql, 0);
    // Naming the idioms table makes the Flow run call again, and emit a new list, after writes to
    // idioms.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"idioms"}, new Callable<List<Idiom>>() {
      @Override
      public List<Idiom> call() throws Exception {
        final Cursor _cursor = j1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdiom = j1.b_2.a(_cursor, "idiom");
          final int _cursorIndexOfMeaning = j1.b_2.a(_cursor, "meaning");
          final int _cursorIndexOfUsage = j1.b_2.a(_cursor, "usage");
          final int _cursorIndexOfFav = j1.b_2.a(_cursor, "fav");
          final int _cursorIndexOfId = j1.b_2.a(_cursor, "id");
          final List<Idiom> _result = new ArrayList<Idiom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Idiom _item;
            final String _tmpIdiom;
            if (_cursor.isNull(_cursorIndexOfIdiom)) {
              _tmpIdiom = null;
            } else {
              _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
            }
            final String _tmpMeaning;
            if (_cursor.isNull(_cursorIndexOfMeaning)) {
              _tmpMeaning = null;
            } else {
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
            }
            final String _tmpUsage;
            if (_cursor.isNull(_cursorIndexOfUsage)) {
              _tmpUsage = null;
            } else {
              _tmpUsage = _cursor.getString(_cursorIndexOfUsage);
            }
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new Idiom(_tmpIdiom,_tmpMeaning,_tmpUsage,_tmpFav,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is built once per Flow and reused by each re-run, so d is called only when
      // the callable is finalized.
      @Override
      public void finalize() {
        _statement.d();
      }
    });
  }

  @Override
  public Object getFavCount(final Continuation<? super Integer> continuation) {
    // COUNT(idiom) counts rows with a non-null idiom across the whole table: three rows, one of
    // them with a NULL idiom, give 2.
    final String _sql = "SELECT COUNT(idiom) FROM idioms";
    final f0_2 _statement = f0_2.c(_sql, 0);
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = j1.c_2.b(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY returns exactly one row holding a non-null count, so the
          // null branches only guard against an empty or NULL result.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow queries, a one-shot read calls d on its statement right after its
          // single run.
          _statement.d();
        }
      }
    }, continuation);
  }

  /**
   * Returns the first row whose id matches, or null when none does; the id is bound once, before
   * the callable runs.
   */
  @Override
  public Object getIdiomById(final int id, final Continuation<? super Idiom> continuation) {
    final String _sql = "SELECT * FROM idioms WHERE id = ?";
    final f0_2 _statement = f0_2.c(_sql, 1);
    _statement.J(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Idiom>() {
      @Override
      public Idiom call() throws Exception {
        final Cursor _cursor = j1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdiom = j1.b_2.a(_cursor, "idiom");
          final int _cursorIndexOfMeaning = j1.b_2.a(_cursor, "meaning");
          final int _cursorIndexOfUsage = j1.b_2.a(_cursor, "usage");
          final int _cursorIndexOfFav = j1.b_2.a(_cursor, "fav");
          final int _cursorIndexOfId = j1.b_2.a(_cursor, "id");
          final Idiom _result;
          // moveToFirst returns false on an empty result, which leads to the null return.
          if (_cursor.moveToFirst()) {
            final String _tmpIdiom;
            if (_cursor.isNull(_cursorIndexOfIdiom)) {
              _tmpIdiom = null;
            } else {
              _tmpIdiom = _cursor.getString(_cursorIndexOfIdiom);
            }
            final String _tmpMeaning;
            if (_cursor.isNull(_cursorIndexOfMeaning)) {
              _tmpMeaning = null;
            } else {
              _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
            }
            final String _tmpUsage;
            if (_cursor.isNull(_cursorIndexOfUsage)) {
              _tmpUsage = null;
            } else {
              _tmpUsage = _cursor.getString(_cursorIndexOfUsage);
            }
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result = new Idiom(_tmpIdiom,_tmpMeaning,_tmpUsage,_tmpFav,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Idiom>> getFavoritesFlow() {
    // Any nonzero fav counts, so rows with fav 1 or 2 both appear, ordered by highest id first:
    // ids 9, 4 and 2 are emitted in that order.
    final String _sql = "SELECT * FROM idioms WHERE fav != 0 ORDER BY id DESC";
    // Taken from Room's shared query pool and returned with release in finalize, once the Flow's
    // callable is no longer referenced.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"idioms"}, new Callable<List<Idiom>>() {
      @Override
      public List<Idiom> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdiom = CursorUtil.getColumnIndexOrThrow(_cursor, "idiom");
          final int _cursorIndexOfMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "meaning");
          final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Idiom> _result = new ArrayList<Idiom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId);
            // Constructor order is idiom, meaning, usage, fav, id, the same as the other Idiom
            // mappings in this class.
            _result.add(new Idiom(_cursor.getString(_cursorIndexOfIdiom), _cursor.getString(_cursorIndexOfMeaning),
                _cursor.getString(_cursorIndexOfUsage), _cursor.getInt(_cursorIndexOfFav), _tmpId));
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
}
