/*
 * Robolectric tests of AdDebugUtils covering type-parameter erasure and lazy-value receivers,
 * cancelling a channel with or without wrapping the cause, starting the debug-logging updater only
 * once and only when development settings are on, and reading debug flags through a swappable
 * supplier.
 */
package ads.util

import adcore.AdDebugLogState
import android.provider.Settings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import measurement.DebugFlagSource
import measurement.DebugFlags
import flags.FlagSupplier
import org.jetbrains.kotlin.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CancellationException

/**
 * These two generic classes exist only to give erasureOf one parameter with two bounds and one
 * parameter bounded by another parameter.
 */
class Bounded<T> where T : Comparable<T>, T : Number
class Chained<U : Int, T : U>

@RunWith(RobolectricTestRunner::class)
class AdDebugUtilsTest {
    @Test
    fun erasesClassifiersAndReadsReceivers() {
        assertSame(String::class, AdDebugUtils.erasureOf(String::class))
        // The two-bound parameter is expected to erase to Number. The parameter bounded by U
        // follows U's bound and is expected to erase to Int.
        assertEquals(Number::class, AdDebugUtils.erasureOf(Bounded::class.typeParameters[0]))
        assertEquals(Int::class, AdDebugUtils.erasureOf(Chained::class.typeParameters[1]))
        val lazy = LockBasedStorageManager("test").createLazyValue { "computed" }
        // Expects the lazy value's computed string back from invokeReceiver.
        assertEquals("computed", AdDebugUtils.invokeReceiver(lazy, String::length))
    }

    @Test
    fun cancelsChannelWithWrappedCause() {
        val failed = Channel<Int>(1)
        val error = IllegalStateException("consumer failed")
        // An ordinary exception is wrapped: the receiver sees a CancellationException with a fixed
        // message, and its cause is the same error object.
        AdDebugUtils.cancelChannel(failed, error)
        val closed = runBlocking { failed.receiveCatching() }.exceptionOrNull()
        assertTrue(closed is CancellationException)
        assertEquals("Channel was consumed, consumer had failed", closed!!.message)
        assertSame(error, closed.cause)

        val cancelled = Channel<Int>(1)
        val cancellation = CancellationException("stop")
        // A CancellationException is passed on unwrapped, so the receiver gets the very same
        // object.
        AdDebugUtils.cancelChannel(cancelled, cancellation)
        assertSame(cancellation, runBlocking { cancelled.receiveCatching() }.exceptionOrNull())
    }

    @Test
    fun startsUpdaterOnceWhenDevelopmentSettingsOn() {
        val context = RuntimeEnvironment.getApplication()
        // Counts the updater's start message in the log under the Ads tag, so each start can be
        // checked.
        val starts = { ShadowLog.getLogsForTag("Ads").count { it.msg == "Updating ad debug logging enablement." } }
        AdDebugUtils.updateDebugLogging(context)
        // With the development-settings flag unset, nothing starts and the state stays false.
        assertEquals(0, starts())
        assertFalse(AdDebugLogState.updaterRan)

        Settings.Global.putInt(context.contentResolver, "development_settings_enabled", 1)
        // Two calls made after the setting is turned on start the updater exactly once.
        AdDebugUtils.updateDebugLogging(context)
        AdDebugUtils.updateDebugLogging(context)
        assertEquals(1, starts())
        assertTrue(AdDebugLogState.updaterRan)
    }

    @Test
    fun getsDebugFlags() {
        val source = DebugFlagSource.INSTANCE
        val default = source.supplier
        // The default supplier gives false. The finally block puts it back so that later tests see
        // the default again.
        assertEquals(false, AdDebugUtils.instance.get())
        try {
            // A supplier returning DebugFlags(7) makes get() return 7.
            source.supplier = FlagSupplier { DebugFlags(7) }
            assertEquals(7, AdDebugUtils.instance.get())
        } finally {
            source.supplier = default
        }
    }
}
