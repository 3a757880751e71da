/*
 * Declares Entry storage as Kotlin suspend calls, one observable Flow of all entries, and one
 * blocking getter that returns a single Entry.
 */
package data.idiom;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.model.Entry;

public interface EntryDao {

    Object insertEntry(Entry e, Continuation<? super Unit> c);

    Flow<List<Entry>> getAllEntries();

    Object countEntries(Continuation<? super Long> c);

    Entry getEntry();

    Object deleteAllEntries(Continuation<? super Unit> c);
}
