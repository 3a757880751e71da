package app.data;

import com.pellelio.idiomsandphrases.R;

@v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$getPreferenceBookmarkedEntityID$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class GetBookmarkedEntityIdSuspend extends v9.h_2 implements aa.p {
   public final PreferenceRepository repository;

   public GetBookmarkedEntityIdSuspend(PreferenceRepository repository, t9.d_2<? super GetBookmarkedEntityIdSuspend> completion) {
      super(2, (t9.d_2) completion);
      this.repository = repository;
   }

   @Override
   public final Object g(final Object p0, final Object p1) {
      return ((GetBookmarkedEntityIdSuspend)this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
   }

   @Override
   public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
      // Repository must be passed on, or the fresh instance cannot reach the preferences.
      return (t9.d_2<q9.m_2>)(t9.d_2)(new GetBookmarkedEntityIdSuspend(this.repository, (t9.d_2) p1));
   }

   @Override
   public final Object s(final Object p0) {
      d0.b_2.h(p0);
      // An absent key yields 2, which is not the default used by the daily history variant.
      return Integer.valueOf(this.repository.preferences.getInt(this.repository.context.getString(R.string.PREF_BOOKMARKED_ENTITY_ID), 2));
   }
}
