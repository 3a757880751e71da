/*
 * Exposes the PreferenceRepository constructor as a Function1; each invoke builds a new
 * repository.
 */
package app.data;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor reference to PreferenceRepository(Context). invoke rejects a null context.
 */
public final class PreferenceRepositoryFactory extends FunctionReferenceImpl implements Function1 {
    public static final PreferenceRepositoryFactory INSTANCE = new PreferenceRepositoryFactory();

    public PreferenceRepositoryFactory() {
        super(1, PreferenceRepository.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    public final PreferenceRepository invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "p0");
        return new PreferenceRepository(context);
    }

    /**
     * Generic entry point for Function1 callers. The cast happens first, so a non-Context argument
     * fails with ClassCastException, while null passes the cast and is then rejected by the typed
     * overload.
     */
    @Override
    public final Object invoke(Object context) {
        return invoke((Context) context);
    }
}
