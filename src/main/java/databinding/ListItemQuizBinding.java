/*
 * Holds the views of one row in the past-quiz list and fills them from an Entry. The constructor
 * looks up the card and the two text views once by id. setEntry stores the entry and then calls
 * changed(), and bind() turns the stored entry into the quiz-type and score texts through string
 * resources.
 */
package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pellelio.idiomsandphrases.R;

import app.model.Entry;

/**
 * Binding of layout/list_item_quiz: one past quiz, its type and its score.
 */
public class ListItemQuizBinding extends BaseBinding {
    public final MaterialCardView card;
    public final TextView quizTypeText;
    public final TextView scoreText;

    /**
     * Null until setEntry is called; bind() treats null as an empty row.
     */
    private Entry entry;

    public ListItemQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        card = root.findViewById(R.id.card);
        quizTypeText = root.findViewById(R.id.quiz_type_text);
        scoreText = root.findViewById(R.id.score_text);
    }

    public static ListItemQuizBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching; use the three-argument form when a parent
        // is available.
        return inflate(inflater, null, false);
    }

    public static ListItemQuizBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_quiz, parent, attachToParent, null);
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
        changed();
    }

    public Entry getEntry() {
        return entry;
    }

    @Override
    protected void bind() {
        Context context = getRoot().getContext();
        // A null entry sets both texts to null, which leaves them empty; otherwise quizType is the
        // single argument of the quiz_type format string.
        quizTypeText.setText(entry == null ? null : context.getString(R.string.quiz_type, entry.quizType));
        // An entry with correct 7 and total 10 passes 7 and 10, in that order, as the two
        // arguments of quiz_score_of.
        scoreText.setText(entry == null ? null : context.getString(R.string.quiz_score_of, entry.correct, entry.total));
    }
}
