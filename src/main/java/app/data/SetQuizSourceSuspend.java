package app.data;

import android.content.SharedPreferences;

import com.pellelio.idiomsandphrases.R;

@v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizSource$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizSourceSuspend extends v9.h_2 implements aa.p {
   public final String source;
   public final PreferenceRepository repository;
   public SetQuizSourceSuspend(PreferenceRepository repository, String source, t9.d_2<? super SetQuizSourceSuspend> completion) {
      super(2, (t9.d_2) completion);
      this.repository = repository;
      this.source = source;
   }

   @Override
   public final Object g(final Object p0, final Object p1) {
      return ((SetQuizSourceSuspend)this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
   }

   @Override
   public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
      // Repository and source must be copied, or the fresh instance would lose them.
      return (t9.d_2<q9.m_2>)(t9.d_2)(new SetQuizSourceSuspend(this.repository, this.source, (t9.d_2) p1));
   }

   @Override
   public final Object s(final Object p0) {
      d0.b_2.h(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_SOURCE_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      // A null source makes this behave as a removal, so the next read falls back to whatever
      // default that getter uses.
      edit.putString(string, this.source);
      edit.apply();
      return q9.m_2.a;
   }
}
