/*
 * Suspend lambda that records a tab index in the repository's SharedPreferences under the key from
 * PREF_LAST_USED_TAB_KEY. create makes a copy holding the same repository and tab for each
 * continuation, and invoke runs that copy with Unit. The body writes and returns Unit in one pass.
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

@DebugMetadata(c = "com.pellelio.xoftheday.data.PreferenceRepository$setPreferenceLastUsedTab$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetLastUsedTab extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Tab index captured at construction. Any int is stored as given, with no range check, so a 3
    // is written as 3.
    public final int $tab;
    public final PreferenceRepository repository;

    public SetLastUsedTab(PreferenceRepository preferenceRepository, int i, Continuation<? super SetLastUsedTab> continuation) {
        super(2, (Continuation) continuation);
        this.repository = preferenceRepository;
        this.$tab = i;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SetLastUsedTab(this.repository, this.$tab, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetLastUsedTab) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SharedPreferences preferences = this.repository.preferences;
        int i = this.$tab;
        android.content.SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // Looked up on every run through the repository's context, so the key string comes from
        // the app's resources, not from a constant in this class.
        String LAST_USED_TAB_PREF_KEY = this.repository.context.getString(R.string.PREF_LAST_USED_TAB_KEY);
        edit.putInt(LAST_USED_TAB_PREF_KEY, i);
        edit.apply();
        return Unit.INSTANCE;
    }
}
