/*
 * Finds the detail screen's title, question list and retake button once. Two variables, an Entry
 * and allowRetake, are stored by their setters; each rebind formats the title from the entry and
 * sets the retake button's visibility.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pellelio.idiomsandphrases.R;

import app.model.Entry;

/**
 * Binding of layout/fragment_quiz_review_detail: one past quiz (its type and score),
 * the list of its questions and the retake button.
 */
public class FragmentQuizReviewDetailBinding extends BaseBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final MaterialButton retakeButton;

    private Entry entry;
    /**
     * False by default, so the retake button stays GONE until a caller allows it.
     */
    private boolean allowRetake;

    public FragmentQuizReviewDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleText = root.findViewById(R.id.title_text);
        recyclerView = root.findViewById(R.id.recycler_view);
        retakeButton = root.findViewById(R.id.retake_button);
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
        changed();
    }

    public Entry getEntry() {
        return entry;
    }

    /**
     * The retake button shows while true.
     */
    public void setAllowRetake(boolean allowRetake) {
        this.allowRetake = allowRetake;
        changed();
    }

    public boolean getAllowRetake() {
        return allowRetake;
    }

    @Override
    protected void bind() {
        // With no entry the title is cleared. Otherwise quiz_entry is formatted with quizType,
        // correct and total in that order; for example, type 2 with 7 of 10 correct passes the
        // arguments 2, 7 and 10.
        titleText.setText(entry == null ? null : getRoot().getContext().getString(R.string.quiz_entry,
                entry.quizType, entry.correct, entry.total));
        retakeButton.setVisibility(visibleIf(allowRetake));
    }
}
