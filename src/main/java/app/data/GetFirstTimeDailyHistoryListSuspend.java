/*
 * Reports whether the daily history list is being shown for the first time, as a coroutine body
 * over shared preferences. invoke creates a fresh instance bound to the given continuation and
 * runs invokeSuspend, which reads a boolean under a key resolved through the repository's Context.
 */
package app.data;

import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$getIfFirstTimeDailyHistoryList$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class GetFirstTimeDailyHistoryListSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // Gives access to both the preferences file and the resource lookup for the key.
   public final PreferenceRepository repository;
   public GetFirstTimeDailyHistoryListSuspend(PreferenceRepository repository, Continuation<? super GetFirstTimeDailyHistoryListSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // Each call runs on a new instance from create, so one instance is never resumed twice.
      return ((GetFirstTimeDailyHistoryListSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      return new GetFirstTimeDailyHistoryListSuspend(this.repository, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      // Defaults to true, so the flag reads as first time until false is stored under this key.
      return Boolean.valueOf(this.repository.preferences.getBoolean(this.repository.context.getString(R.string.PREF_FIRST_TIME_DAILY_HISTORY_LIST_KEY), true));
   }
}
