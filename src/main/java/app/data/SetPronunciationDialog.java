/*
 * Coroutine body that stores a boolean under the key from PREF_SHOW_PRONUNCIATION_DIALOG in the
 * repository's SharedPreferences. The flag passed to the constructor is carried into each copy
 * that create makes. invoke runs the copy with Unit, and invokeSuspend edits, puts, applies and
 * returns Unit without suspending.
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

@DebugMetadata(c = "com.pellelio.xoftheday.data.PreferenceRepository$setPreferencePronunciationDialog$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetPronunciationDialog extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Written as given: true stores true and false stores false, so the same lambda class can turn
    // the setting on or off.
    public final boolean $showPronunciationDialog;
    public final PreferenceRepository repository;

    public SetPronunciationDialog(PreferenceRepository preferenceRepository, boolean z, Continuation<? super SetPronunciationDialog> continuation) {
        super(2, (Continuation) continuation);
        this.repository = preferenceRepository;
        this.$showPronunciationDialog = z;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SetPronunciationDialog(this.repository, this.$showPronunciationDialog, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetPronunciationDialog) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SharedPreferences preferences = this.repository.preferences;
        boolean z = this.$showPronunciationDialog;
        android.content.SharedPreferences.Editor edit = preferences.edit();
        // Throws straight away if edit() returns null, so nothing is written in that case.
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putBoolean(this.repository.context.getString(R.string.PREF_SHOW_PRONUNCIATION_DIALOG), z);
        // apply makes the new flag visible in memory at once and saves it to disk later without
        // blocking the coroutine.
        edit.apply();
        return Unit.INSTANCE;
    }
}
