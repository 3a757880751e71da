package data.idiom;

import aa.l_2;
import com.pellelio.xoftheday.data.dao.IdiomDao;

import java.util.List;

/**
 * Wraps the names list so setFavLegacy can be run later. p1 must be a t9.d_2, or the cast throws.
 */
public final class IdiomFavByNameCall implements l_2 {

    public final IdiomDaoImpl dao;
    public final List names;

    public IdiomFavByNameCall(IdiomDaoImpl dao, List names) {
        this.dao = dao;
        this.names = names;
    }

    @Override
    public final Object j(Object p1) {
        return IdiomDao.DefaultImpls.setFavLegacy(this.dao, this.names, (t9.d_2) p1);
    }
}
