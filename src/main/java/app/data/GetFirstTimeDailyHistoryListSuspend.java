package app.data;

import com.pellelio.idiomsandphrases.R;

@v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$getIfFirstTimeDailyHistoryList$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class GetFirstTimeDailyHistoryListSuspend extends v9.h_2 implements aa.p {
   public final PreferenceRepository repository;
   public GetFirstTimeDailyHistoryListSuspend(PreferenceRepository repository, t9.d_2<? super GetFirstTimeDailyHistoryListSuspend> completion) {
      super(2, (t9.d_2) completion);
      this.repository = repository;
   }

   @Override
   public final Object g(final Object p0, final Object p1) {
      return ((GetFirstTimeDailyHistoryListSuspend)this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
   }

   @Override
   public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
      // Repository must be passed on, or the fresh instance cannot reach the preferences.
      return (t9.d_2<q9.m_2>)(t9.d_2)(new GetFirstTimeDailyHistoryListSuspend(this.repository, (t9.d_2) p1));
   }

   @Override
   public final Object s(final Object p0) {
      d0.b_2.h(p0);
      // The default is true, so a fresh install reports first time until something stores false.
      // This class never writes the key.
      return Boolean.valueOf(this.repository.preferences.getBoolean(this.repository.context.getString(R.string.PREF_FIRST_TIME_DAILY_HISTORY_LIST_KEY), true));
   }
}
