/*
 * Navigation directions from the quiz review fragment to the quiz review detail fragment, carrying
 * the ALLOW_RETAKE boolean. Equals, hashCode and toString depend only on that flag.
 */
package app.quiz;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import com.pellelio.idiomsandphrases.R;

public final class QuizReviewToReviewDetailAction implements NavDirections {
    public final boolean allowRetake;

    public QuizReviewToReviewDetailAction(boolean allowRetake) {
        this.allowRetake = allowRetake;
    }

    @Override
    public int getActionId() {
        return R.id.action_fragmentQuizReview_to_quizReviewDetailFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // QuizReviewDetailFragmentArgs.fromBundle requires this key, and
        // PostQuizToReviewDetailAction writes the same key, so the detail fragment gets the flag
        // by either route.
        bundle.putBoolean("ALLOW_RETAKE", this.allowRetake);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuizReviewToReviewDetailAction)) {
            return false;
        } else {
            return this.allowRetake == ((QuizReviewToReviewDetailAction) obj).allowRetake;
        }
    }

    @Override
    public int hashCode() {
        // True hashes to 1 and false to 0.
        int hash = this.allowRetake ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(
                "ActionFragmentQuizReviewToQuizReviewDetailFragment(ALLOWRETAKE=");
        sb.append(this.allowRetake).append(')');

        return sb.toString();
    }
}
