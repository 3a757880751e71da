/*
 * Finds the post-quiz result screen's two texts and five buttons once, and exposes the buttons for
 * callers to attach listeners. Two string variables, the score text and the message, are stored by
 * their setters and written into their TextViews on each rebind that changed() triggers.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.pellelio.idiomsandphrases.R;

/**
 * Binding of layout/fragment_post_quiz: the score, its message and the buttons.
 * The code names the review button also cancelButton and the retry button also dismissButton: each
 * pair is one view.
 */
public class FragmentPostQuizBinding extends BaseBinding {
    public final TextView scoreView;
    public final TextView messageView;
    public final MaterialButton reviewButton;
    public final MaterialButton retryButton;
    public final MaterialButton nextButton;
    public final MaterialButton rateButton;
    public final MaterialButton startButton;
    /** The review button. */
    public final MaterialButton cancelButton;
    /** The retry button. */
    public final MaterialButton dismissButton;

    /**
     * Both start as null; binding null gives the TextView empty text, not the word null.
     */
    private String scoreText;
    private String message;

    public FragmentPostQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        scoreView = root.findViewById(R.id.score_view);
        messageView = root.findViewById(R.id.message_view);
        reviewButton = root.findViewById(R.id.review_button);
        retryButton = root.findViewById(R.id.retry_button);
        nextButton = root.findViewById(R.id.next_button);
        rateButton = root.findViewById(R.id.rate_button);
        startButton = root.findViewById(R.id.start_button);
        // The aliases are assigned after the lookups and point at the same view objects, so a
        // click listener set through one name replaces one set through the other.
        cancelButton = reviewButton;
        dismissButton = retryButton;
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
        changed();
    }

    public String getScoreText() {
        return scoreText;
    }

    public void setMessage(String message) {
        this.message = message;
        changed();
    }

    public String getMessage() {
        return message;
    }

    @Override
    protected void bind() {
        // Both strings are written on every rebind, even when only one of them changed.
        scoreView.setText(scoreText);
        messageView.setText(message);
    }
}
