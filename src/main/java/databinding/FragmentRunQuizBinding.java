/*
 * Binds the screen of a running quiz from six variables. Each setter calls changed(), and bind
 * then rewrites every view from the full state: two visibility flags, three strings wrapped in
 * their string resources, and a question that supplies its text and up to four option labels.
 * Nothing is cached between binds, so any one setter refreshes all ten views.
 */
package databinding;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.pellelio.idiomsandphrases.R;

import java.util.List;
import model.QuizQuestion;

/**
 * Binding of layout/fragment_run_quiz: the question, its four options, the question number,
 * the score and the counter.
 */
public class FragmentRunQuizBinding extends BaseBinding {
    public final ProgressBar progress;
    public final View content;
    public final TextView questionNumberText;
    public final TextView scoreText;
    public final TextView counterText;
    public final TextView questionText;
    public final MaterialButton option0;
    public final MaterialButton option1;
    public final MaterialButton option2;
    public final MaterialButton option3;

    /**
     * Starts false, so the content is GONE until set to true.
     */
    private boolean loading;
    /**
     * Starts true, so the progress indicator shows on the first bind. It is independent of
     * loading, so the two views can be visible at the same time, or both hidden, depending on what
     * callers set.
     */
    private boolean showProgress = true;
    private String counter;
    private String questionNumber;
    private String score;
    private QuizQuestion question;

    public FragmentRunQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        progress = root.findViewById(R.id.progress);
        content = root.findViewById(R.id.content);
        questionNumberText = root.findViewById(R.id.question_number_text);
        scoreText = root.findViewById(R.id.score_text);
        counterText = root.findViewById(R.id.counter_text);
        questionText = root.findViewById(R.id.question_text);
        option0 = root.findViewById(R.id.option0);
        option1 = root.findViewById(R.id.option1);
        option2 = root.findViewById(R.id.option2);
        option3 = root.findViewById(R.id.option3);
    }

    /**
     * The quiz shows while true (RunQuizFragment sets it once the quiz is set up).
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        changed();
    }

    public boolean getLoading() {
        return loading;
    }

    /**
     * The progress indicator shows while true.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        changed();
    }

    public boolean getShowProgress() {
        return showProgress;
    }

    /**
     * Shown as "<counter> s".
     */
    public void setCounter(String counter) {
        this.counter = counter;
        changed();
    }

    public String getCounter() {
        return counter;
    }

    /**
     * Shown as "Question <questionNumber>".
     */
    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
        changed();
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    /**
     * Shown as "Score: <score>".
     */
    public void setScore(String score) {
        this.score = score;
        changed();
    }

    public String getScore() {
        return score;
    }

    /**
     * Its text and its first four options are shown.
     */
    public void setQuestion(QuizQuestion question) {
        this.question = question;
        changed();
    }

    public QuizQuestion getQuestion() {
        return question;
    }

    @Override
    protected void bind() {
        // Takes the context from the root view to resolve the format strings.
        Context context = getRoot().getContext();
        // Progress and content each follow their own flag; neither is derived from the other.
        progress.setVisibility(visibleIf(showProgress));
        content.setVisibility(visibleIf(loading));
        // A null string clears its text rather than being formatted into the resource. For
        // example, a counter of "15" is passed as the argument of quiz_counter.
        counterText.setText(counter == null ? null : context.getString(R.string.quiz_counter, counter));
        questionNumberText.setText(questionNumber == null ? null : context.getString(R.string.quiz_question_number, questionNumber));
        scoreText.setText(score == null ? null : context.getString(R.string.quiz_score, score));
        questionText.setText(question == null ? null : question.getText());
        // A null question, or a question whose options list is null, leaves options null, and the
        // loop then clears all four buttons.
        List<String> options = question == null ? null : question.getOptions();
        MaterialButton[] buttons = {option0, option1, option2, option3};
        // Option i goes on button i. With three options, option3 is cleared; options beyond the
        // fourth are never shown.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(options != null && i < options.size() ? options.get(i) : null);
        }
    }
}
