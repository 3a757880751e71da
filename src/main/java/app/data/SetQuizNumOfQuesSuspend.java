package app.data;

import android.content.SharedPreferences;

import com.pellelio.idiomsandphrases.R;

@v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizNumberOfQues$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizNumOfQuesSuspend extends v9.h_2 implements aa.p {
   public final int numberOfQuestions;
   public final PreferenceRepository repository;
   // Any int is stored as given. Zero and negative counts are not rejected here.
   public SetQuizNumOfQuesSuspend(PreferenceRepository repository, int numberOfQuestions, t9.d_2<? super SetQuizNumOfQuesSuspend> completion) {
      super(2, (t9.d_2) completion);
      this.repository = repository;
      this.numberOfQuestions = numberOfQuestions;
   }

   @Override
   public final Object g(final Object p0, final Object p1) {
      return ((SetQuizNumOfQuesSuspend)this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
   }

   @Override
   public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
      // Repository and numberOfQuestions must be copied, or the fresh instance would lose them.
      return (t9.d_2<q9.m_2>)(t9.d_2)(new SetQuizNumOfQuesSuspend(this.repository, this.numberOfQuestions, (t9.d_2) p1));
   }

   @Override
   public final Object s(final Object p0) {
      d0.b_2.h(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_NUM_OF_QUES_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      edit.putInt(string, this.numberOfQuestions);
      // apply() returns before the disk write finishes. Memory holds the new value at once.
      edit.apply();
      return q9.m_2.a;
   }
}
