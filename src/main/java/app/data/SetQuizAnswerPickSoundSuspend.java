package app.data;

import android.content.SharedPreferences;

import com.pellelio.idiomsandphrases.R;

@v9.e_2(c = "com.sampledev.xoftheday.data.PreferenceRepository$setPreferenceQuizAnswerPickSound$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SetQuizAnswerPickSoundSuspend extends v9.h_2 implements aa.p {
   public final boolean enabled;
   public final PreferenceRepository repository;
   public SetQuizAnswerPickSoundSuspend(PreferenceRepository repository, boolean enabled, t9.d_2<? super SetQuizAnswerPickSoundSuspend> completion) {
      super(2, (t9.d_2) completion);
      this.repository = repository;
      this.enabled = enabled;
   }

   @Override
   public final Object g(final Object p0, final Object p1) {
      return ((SetQuizAnswerPickSoundSuspend)this.q(p0, (t9.d_2<?>) p1)).s(q9.m_2.a);
   }

   @Override
   public final t9.d_2<q9.m_2> q(final Object p0, final t9.d_2<?> p1) {
      // The copy must pass repository and enabled forward, because those fields are the only place
      // the value lives.
      return (t9.d_2<q9.m_2>)(t9.d_2)(new SetQuizAnswerPickSoundSuspend(this.repository, this.enabled, (t9.d_2) p1));
   }

   @Override
   public final Object s(final Object p0) {
      d0.b_2.h(p0);
      final SharedPreferences preferences = this.repository.preferences;
      final String string = this.repository.context.getString(R.string.PREF_QUIZ_PLAY_ANSWER_KEY);
      final SharedPreferences.Editor edit = preferences.edit();
      edit.putBoolean(string, this.enabled);
      // apply() updates memory at once and writes to disk later. Reads see the new value
      // immediately, but a process kill before the write may lose it.
      edit.apply();
      return q9.m_2.a;
   }
}
