/*
 * Checks that a SettingsListener built on a latch of 2 lowers the count by exactly one per
 * onResult call, reaching zero on the second.
 */
package ui.settings

import org.junit.Assert.assertEquals
import org.junit.Test
import tasks.PendingTask
import java.util.concurrent.CountDownLatch

class SettingsListenerTest {
    @Test
    fun eachResultCountsTheLatchDownOnce() {
        val latch = CountDownLatch(2)
        val listener = SettingsListener(latch, 0)
        listener.onResult(object : PendingTask {})
        assertEquals(1L, latch.count)
        listener.onResult(object : PendingTask {})
        assertEquals(0L, latch.count)
    }
}
