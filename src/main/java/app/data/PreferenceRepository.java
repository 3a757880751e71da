package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellelio.idiomsandphrases.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads and writes app settings in one SharedPreferences file. Each key is the text of a string
 * resource, so changing that text orphans any value already stored under the old key.
 */
public final class PreferenceRepository {
    public static final Companion Companion = new Companion();
    public final Context context;
    public final SharedPreferences preferences;

    /**
     * Mode 0 is MODE_PRIVATE. Renaming the file would make every getter return its default,
     * because stored values stay in the old file.
     */
    public PreferenceRepository(final Context context) {
        this.context = context;
        // The app's default shared preferences file
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public static PreferenceRepository getInstance(final Context context) {
        return Companion.resolve(context);
    }

    /**
     * The stored entity list type, as PreferenceListTypeFlow maps it: 0 is ALPHABETICAL, any other
     * value DAILY_HISTORY. A blocking read, for callers already on the IO dispatcher.
     */
    public final SortOrder getListType() {
        final int listType = this.preferences.getInt(this.context.getString(R.string.PREF_DEFAULT_ENTITY_TAB_LIST_KEY), 0);
        return listType == 0 ? SortOrder.ALPHABETICAL : SortOrder.DAILY_HISTORY;
    }

    public final Object getPreferenceTheme(final t9.d_2<? super Theme> continuation) {
        @v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$getPreferenceTheme$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
        final class GetPreferenceThemeSuspend extends v9.h_2 implements aa.p {
            public GetPreferenceThemeSuspend(final t9.d_2<? super GetPreferenceThemeSuspend> completion) {
                super(2, (t9.d_2) completion);
            }

            @Override
            public Object g(final Object p0, final Object p1) {
                return ((GetPreferenceThemeSuspend) this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
            }

            @Override
            public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
                return (t9.d_2<q9.m_2>) (t9.d_2) new GetPreferenceThemeSuspend((t9.d_2) p1);
            }

            @Override
            public final Object s(final Object result) {
                d0.b_2.h(result);
                // An absent key reads as "0", the same literal passed as the second argument, so
                // an unset theme takes the same branch as a stored "0" and gives DARK. Any other
                // stored string gives LIGHT.
                return Intrinsics.areEqual(PreferenceRepository.this.preferences.getString(PreferenceRepository.this.context.getString(R.string.PREF_THEME_KEY), "0"), "0") ? Theme.DARK : Theme.LIGHT;
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new GetPreferenceThemeSuspend(null), continuation);
    }

    public final Object setPreferenceListType(final SortOrder listType, final t9.d_2<? super q9.m_2> continuation) {
        @v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceListType$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
        final class SetPreferenceListTypeSuspend extends v9.h_2 implements aa.p {
            public SetPreferenceListTypeSuspend(final t9.d_2<? super SetPreferenceListTypeSuspend> completion) {
                super(2, (t9.d_2) completion);
            }

            @Override
            public Object g(final Object p0, final Object p1) {
                return ((SetPreferenceListTypeSuspend) this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
            }

            @Override
            public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
                return (t9.d_2<q9.m_2>) (t9.d_2) new SetPreferenceListTypeSuspend((t9.d_2) p1);
            }

            @Override
            public final Object s(final Object result) {
                d0.b_2.h(result);
                final SharedPreferences preferences = PreferenceRepository.this.preferences;
                final String string = PreferenceRepository.this.context.getString(R.string.PREF_DEFAULT_ENTITY_TAB_LIST_KEY);
                final SharedPreferences.Editor edit = preferences.edit();
                // The ordinal is stored, not the name, so reordering or inserting SortOrder
                // constants changes what values already saved mean.
                edit.putInt(string, listType.ordinal());
                // commit() writes to disk before it returns, unlike the apply() calls in the other
                // setters. Its boolean result is not used.
                edit.commit();
                return q9.m_2.a;
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new SetPreferenceListTypeSuspend(null), continuation);
    }

    public final Object getWordOfTheDayID(final t9.d_2<? super Integer> continuation) {
        @v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$getWordOfTheDayID$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
        final class GetWordOfTheDayIdSuspend extends v9.h_2 implements aa.p {
            public GetWordOfTheDayIdSuspend(final t9.d_2<? super GetWordOfTheDayIdSuspend> completion) {
                super(2, (t9.d_2) completion);
            }

            @Override
            public Object g(final Object p0, final Object p1) {
                return ((GetWordOfTheDayIdSuspend) this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
            }

            @Override
            public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
                return (t9.d_2<q9.m_2>) (t9.d_2) new GetWordOfTheDayIdSuspend((t9.d_2) p1);
            }

            @Override
            public final Object s(final Object result) {
                d0.b_2.h(result);
                final SharedPreferences preferences = PreferenceRepository.this.preferences;
                // An absent key yields 0.
                return Integer.valueOf(preferences.getInt(PreferenceRepository.this.context.getString(R.string.PREF_WORD_OF_THE_DAY_ID), 0));
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new GetWordOfTheDayIdSuspend(null), continuation);
    }

    public final Object setWordOfTheDayIDLastUpdate(final long lastUpdatedTimeMillis, final t9.d_2<? super q9.m_2> continuation) {
        @v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$setWordOfTheDayIDLastUpdate$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
        final class SetWordOfTheDayIdLastUpdateSuspend extends v9.h_2 implements aa.p {
            public SetWordOfTheDayIdLastUpdateSuspend(final t9.d_2<? super SetWordOfTheDayIdLastUpdateSuspend> completion) {
                super(2, (t9.d_2) completion);
            }

            @Override
            public Object g(final Object p0, final Object p1) {
                return ((SetWordOfTheDayIdLastUpdateSuspend) this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
            }

            @Override
            public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
                return (t9.d_2<q9.m_2>) (t9.d_2) new SetWordOfTheDayIdLastUpdateSuspend((t9.d_2) p1);
            }

            @Override
            public final Object s(final Object result) {
                d0.b_2.h(result);
                final SharedPreferences preferences = PreferenceRepository.this.preferences;
                final String string = PreferenceRepository.this.context.getString(R.string.PREF_WORD_OF_THE_DAY_ID_LAST_UPDATE);
                final SharedPreferences.Editor edit = preferences.edit();
                // The time goes under its own key as a long. It is separate from the id key read
                // by getWordOfTheDayID.
                edit.putLong(string, lastUpdatedTimeMillis);
                edit.commit();
                return q9.m_2.a;
            }
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new SetWordOfTheDayIdLastUpdateSuspend(null), continuation);
    }

    public static final class Companion extends LazyInitializer<PreferenceRepository, Context> {
        public Companion() {
            super(PreferenceRepositoryFactory.INSTANCE);
        }

    }
}
