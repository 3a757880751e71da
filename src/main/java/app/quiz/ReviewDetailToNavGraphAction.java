/*
 * Navigation directions from the quiz review detail fragment to the nav graph. They carry an int
 * quiz type under the same key that the post-quiz run-quiz directions use. Equals, hashCode and
 * toString depend only on that int.
 */
package app.quiz;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import com.pellelio.idiomsandphrases.R;

public final class ReviewDetailToNavGraphAction implements NavDirections {

    public final int quizType;

    public ReviewDetailToNavGraphAction(int quizType) {
        this.quizType = quizType;
    }

    @Override
    public int getActionId() {
        return R.id.action_quizReviewDetailFragment_to_nav_graph;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Any int, negative ones included, is written as it is.
        bundle.putInt("KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE", this.quizType);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ReviewDetailToNavGraphAction)) {
            return false;
        } else {
            return this.quizType == ((ReviewDetailToNavGraphAction) obj).quizType;
        }
    }

    @Override
    public int hashCode() {
        // The int is its own hash; for the -1 that ReviewDetailClickListener passes, the hash is
        // -1.
        return this.quizType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(
                "ActionQuizReviewDetailFragmentToNavGraph(KEYRUNQUIZFRAGMENTQUIZTYPE=");
        sb.append(this.quizType).append(')');

        return sb.toString();
    }
}
