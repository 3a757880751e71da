package data.idiom;

import com.pellelio.xoftheday.data.dao.IdiomDao;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Wraps the names list so setFavLegacy can be run later. p1 must be a Continuation, or the cast throws.
 */
public final class IdiomFavByNameCall implements Function1<Object, Object> {

    public final IdiomDaoImpl dao;
    public final List names;

    public IdiomFavByNameCall(IdiomDaoImpl dao, List names) {
        this.dao = dao;
        this.names = names;
    }

    @Override
    public final Object invoke(Object p1) {
        return IdiomDao.DefaultImpls.setFavLegacy(this.dao, this.names, (Continuation) p1);
    }
}
