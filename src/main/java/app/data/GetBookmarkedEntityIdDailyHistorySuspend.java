/*
 * Reads the bookmarked-entity daily-history integer from shared preferences as a coroutine body.
 * invoke builds a fresh copy through create and then runs invokeSuspend, which looks up the key
 * through the repository's Context and boxes the stored int.
 */
package app.data;

import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$getPreferenceBookmarkedEntityIDDailyHistory$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class GetBookmarkedEntityIdDailyHistorySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // The one source of both the SharedPreferences file and the Context that turns the resource id
   // into the key string.
   public final PreferenceRepository repository;

   public GetBookmarkedEntityIdDailyHistorySuspend(PreferenceRepository repository, Continuation<? super GetBookmarkedEntityIdDailyHistorySuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // The first argument, the coroutine scope, is ignored, and only the continuation carries
      // over into the copy.
      return ((GetBookmarkedEntityIdDailyHistorySuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      return new GetBookmarkedEntityIdDailyHistorySuspend(this.repository, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      // Returns 1 when nothing is stored under the key. The key text comes from string resources,
      // so editing that resource silently points the read at a different entry.
      return Integer.valueOf(this.repository.preferences.getInt(this.repository.context.getString(R.string.PREF_BOOKMARKED_ENTITY_ID_DAILY_HISTORY), 1));
   }
}
