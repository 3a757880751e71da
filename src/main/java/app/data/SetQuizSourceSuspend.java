/*
 * Stores the quiz source string as a coroutine body. The string and repository are captured in
 * final fields, and create copies them into a new instance on each invoke. invokeSuspend writes
 * the string under a key resolved through the repository's Context.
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

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizSource$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizSourceSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // Stored exactly as passed; putString with null removes the key rather than storing an empty
   // value.
   public final String source;
   // Provides the preferences file and the Context for the resource key.
   public final PreferenceRepository repository;
   public SetQuizSourceSuspend(PreferenceRepository repository, String source, Continuation<? super SetQuizSourceSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
      this.source = source;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // The first argument is not used; only the continuation in the second reaches the new
      // instance.
      return ((SetQuizSourceSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      // Copies repository and source forward, since each run uses its own instance.
      return new SetQuizSourceSuspend(this.repository, this.source, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_SOURCE_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      edit.putString(string, this.source);
      // apply rather than commit, so the disk write is asynchronous and its outcome is not
      // returned.
      edit.apply();
      return Unit.INSTANCE;
   }
}
