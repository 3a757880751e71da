/*
 * Stores the number of quiz questions as a coroutine body. The count and repository live in final
 * fields that create copies into a fresh instance for each run. invokeSuspend writes the int under
 * a key resolved through the repository's Context.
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

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizNumberOfQues$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizNumOfQuesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // Written as given. No range check happens here, so zero or negative counts are stored
   // unchanged.
   public final int numberOfQuestions;
   // Source of the SharedPreferences and of the Context used to resolve the key.
   public final PreferenceRepository repository;
   public SetQuizNumOfQuesSuspend(PreferenceRepository repository, int numberOfQuestions, Continuation<? super SetQuizNumOfQuesSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.numberOfQuestions = numberOfQuestions;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // Creates a fresh instance bound to the second argument and starts it with Unit, ignoring
      // the scope.
      return ((SetQuizNumOfQuesSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      // Both captured values must be passed on, or the new instance would write nothing useful.
      return new SetQuizNumOfQuesSuspend(this.repository, this.numberOfQuestions, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_NUM_OF_QUES_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      edit.putInt(string, this.numberOfQuestions);
      // apply makes the value visible to readers of this preferences file at once and schedules
      // the disk write without blocking.
      edit.apply();
      return Unit.INSTANCE;
   }
}
