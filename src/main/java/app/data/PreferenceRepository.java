/*
 * Wraps one SharedPreferences file for the app, keyed by string resources, and reads and writes
 * individual settings. The suspending methods each hand a small local coroutine body to
 * withContext on the IO dispatcher, so disk access leaves the caller's thread. Those bodies
 * capture the enclosing repository and method arguments. getListType reads synchronously instead.
 * The Companion backs getInstance, and standalone accessor classes in the package reach the same
 * context and preferences fields directly.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellelio.idiomsandphrases.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class PreferenceRepository {
    public static final Companion Companion = new Companion();
    /**
     * Used for every key lookup through getString, so it must stay valid as long as the repository
     * lives.
     */
    public final Context context;
    /**
     * Shared with the standalone accessor classes, which read and write through this same
     * instance.
     */
    public final SharedPreferences preferences;

    public PreferenceRepository(final Context context) {
        this.context = context;
        // The app's default shared preferences file
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    /**
     * Delegates to the resolve method the Companion inherits from LazyInitializer, which is built
     * with PreferenceRepositoryFactory.INSTANCE. Whether repeat calls share one repository is
     * decided there.
     */
    public static PreferenceRepository getInstance(final Context context) {
        return Companion.resolve(context);
    }

    /**
     * The stored entity list type, as PreferenceListTypeFlow maps it: 0 is ALPHABETICAL, any other
     * value DAILY_HISTORY. A blocking read, for callers already on the IO dispatcher.
     */
    public final SortOrder getListType() {
        final int listType = this.preferences.getInt(this.context.getString(R.string.PREF_DEFAULT_ENTITY_TAB_LIST_KEY), 0);
        // Only 0 selects ALPHABETICAL. A missing key also gives 0 through the default, so a fresh
        // install starts alphabetical.
        return listType == 0 ? SortOrder.ALPHABETICAL : SortOrder.DAILY_HISTORY;
    }

    public final Object getPreferenceTheme(final Continuation<? super Theme> continuation) {
        // The body reads PreferenceRepository.this, so it runs against the repository whose method
        // was called.
        @DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$getPreferenceTheme$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
        final class GetPreferenceThemeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
            public GetPreferenceThemeSuspend(final Continuation<? super GetPreferenceThemeSuspend> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(final Object p0, final Object p1) {
                return ((GetPreferenceThemeSuspend) this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(final Object p0, final Continuation<?> p1) {
                // withContext starts the body through create, so the instance built with a null
                // completion serves only as a template.
                return new GetPreferenceThemeSuspend((Continuation) p1);
            }

            @Override
            public final Object invokeSuspend(final Object result) {
                ResultKt.throwOnFailure(result);
                // A missing key returns the default "0", which compares equal and gives DARK. Any
                // other stored string, for example "1", gives LIGHT. areEqual also copes with a
                // null stored value, which yields LIGHT.
                return Intrinsics.areEqual(PreferenceRepository.this.preferences.getString(PreferenceRepository.this.context.getString(R.string.PREF_THEME_KEY), "0"), "0") ? Theme.DARK : Theme.LIGHT;
            }
        }
        // Suspends until the read on the IO dispatcher finishes, then resumes the caller with the
        // Theme.
        return BuildersKt.withContext(Dispatchers.getIO(), new GetPreferenceThemeSuspend(null), continuation);
    }

    public final Object setPreferenceListType(final SortOrder listType, final Continuation<? super Unit> continuation) {
        @DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceListType$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
        final class SetPreferenceListTypeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
            public SetPreferenceListTypeSuspend(final Continuation<? super SetPreferenceListTypeSuspend> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(final Object p0, final Object p1) {
                return ((SetPreferenceListTypeSuspend) this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(final Object p0, final Continuation<?> p1) {
                return new SetPreferenceListTypeSuspend((Continuation) p1);
            }

            @Override
            public final Object invokeSuspend(final Object result) {
                ResultKt.throwOnFailure(result);
                final SharedPreferences preferences = PreferenceRepository.this.preferences;
                final String string = PreferenceRepository.this.context.getString(R.string.PREF_DEFAULT_ENTITY_TAB_LIST_KEY);
                final SharedPreferences.Editor edit = preferences.edit();
                // Stores the enum ordinal. getListType maps 0 back to ALPHABETICAL, so the two
                // agree only while that constant keeps ordinal 0, and reordering SortOrder changes
                // what stored values mean.
                edit.putInt(string, listType.ordinal());
                // commit writes to disk synchronously before returning, which is acceptable here
                // because the body runs on the IO dispatcher. Its boolean result is discarded.
                edit.commit();
                return Unit.INSTANCE;
            }
        }
        // The caller resumes only after the commit above has finished.
        return BuildersKt.withContext(Dispatchers.getIO(), new SetPreferenceListTypeSuspend(null), continuation);
    }

    public final Object getWordOfTheDayID(final Continuation<? super Integer> continuation) {
        @DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$getWordOfTheDayID$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
        final class GetWordOfTheDayIdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
            public GetWordOfTheDayIdSuspend(final Continuation<? super GetWordOfTheDayIdSuspend> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(final Object p0, final Object p1) {
                return ((GetWordOfTheDayIdSuspend) this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(final Object p0, final Continuation<?> p1) {
                return new GetWordOfTheDayIdSuspend((Continuation) p1);
            }

            @Override
            public final Object invokeSuspend(final Object result) {
                ResultKt.throwOnFailure(result);
                final SharedPreferences preferences = PreferenceRepository.this.preferences;
                // Returns 0 when no id has been stored.
                return Integer.valueOf(preferences.getInt(PreferenceRepository.this.context.getString(R.string.PREF_WORD_OF_THE_DAY_ID), 0));
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new GetWordOfTheDayIdSuspend(null), continuation);
    }

    /**
     * The local class captures lastUpdatedTimeMillis from this method's parameter, so each call
     * writes its own value.
     */
    public final Object setWordOfTheDayIDLastUpdate(final long lastUpdatedTimeMillis, final Continuation<? super Unit> continuation) {
        @DebugMetadata(c = "com.sampledev.xoftheday.data.PreferenceRepository$setWordOfTheDayIDLastUpdate$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
        final class SetWordOfTheDayIdLastUpdateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
            public SetWordOfTheDayIdLastUpdateSuspend(final Continuation<? super SetWordOfTheDayIdLastUpdateSuspend> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(final Object p0, final Object p1) {
                return ((SetWordOfTheDayIdLastUpdateSuspend) this.create(p0, (Continuation<?>) p1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(final Object p0, final Continuation<?> p1) {
                return new SetWordOfTheDayIdLastUpdateSuspend((Continuation) p1);
            }

            @Override
            public final Object invokeSuspend(final Object result) {
                ResultKt.throwOnFailure(result);
                final SharedPreferences preferences = PreferenceRepository.this.preferences;
                final String string = PreferenceRepository.this.context.getString(R.string.PREF_WORD_OF_THE_DAY_ID_LAST_UPDATE);
                final SharedPreferences.Editor edit = preferences.edit();
                edit.putLong(string, lastUpdatedTimeMillis);
                // A synchronous commit, so the timestamp is on disk by the time the suspending
                // call returns.
                edit.commit();
                return Unit.INSTANCE;
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new SetWordOfTheDayIdLastUpdateSuspend(null), continuation);
    }

    /**
     * getInstance passes its Context straight through to the resolve logic of this holder.
     */
    public static final class Companion extends LazyInitializer<PreferenceRepository, Context> {
        public Companion() {
            super(PreferenceRepositoryFactory.INSTANCE);
        }

    }
}
