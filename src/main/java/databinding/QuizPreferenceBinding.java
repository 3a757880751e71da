/*
 * Keeps references to the three spinners and two check boxes of the quiz settings layout, looked
 * up once by id in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;

import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/quiz_preference: the quiz settings dialog.
 */
public class QuizPreferenceBinding extends BaseBinding {
    /**
     * There are no variables and no bind() override here, so the caller sets and reads these
     * widgets directly.
     */
    public final Spinner spinnerQuestionCount;
    public final Spinner spinnerQuestionTime;
    public final Spinner spinnerQuestionSource;
    public final CheckBox checkboxTickSound;
    public final CheckBox checkboxAnswerPickSound;

    public QuizPreferenceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        spinnerQuestionCount = root.findViewById(R.id.spinner_question_count);
        spinnerQuestionTime = root.findViewById(R.id.spinner_question_time);
        spinnerQuestionSource = root.findViewById(R.id.spinner_question_source);
        checkboxTickSound = root.findViewById(R.id.checkbox_tick_sound);
        checkboxAnswerPickSound = root.findViewById(R.id.checkbox_answer_pick_sound);
    }
}
