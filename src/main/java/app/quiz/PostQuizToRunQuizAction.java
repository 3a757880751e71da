/*
 * Navigation directions from the post-quiz fragment to the run-quiz fragment, carrying the quiz
 * type as an int. Equals, hashCode and toString depend only on that value.
 */
package app.quiz;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import com.pellelio.idiomsandphrases.R;

public final class PostQuizToRunQuizAction implements NavDirections {

    public final int quizType;

    public PostQuizToRunQuizAction(int quizType) {
        this.quizType = quizType;
    }

    @Override
    public int getActionId() {
        return R.id.action_fragmentPostQuiz_to_fragmentRunQuiz;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // ReviewDetailToNavGraphAction writes its int under this same key.
        bundle.putInt("KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE", this.quizType);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PostQuizToRunQuizAction)) {
            return false;
        } else {
            return this.quizType == ((PostQuizToRunQuizAction) obj).quizType;
        }
    }

    @Override
    public int hashCode() {
        // The int is its own hash, so equal quiz types give equal hashes; for example, quiz type 3
        // hashes to 3.
        return this.quizType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(
                "ActionFragmentPostQuizToFragmentRunQuiz(KEYRUNQUIZFRAGMENTQUIZTYPE=");
        sb.append(this.quizType).append(')');

        return sb.toString();
    }
}
