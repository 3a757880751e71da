/*
 * Suspend lambda that persists one int, the favEntityId passed in, to SharedPreferences under the
 * key from PREF_BOOKMARKED_FAV_ENTITY_ID. invoke clones the lambda with create and runs
 * invokeSuspend with Unit. The body opens an editor, puts the int, applies and returns Unit, and
 * never suspends.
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

@DebugMetadata(c = "com.pellelio.xoftheday.data.PreferenceRepository$setPreferenceBookmarkedFavEntityID$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetBookmarkedFavEntityId extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int $favEntityId;
    public final PreferenceRepository repository;

    public SetBookmarkedFavEntityId(PreferenceRepository preferenceRepository, int i, Continuation<? super SetBookmarkedFavEntityId> continuation) {
        super(2, (Continuation) continuation);
        this.repository = preferenceRepository;
        this.$favEntityId = i;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SetBookmarkedFavEntityId(this.repository, this.$favEntityId, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetBookmarkedFavEntityId) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the incoming result is a failure; the Unit passed by invoke
        // goes straight through.
        ResultKt.throwOnFailure(obj);
        SharedPreferences preferences = this.repository.preferences;
        int i = this.$favEntityId;
        android.content.SharedPreferences.Editor edit = preferences.edit();
        // Throws at once if edit() ever gives null, before any key is looked up.
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putInt(this.repository.context.getString(R.string.PREF_BOOKMARKED_FAV_ENTITY_ID), i);
        // apply returns without waiting for disk, so the coroutine finishes immediately while the
        // new value is already visible to readers of these preferences.
        edit.apply();
        return Unit.INSTANCE;
    }
}
