/*
 * Stores the quiz tick sound on/off flag as a coroutine body. The flag and repository sit in final
 * fields that create carries into a fresh instance for each run. invokeSuspend writes the boolean
 * under a key resolved through the repository's Context.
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

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizTickSound$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizTickSoundSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // The flag to store; it travels through create unchanged.
   public final boolean enabled;
   // Shared holder of the SharedPreferences and the Context used for the key.
   public final PreferenceRepository repository;
   public SetQuizTickSoundSuspend(PreferenceRepository repository, boolean enabled, Continuation<? super SetQuizTickSoundSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // Builds a fresh instance for the given continuation and starts it with Unit; the scope
      // argument is unused.
      return ((SetQuizTickSoundSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      // Both captured values are forwarded, since the new instance starts empty.
      return new SetQuizTickSoundSuspend(this.repository, this.enabled, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_PLAY_TICK_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      edit.putBoolean(string, this.enabled);
      // apply schedules the disk write in the background, so the call returns before the value is
      // persisted.
      edit.apply();
      return Unit.INSTANCE;
   }
}
