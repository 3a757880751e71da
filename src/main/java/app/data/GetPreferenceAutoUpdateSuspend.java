/*
 * Reads the auto-update on/off setting from shared preferences as a coroutine body. invoke creates
 * a fresh instance tied to the supplied continuation and runs invokeSuspend. That step resolves
 * the key through the repository's Context and boxes the stored boolean.
 */
package app.data;

import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$getPreferenceAutoUpdate$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class GetPreferenceAutoUpdateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   // Holds the preferences file and Context shared with every other accessor in this package.
   public final PreferenceRepository repository;

   public GetPreferenceAutoUpdateSuspend(PreferenceRepository repository, Continuation<? super GetPreferenceAutoUpdateSuspend> completion) {
      super(2, (Continuation) completion);
      this.repository = repository;
   }

   @Override
   public final Object invoke(final Object p0, final Object p1) {
      // Ignores the scope argument and starts the body with Unit, since it needs no input.
      return ((GetPreferenceAutoUpdateSuspend)this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(final Object p0, final Continuation<?> p1) {
      return new GetPreferenceAutoUpdateSuspend(this.repository, (Continuation) p1);
   }

   @Override
   public final Object invokeSuspend(final Object p0) {
      ResultKt.throwOnFailure(p0);
      // Auto update counts as enabled when the key is absent, because the default passed is true.
      return Boolean.valueOf(this.repository.preferences.getBoolean(this.repository.context.getString(R.string.PREF_AUTO_UPDATE_KEY), true));
   }
}
