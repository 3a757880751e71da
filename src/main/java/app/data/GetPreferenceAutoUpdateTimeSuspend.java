/*
 * Reads the auto-update time from shared preferences as a coroutine body and wraps it in a
 * TimeOfDay. invoke builds a fresh instance through create and runs invokeSuspend. That step
 * fetches a minute count under a key resolved through the repository's Context and splits it into
 * hour and minute.
 */
package app.data;

import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$getPreferenceAutoUpdateTime$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class GetPreferenceAutoUpdateTimeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // Supplies both the preferences file and the resource lookup for the key.
   public final PreferenceRepository repository;

   public GetPreferenceAutoUpdateTimeSuspend(PreferenceRepository repository, Continuation<? super GetPreferenceAutoUpdateTimeSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // The scope argument is unused, and the copy from create carries only the continuation.
      return ((GetPreferenceAutoUpdateTimeSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      return new GetPreferenceAutoUpdateTimeSuspend(this.repository, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      // The stored int is minutes since midnight. With no value stored the default is 11 * 60 =
      // 660, which TimeOfDay turns into hour 11, minute 0, printed as "11:00".
      return new TimeOfDay(this.repository.preferences.getInt(this.repository.context.getString(R.string.PREF_AUTO_UPDATE_TIME_KEY), 11 * 60));
   }
}
