/*
 * Implements CustomIdiomDao over the custom_idioms table with parts built once in the constructor:
 * two insert adapters that differ only in their conflict clause, two reusable delete statements,
 * and a query that maps each cursor row to a CustomIdiom. Suspend writes go through
 * CoroutinesRoom.execute in transaction mode, while deleteByIdiom runs inline on the calling
 * thread. getAll wraps its query in CoroutinesRoom.createFlow, so the list is read again whenever
 * custom_idioms changes. Every write wraps its work in the same a, i, n, j calls on __db, with j
 * in a finally block so it is reached even when the work throws.
 */
package data.idiom;

import android.database.Cursor;

import model.CustomIdiom;
import h1.a0_2;
import h1.f0_2;
import h1.i0;
import h1.m_2;
import k1.f_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomIdiomDaoImpl implements CustomIdiomDao {
  public final a0_2 __db;

  // Used by insert; with INSERT OR ABORT, a row that clashes on a unique key makes the whole call
  // fail instead of being skipped.
  public final m_2<CustomIdiom> __insertionAdapterOfCustomIdiom;

  // Used only by insertAll; INSERT OR IGNORE lets a batch skip rows that clash on a unique key and
  // carry on with the rest.
  public final m_2<CustomIdiom> __insertIgnoreAdapterOfCustomIdiom;

  public final i0 __preparedStmtOfDeleteAll;

  public final i0 __preparedStmtOfDeleteByIdiom;

  public CustomIdiomDaoImpl(final a0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomIdiom = new m_2<CustomIdiom>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `custom_idioms` (`addTime`,`idiom`,`meaning`,`usage`,`fav`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final CustomIdiom entity) {
        // Placeholders follow the column order of the INSERT text: addTime 1, idiom 2, meaning 3,
        // usage 4, fav 5, id 6. Changing one side without the other puts values in the wrong
        // columns.
        statement.J(1, entity.addTime);
        if (entity.idiom == null) {
          statement.y(2);
        } else {
          statement.s(2, entity.idiom);
        }
        if (entity.meaning == null) {
          statement.y(3);
        } else {
          statement.s(3, entity.meaning);
        }
        if (entity.usage == null) {
          statement.y(4);
        } else {
          statement.s(4, entity.usage);
        }
        statement.J(5, entity.fav);
        // id is an Integer, so it gets the same null check as the three strings; addTime and fav
        // are primitives and need none.
        if (entity.id == null) {
          statement.y(6);
        } else {
          statement.J(6, entity.id);
        }
      }
    };
    // Binding is identical to the adapter above and only the conflict clause in c differs, so a
    // column change has to be made in both adapters.
    this.__insertIgnoreAdapterOfCustomIdiom = new m_2<CustomIdiom>(__db) {
      @Override
      public String c() {
        return "INSERT OR IGNORE INTO `custom_idioms` (`addTime`,`idiom`,`meaning`,`usage`,`fav`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 statement, final CustomIdiom entity) {
        statement.J(1, entity.addTime);
        if (entity.idiom == null) {
          statement.y(2);
        } else {
          statement.s(2, entity.idiom);
        }
        if (entity.meaning == null) {
          statement.y(3);
        } else {
          statement.s(3, entity.meaning);
        }
        if (entity.usage == null) {
          statement.y(4);
        } else {
          statement.s(4, entity.usage);
        }
        statement.J(5, entity.fav);
        if (entity.id == null) {
          statement.y(6);
        } else {
          statement.J(6, entity.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new i0(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM custom_idioms";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdiom = new i0(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM custom_idioms WHERE idiom = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final CustomIdiom item, final Continuation<? super Unit> c) {
    // Passing true makes CoroutinesRoom.execute run the callable inside a transaction and resume c
    // once it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.a();
        __db.i();
        try {
          __insertionAdapterOfCustomIdiom.f(item);
          __db.n();
          return Unit.INSTANCE;
        } finally {
          __db.j();
        }
      }
    }, c);
  }

  @Override
  public void deleteByIdiom(final String idiom) {
    __db.b();
    // The statement comes from the shared i0 holder and goes back through d in the finally block,
    // whether or not the delete succeeds.
    final f_2 _stmt = __preparedStmtOfDeleteByIdiom.a();
    // SQL equality with NULL is never true, so a null idiom deletes nothing.
    if (idiom == null) {
      _stmt.y(1);
    } else {
      _stmt.s(1, idiom);
    }
    __db.a();
    __db.i();
    try {
      _stmt.u();
      __db.n();
    } finally {
      __db.j();
      __preparedStmtOfDeleteByIdiom.d(_stmt);
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.a();
        __db.i();
        try {
          _stmt.u();
          __db.n();
          return Unit.INSTANCE;
        } finally {
          __db.j();
          __preparedStmtOfDeleteAll.d(_stmt);
        }
      }
    }, c);
  }

  @Override
  public Object insertAll(final List<CustomIdiom> list, final Continuation<? super Unit> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.a();
        __db.i();
        try {
          // One statement is taken for the whole batch and refilled from each item in turn through
          // e. An empty list skips the loop, so no rows are added.
          final f_2 _stmt = __insertIgnoreAdapterOfCustomIdiom.a();
          try {
            for (CustomIdiom _item : list) {
              __insertIgnoreAdapterOfCustomIdiom.e(_stmt, _item);
              _stmt.W();
            }
          } finally {
            // The statement is handed back here even when an item throws; in that case n is
            // skipped and the outer finally still reaches j.
            __insertIgnoreAdapterOfCustomIdiom.d(_stmt);
          }
          __db.n();
          return Unit.INSTANCE;
        } finally {
          __db.j();
        }
      }
    }, c);
  }

  @Override
  public Flow<List<CustomIdiom>> getAll() {
    // Newest first: rows with addTime 300 and 100 come out as 300, then 100.
    final String _sql = "SELECT * FROM custom_idioms ORDER BY addTime DESC";
    // Built once per getAll call and reused on every re-run of the callable below, which is why d
    // is called from finalize and not after each query.
    final f0_2 _statement = f0_2.c(_sql, 0);
    // Passing false keeps the read outside a transaction; naming custom_idioms makes the Flow run
    // call again and emit a new list after writes to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"custom_idioms"}, new Callable<List<CustomIdiom>>() {
      @Override
      public List<CustomIdiom> call() throws Exception {
        final Cursor _cursor = j1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAddTime = j1.b_2.a(_cursor, "addTime");
          final int _cursorIndexOfIdiom = j1.b_2.a(_cursor, "idiom");
          final int _cursorIndexOfMeaning = j1.b_2.a(_cursor, "meaning");
          final int _cursorIndexOfUsage = j1.b_2.a(_cursor, "usage");
          final int _cursorIndexOfFav = j1.b_2.a(_cursor, "fav");
          final int _cursorIndexOfId = j1.b_2.a(_cursor, "id");
          final List<CustomIdiom> _result = new ArrayList<CustomIdiom>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomIdiom _item;
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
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
            // Constructor order differs from column order: addTime is read first but passed last,
            // after id.
            _item = new CustomIdiom(_tmpIdiom,_tmpMeaning,_tmpUsage,_tmpFav,_tmpId,_tmpAddTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.d();
      }
    });
  }
}
