/*
 * Navigation arguments for the quiz review detail fragment, holding one required boolean.
 * fromBundle rebuilds them from a Bundle under the ALLOW_RETAKE key, which is the key both
 * directions classes aimed at this fragment write. Equals, hashCode and toString depend only on
 * that flag.
 */
package app.quiz;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class QuizReviewDetailFragmentArgs implements NavArgs {
    public final boolean allowRetake;

    public QuizReviewDetailFragmentArgs(boolean allowRetake) {
        this.allowRetake = allowRetake;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuizReviewDetailFragmentArgs)) {
            return false;
        } else {
            return this.allowRetake == ((QuizReviewDetailFragmentArgs) obj).allowRetake;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.allowRetake ? 1 : 0;
        // True hashes to 1 and false to 0.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(
                "QuizReviewDetailFragmentArgs(ALLOWRETAKE=");
        sb.append(this.allowRetake).append(')');

        return sb.toString();
    }

    public static final QuizReviewDetailFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set so the bundle can unparcel with this app's classes before any
        // value is read.
        bundle.setClassLoader(QuizReviewDetailFragmentArgs.class.getClassLoader());
        // The key is checked first because getBoolean would quietly return false for a missing
        // key; there is no default, so a missing key throws.
        if (bundle.containsKey("ALLOW_RETAKE")) {
            boolean allowRetake = bundle.getBoolean("ALLOW_RETAKE");
            return new QuizReviewDetailFragmentArgs(allowRetake);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"ALLOW_RETAKE\" is missing and does not have an android:defaultValue");
        }
    }
}
