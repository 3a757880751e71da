package data.idiom;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

import app.model.Entry;
import q9.m_2;

public interface EntryDao {

    Object insertEntry(Entry e, t9.d_2<? super m_2> c);

    Flow<List<Entry>> getAllEntries();

    Object countEntries(t9.d_2<? super Long> c);

    /**
     * The only member that returns its result directly, without a continuation.
     */
    Entry getEntry();

    Object deleteAllEntries(t9.d_2<? super m_2> c);
}
