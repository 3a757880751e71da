/*
 * Holds the single integer quiz type that navigation passes to the run-quiz screen. fromBundle
 * reads the value under its key and throws IllegalArgumentException when the key is missing, since
 * there is no default. Equality and hash depend only on quizType.
 */
package app.quiz;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class RunQuizFragmentArgs implements NavArgs {
    public final int quizType;

    public RunQuizFragmentArgs(final int quizType) {
        this.quizType = quizType;
    }

    public static final RunQuizFragmentArgs fromBundle(final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The bundle's class loader is set before it is read, so its contents are unparcelled with
        // this class's loader.
        bundle.setClassLoader(RunQuizFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE")) {
            return new RunQuizFragmentArgs(bundle.getInt("KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE"));
        }
        throw new IllegalArgumentException("Required argument \"KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RunQuizFragmentArgs && this.quizType == ((RunQuizFragmentArgs)o).quizType);
    }

    @Override
    public int hashCode() {
        // The quiz type itself serves as the hash, so two args with equal quiz types always hash
        // alike.
        return this.quizType;
    }

    @Override
    public String toString() {
        return new StringBuilder("RunQuizFragmentArgs(KEYRUNQUIZFRAGMENTQUIZTYPE=").append(this.quizType).append(')').toString();
    }
}
