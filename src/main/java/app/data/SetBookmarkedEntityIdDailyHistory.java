/*
 * Coroutine body that writes an entity id into the repository's SharedPreferences, under the key
 * resolved from PREF_BOOKMARKED_ENTITY_ID_DAILY_HISTORY. It reads the repository's preferences and
 * context fields directly, so the repository must hold both before the lambda runs. The write
 * finishes in one pass and the result is Unit.
 */
package app.data;

import android.content.SharedPreferences;
import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pellelio.xoftheday.data.PreferenceRepository$setPreferenceBookmarkedEntityIDDailyHistory$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetBookmarkedEntityIdDailyHistory extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int $dailyHistoryEntityId;
    public final PreferenceRepository repository;

    // Each instance captures one repository and one id; create rebuilds it with the same pair for
    // whichever continuation starts it.
    public SetBookmarkedEntityIdDailyHistory(PreferenceRepository preferenceRepository, int i, Continuation<? super SetBookmarkedEntityIdDailyHistory> continuation) {
        super(2, (Continuation) continuation);
        this.repository = preferenceRepository;
        this.$dailyHistoryEntityId = i;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SetBookmarkedEntityIdDailyHistory(this.repository, this.$dailyHistoryEntityId, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetBookmarkedEntityIdDailyHistory) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SharedPreferences preferences = this.repository.preferences;
        int i = this.$dailyHistoryEntityId;
        android.content.SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // The key text is looked up through context.getString on every run, so the stored key
        // follows the resource. A repeated write with the same key overwrites the previous id.
        edit.putInt(this.repository.context.getString(R.string.PREF_BOOKMARKED_ENTITY_ID_DAILY_HISTORY), i);
        edit.apply();
        return Unit.INSTANCE;
    }
}
