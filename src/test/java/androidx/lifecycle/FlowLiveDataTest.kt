/*
 * Checks that a flow converted to LiveData hands each emitted value, in order, to a permanent
 * observer once the main looper runs.
 */
package androidx.lifecycle

import android.os.Looper
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowLiveDataTest {
    @Test
    fun deliversEachValueOfTheFlow() {
        val seen = mutableListOf<String>()
        flowOf("a", "b", "c").asLiveData().observeForever { seen += it }
        // Observer delivery goes through the main looper, so its queued tasks are run before the
        // collected list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "b", "c"), seen)
    }
}
