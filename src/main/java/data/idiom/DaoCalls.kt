package data.idiom

import app.data.awaitJava
import app.model.Entry
import model.CustomIdiom

/*
 * The suspend calls of the Java DAOs (CustomIdiomDao, EntryDao), whose methods take the continuation
 * as their last argument, in the form Kotlin calls them.
 */

suspend fun CustomIdiomDao.insert(item: CustomIdiom) {
  awaitJava<Any?> { insert(item, it) }
}

suspend fun CustomIdiomDao.insertAll(list: List<CustomIdiom>) {
  awaitJava<Any?> { insertAll(list, it) }
}

suspend fun CustomIdiomDao.deleteAll() {
  awaitJava<Any?> { deleteAll(it) }
}

suspend fun EntryDao.insertEntry(entry: Entry) {
  awaitJava<Any?> { insertEntry(entry, it) }
}

suspend fun EntryDao.countEntries(): Long = awaitJava { countEntries(it) }

suspend fun EntryDao.deleteAllEntries() {
  awaitJava<Any?> { deleteAllEntries(it) }
}
