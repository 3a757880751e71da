package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The database of the app's first versions, databases/wordoftheday.db, kept only so that
 * restoreFavourites can read the favourites out of it. Its idioms table has the idiom text in
 * column 2 and the favourite flag in column 5.
 */
class DatabaseHelper private constructor(context: Context) :
  SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, 1) {

  /** getInstance(context) gives the one helper. */
  companion object : LazyInitializer<DatabaseHelper, Context>(::DatabaseHelper) {
    const val DATABASE_NAME = "wordoftheday.db"
  }

  // An old file with no version set reaches onCreate too, so the table may already be there.
  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL("CREATE TABLE IF NOT EXISTS idioms (_id INTEGER PRIMARY KEY, day INTEGER, idiom TEXT, meaning TEXT, usage TEXT, fav INTEGER DEFAULT 0)")
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
  }

  // The file is only read, whatever version the old app left it at.
  override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
  }
}
