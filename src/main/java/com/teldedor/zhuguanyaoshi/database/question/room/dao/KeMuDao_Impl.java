/*
 * Runs one parameterised Room query that loads every kemu row with a given appCode and maps each
 * row into a KeMu built through its constructor. The RoomDatabase passed to the constructor is
 * kept and used for every call. Each call acquires a pooled statement, binds the argument, walks
 * the cursor, and then closes the cursor and returns the statement to the pool in a finally block,
 * so nothing is held between calls.
 */
package com.teldedor.zhuguanyaoshi.database.question.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.teldedor.zhuguanyaoshi.database.question.room.entity.KeMu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeMuDao_Impl implements KeMuDao {
  private final RoomDatabase __db;

  public KeMuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<KeMu> getFirstCategoryKeMuByAppCode(final String appCode) {
    final String _sql = "select * from kemu where appCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appCode is bound as SQL NULL. Since "appCode = NULL" is never true in SQL, the result
    // is then an empty list.
    if (appCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appCode);
    }
    // Room check that rejects calls made while a suspending (coroutine) transaction is open on
    // this database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if the
      // table lacks a column instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
      final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDesc");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appCode");
      // Sized from the row count so the list does not need to grow. No rows give an empty list,
      // never null.
      final List<KeMu> _result = new ArrayList<KeMu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeMu _item;
        final long _tmpId;
        // id is read as a primitive long with no null check, while the four text columns keep SQL
        // NULL as Java null.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTypeCode;
        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
          _tmpTypeCode = null;
        } else {
          _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
        }
        final String _tmpTypeDesc;
        if (_cursor.isNull(_cursorIndexOfTypeDesc)) {
          _tmpTypeDesc = null;
        } else {
          _tmpTypeDesc = _cursor.getString(_cursorIndexOfTypeDesc);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpAppCode;
        if (_cursor.isNull(_cursorIndexOfAppCode)) {
          _tmpAppCode = null;
        } else {
          _tmpAppCode = _cursor.getString(_cursorIndexOfAppCode);
        }
        _item = new KeMu(_tmpId,_tmpTypeCode,_tmpTypeDesc,_tmpParentId,_tmpAppCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement back to RoomSQLiteQuery's shared pool both
      // run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty list: no type converters are needed for the KeMu columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
