/*
 * Declares the custom idiom store. Each method that takes a Continuation is a Kotlin suspend
 * function returning Object. deleteByIdiom has no Continuation and blocks its caller. getAll hands
 * back a Flow that emits whole lists.
 */
package data.idiom;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import model.CustomIdiom;

public interface CustomIdiomDao {

    /* ---------- ‑‑‑ INSERT ‑‑‑ ----------------------------------------- */
    // aborts on conflict
    Object insert(CustomIdiom item, Continuation<? super Unit> c);

    /* ---------- ‑‑‑ DELETE ‑‑‑ ----------------------------------------- */
    void deleteByIdiom(String idiom);

    Object deleteAll(Continuation<? super Unit> c);

    /* ---------- ‑‑‑ BULK INSERT ‑‑‑ ----------------------------------- */
    // conflicting rows are skipped
    Object insertAll(List<CustomIdiom> list, Continuation<? super Unit> c);

    /* ---------- ‑‑‑ STREAM ‑‑‑ ---------------------------------------- */
    Flow<List<CustomIdiom>> getAll();
}
