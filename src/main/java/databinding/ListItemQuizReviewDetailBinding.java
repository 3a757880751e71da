/*
 * Holds the question and answer views of one reviewed quiz question and fills them from three
 * stored values. Each setter stores its value and then calls changed(). bind() copies the question
 * and answer into the text views and picks the answer's colour from the correct flag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/list_item_quiz_review_detail: one question of a past quiz and its
 * answer, green when answered right and red otherwise.
 */
public class ListItemQuizReviewDetailBinding extends BaseBinding {
    public final TextView questionText;
    public final TextView answerText;

    private String question;
    private String answer;
    /**
     * Starts false, so until setCorrect(true) is called the answer shows in the answer_wrong
     * colour.
     */
    private boolean correct;

    public ListItemQuizReviewDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        questionText = root.findViewById(R.id.question_text);
        answerText = root.findViewById(R.id.answer_text);
    }

    public static ListItemQuizReviewDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemQuizReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes null for the DataBindingComponent, so the inflated binding gets none.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_quiz_review_detail, parent, attachToParent, null);
    }

    public void setQuestion(String question) {
        this.question = question;
        changed();
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        changed();
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * The answer is green while true, red while false.
     */
    public void setCorrect(boolean correct) {
        this.correct = correct;
        changed();
    }

    public boolean getCorrect() {
        return correct;
    }

    @Override
    protected void bind() {
        // A null question or answer leaves the matching text view empty.
        questionText.setText(question);
        answerText.setText(answer);
        // The colour resource is resolved against the root view's context on every bind, so the
        // colour follows the flag each time it changes: true gives answer_right and false gives
        // answer_wrong.
        answerText.setTextColor(ContextCompat.getColor(getRoot().getContext(), correct ? R.color.answer_right : R.color.answer_wrong));
    }
}
