/*
 * Obfuscated name of FlowLiveDataConversions.asLiveData$default (a), kept for the decompiled caller.
 * The result re-emits the library's LiveData so that its d (observe) keeps the caller's shape.
 */
package e4;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class a_2<T> extends MediatorLiveData<T> {
    /** Bit 1 of mask: the default context; bit 2: the default timeout (5 s), as in Kotlin's $default. */
    public static <T> a_2<T> a(Flow<? extends T> flow, CoroutineContext context, long timeoutInMs, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        long timeout = (mask & 2) != 0 ? 5000L : timeoutInMs;
        LiveData<T> source = FlowLiveDataConversions.asLiveData(flow, ctx, timeout);
        a_2<T> result = new a_2<>();
        result.addSource(source, result::setValue);
        return result;
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
