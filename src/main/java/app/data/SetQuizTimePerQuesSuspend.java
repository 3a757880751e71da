package app.data;

import android.content.SharedPreferences;

import com.pellelio.idiomsandphrases.R;

@v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizTimePerQues$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizTimePerQuesSuspend extends v9.h_2 implements aa.p {
   public final int timePerQuestion;
   public final PreferenceRepository repository;
   // The value is stored as given. Zero, negative and very large values are not checked here.
   public SetQuizTimePerQuesSuspend(PreferenceRepository repository, int timePerQuestion, t9.d_2<? super SetQuizTimePerQuesSuspend> completion) {
      super(2, (t9.d_2) completion);
      this.repository = repository;
      this.timePerQuestion = timePerQuestion;
   }

   @Override
   public final Object g(final Object p0, final Object p1) {
      return ((SetQuizTimePerQuesSuspend)this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
   }

   @Override
   public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
      // Repository and timePerQuestion must be copied, or the fresh instance would lose them.
      return (t9.d_2<q9.m_2>)(t9.d_2)(new SetQuizTimePerQuesSuspend(this.repository, this.timePerQuestion, (t9.d_2) p1));
   }

   @Override
   public final Object s(final Object p0) {
      d0.b_2.h(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_TIME_PER_QUES_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      edit.putInt(string, this.timePerQuestion);
      // apply() returns before the disk write completes, though the new value is readable at once.
      edit.apply();
      return q9.m_2.a;
   }
}
