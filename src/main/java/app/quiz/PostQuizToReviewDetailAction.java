/*
 * Navigation directions from the post-quiz fragment to the quiz review detail fragment, carrying
 * one boolean under the ALLOW_RETAKE key. Equals, hashCode and toString depend only on that flag,
 * so two instances with the same flag are interchangeable.
 */
package app.quiz;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import com.pellelio.idiomsandphrases.R;

public final class PostQuizToReviewDetailAction implements NavDirections {

    public final boolean allowRetake;

    public PostQuizToReviewDetailAction(boolean allowRetake) {
        this.allowRetake = allowRetake;
    }

    @Override
    public int getActionId() {
        return R.id.action_fragmentPostQuiz_to_quizReviewDetailFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // This key must match the one that QuizReviewDetailFragmentArgs.fromBundle requires;
        // without it, fromBundle throws IllegalArgumentException.
        bundle.putBoolean("ALLOW_RETAKE", this.allowRetake);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PostQuizToReviewDetailAction)) {
            return false;
        } else {
            return this.allowRetake == ((PostQuizToReviewDetailAction) obj).allowRetake;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false.
        int hash = this.allowRetake ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(
                "ActionFragmentPostQuizToQuizReviewDetailFragment(ALLOWRETAKE=");
        sb.append(this.allowRetake).append(')');

        return sb.toString();
    }
}
