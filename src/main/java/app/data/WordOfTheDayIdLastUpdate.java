/*
 * Suspend lambda that reads a long from the repository's SharedPreferences under the key from
 * PREF_WORD_OF_THE_DAY_ID_LAST_UPDATE, and returns it boxed as Long. create copies the captured
 * repository for each continuation and invoke runs the copy with Unit. The read completes in one
 * pass.
 */
package app.data;

import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pellelio.xoftheday.data.PreferenceRepository$getWordOfTheDayIDLastUpdate$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class WordOfTheDayIdLastUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    public final PreferenceRepository repository;

    public WordOfTheDayIdLastUpdate(PreferenceRepository preferenceRepository, Continuation<? super WordOfTheDayIdLastUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.repository = preferenceRepository;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new WordOfTheDayIdLastUpdate(this.repository, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Long> continuation) {
        return ((WordOfTheDayIdLastUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // getLong falls back to 0 when no value is stored under the key, so the caller gets 0L. If
        // the key holds a value that is not a long, getLong throws ClassCastException.
        return Boxing.boxLong(this.repository.preferences.getLong(this.repository.context.getString(R.string.PREF_WORD_OF_THE_DAY_ID_LAST_UPDATE), 0));
    }
}
