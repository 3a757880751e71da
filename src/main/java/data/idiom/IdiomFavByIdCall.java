package data.idiom;

import com.pellelio.xoftheday.data.dao.IdiomDao;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Captures ids and the flag for a deferred setFavByIds call. p1 must be a Continuation, or the cast
 * throws.
 */
public final class IdiomFavByIdCall implements Function1<Object, Object> {

    public final IdiomDaoImpl dao;
    public final List ids;
    public final int favValue;

    public IdiomFavByIdCall(IdiomDaoImpl dao, List ids, int favValue) {
        this.dao = dao;
        this.ids = ids;
        this.favValue = favValue;
    }

    @Override
    public final Object invoke(Object p1) {
        return IdiomDao.DefaultImpls.setFavByIds(this.dao, this.ids, this.favValue, (Continuation) p1);
    }
}
