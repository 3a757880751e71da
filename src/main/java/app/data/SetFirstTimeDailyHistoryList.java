/*
 * Coroutine body that clears a first-time flag by writing false under the key from
 * PREF_FIRST_TIME_DAILY_HISTORY_LIST_KEY into the repository's SharedPreferences. It captures only
 * the repository, so create copies just that reference, and the body runs once through without
 * suspending.
 */
package app.data;

import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pellelio.xoftheday.data.PreferenceRepository$setFirstTimeDailyHistoryList$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetFirstTimeDailyHistoryList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PreferenceRepository repository;

    public SetFirstTimeDailyHistoryList(PreferenceRepository preferenceRepository, Continuation<? super SetFirstTimeDailyHistoryList> continuation) {
        super(2, (Continuation) continuation);
        this.repository = preferenceRepository;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SetFirstTimeDailyHistoryList(this.repository, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetFirstTimeDailyHistoryList) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        android.content.SharedPreferences.Editor edit = this.repository.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // The value is always false, so running the lambda again leaves the stored flag unchanged;
        // nothing here sets it back to true.
        edit.putBoolean(this.repository.context.getString(R.string.PREF_FIRST_TIME_DAILY_HISTORY_LIST_KEY), false);
        // apply updates memory immediately and writes to disk asynchronously, so the flag reads
        // false right after this returns.
        edit.apply();
        return Unit.INSTANCE;
    }
}
