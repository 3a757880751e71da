
package androidx.lifecycle

import kotlinx.coroutines.flow.Flow

// Re-emits every value of the flow into the LiveData scope.
fun <T> Flow<T>.asLiveData(): LiveData<T> = liveData {
    // Collection runs only inside the liveData block, and each value is emitted unchanged.
    collect { emit(it) }
}
