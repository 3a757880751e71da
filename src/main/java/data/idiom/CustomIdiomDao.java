package data.idiom;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

import model.CustomIdiom;
import q9.m_2;

public interface CustomIdiomDao {

    /* ---------- ‑‑‑ INSERT ‑‑‑ ----------------------------------------- */
    // aborts on conflict
    Object insert(CustomIdiom item, t9.d_2<? super m_2> c);

    /* ---------- ‑‑‑ DELETE ‑‑‑ ----------------------------------------- */
    void deleteByIdiom(String idiom);

    Object deleteAll(t9.d_2<? super m_2> c);

    /* ---------- ‑‑‑ BULK INSERT ‑‑‑ ----------------------------------- */
    // conflicting rows are skipped
    Object insertAll(List<CustomIdiom> list, t9.d_2<? super m_2> c);

    /* ---------- ‑‑‑ STREAM ‑‑‑ ---------------------------------------- */
    Flow<List<CustomIdiom>> getAll();
}
