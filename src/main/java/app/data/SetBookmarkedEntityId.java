/*
 * Suspend lambda that saves an entity id into the PreferenceRepository's SharedPreferences, under
 * the key named by the PREF_BOOKMARKED_ENTITY_ID string resource. create copies the repository and
 * id into a new instance bound to the given continuation. invoke starts that copy with Unit, and
 * invokeSuspend does the write and returns Unit without suspending.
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

@DebugMetadata(c = "com.pellelio.xoftheday.data.PreferenceRepository$setPreferenceBookmarkedEntityID$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetBookmarkedEntityId extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The id to store, fixed at construction and passed unchanged into every copy that create
    // makes.
    public final int $entityId;
    public final PreferenceRepository repository;

    public SetBookmarkedEntityId(PreferenceRepository preferenceRepository, int i, Continuation<? super SetBookmarkedEntityId> continuation) {
        super(2, (Continuation) continuation);
        this.repository = preferenceRepository;
        this.$entityId = i;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SetBookmarkedEntityId(this.repository, this.$entityId, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetBookmarkedEntityId) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SharedPreferences preferences = this.repository.preferences;
        int i = this.$entityId;
        android.content.SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putInt(this.repository.context.getString(R.string.PREF_BOOKMARKED_ENTITY_ID), i);
        // apply changes the in-memory preferences at once and persists them in the background, so
        // a later read sees the new id even before it reaches disk.
        edit.apply();
        return Unit.INSTANCE;
    }
}
