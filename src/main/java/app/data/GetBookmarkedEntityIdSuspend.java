/*
 * Reads the bookmarked-entity id from shared preferences as a coroutine body. invoke makes a fresh
 * copy through create and runs invokeSuspend, which resolves the key string through the
 * repository's Context and returns the stored int boxed as an Integer.
 */
package app.data;

import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$getPreferenceBookmarkedEntityID$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class GetBookmarkedEntityIdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // Supplies the preferences file and the Context used for the key lookup.
   public final PreferenceRepository repository;

   public GetBookmarkedEntityIdSuspend(PreferenceRepository repository, Continuation<? super GetBookmarkedEntityIdSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // The scope argument is dropped, and the copy is bound to the continuation passed second.
      return ((GetBookmarkedEntityIdSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      return new GetBookmarkedEntityIdSuspend(this.repository, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      // An absent key yields 2, while the daily-history getter beside this one falls back to 1.
      return Integer.valueOf(this.repository.preferences.getInt(this.repository.context.getString(R.string.PREF_BOOKMARKED_ENTITY_ID), 2));
   }
}
