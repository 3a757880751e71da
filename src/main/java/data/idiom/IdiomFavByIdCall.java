package data.idiom;

import aa.l_2;
import com.pellelio.xoftheday.data.dao.IdiomDao;

import java.util.List;

/**
 * Captures ids and the flag for a deferred setFavByIds call. p1 must be a t9.d_2, or the cast
 * throws.
 */
public final class IdiomFavByIdCall implements l_2 {

    public final IdiomDaoImpl dao;
    public final List ids;
    public final int favValue;

    public IdiomFavByIdCall(IdiomDaoImpl dao, List ids, int favValue) {
        this.dao = dao;
        this.ids = ids;
        this.favValue = favValue;
    }

    @Override
    public final Object j(Object p1) {
        return IdiomDao.DefaultImpls.setFavByIds(this.dao, this.ids, this.favValue, (t9.d_2) p1);
    }
}
