/*
 * Stores the time allowed per quiz question as a coroutine body. The value and repository are kept
 * in final fields that create passes to a new instance on each invoke. invokeSuspend writes the
 * int under a key resolved through the repository's Context.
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

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizTimePerQues$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizTimePerQuesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // Written without any range check, so any int, including zero or a negative one, is stored
   // unchanged.
   public final int timePerQuestion;
   // Gives access to the preferences file and the Context for the resource key lookup.
   public final PreferenceRepository repository;
   public SetQuizTimePerQuesSuspend(PreferenceRepository repository, int timePerQuestion, Continuation<? super SetQuizTimePerQuesSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.timePerQuestion = timePerQuestion;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // The scope argument is discarded, and the copy from create is bound to the second argument.
      return ((SetQuizTimePerQuesSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      // Passes both captured fields on, because the copy would otherwise lack the value to write.
      return new SetQuizTimePerQuesSuspend(this.repository, this.timePerQuestion, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_TIME_PER_QUES_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      edit.putInt(string, this.timePerQuestion);
      // apply updates the in-memory map immediately and writes to disk asynchronously without
      // reporting failure.
      edit.apply();
      return Unit.INSTANCE;
   }
}
