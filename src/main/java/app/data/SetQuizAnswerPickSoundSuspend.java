/*
 * Stores the quiz answer-pick sound on/off flag as a coroutine body. The flag and repository are
 * held in final fields, and create copies both into a fresh instance for each run. invokeSuspend
 * then writes the boolean under a key resolved through the repository's Context.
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

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizAnswerPickSound$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizAnswerPickSoundSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // The value written; create passes it on so every fresh instance stores the same flag.
   public final boolean enabled;
   // Supplies the preferences file and the Context for the key lookup.
   public final PreferenceRepository repository;
   public SetQuizAnswerPickSoundSuspend(PreferenceRepository repository, boolean enabled, Continuation<? super SetQuizAnswerPickSoundSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // The scope argument is ignored, and only the continuation is carried into the copy made by
      // create.
      return ((SetQuizAnswerPickSoundSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      // Rebuilds the instance with both captured values, because a new instance starts with none
      // of the old fields' state.
      return new SetQuizAnswerPickSoundSuspend(this.repository, this.enabled, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_PLAY_ANSWER_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      edit.putBoolean(string, this.enabled);
      // apply updates memory at once and writes to disk asynchronously, so the body returns
      // without waiting for disk I/O, and write failures are not reported here.
      edit.apply();
      return Unit.INSTANCE;
   }
}
