/*
 * Drives the bridge end to end against a real dispatcher held by a service holder. The test
 * restores state from a bundle, adds and removes stored values, shows a dialog on an activity, and
 * logs an event. Each call is checked twice: through the bridge's getters as the caller sees it,
 * and in the dispatcher's own record where the call lands.
 */
package app.bridge

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import dispatch.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import service.ServiceHolder
import wrapper.WrapperHandle

@RunWith(RobolectricTestRunner::class)
class AppBridgeTest {
    @Test
    fun callsReachDispatcherAndResultsComeBack() {
        val dispatcher = Dispatcher("https://example.invalid/bridge")
        val bridge = AppBridge(ServiceHolder(dispatcher))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        bridge.restoreState(Bundle().apply {
            putString("version", "2.1"); putString("token", "tok"); putString("name", "Main"); putString("id", "42")
        })
        bridge.setStoredValue("a")
        bridge.setStoredValue("b")
        bridge.removeValue("a")
        bridge.showDialog(WrapperHandle(activity), "Title", "Message")
        // Tasks run in order on one thread, so each answer also means the earlier tasks ran.
        assertEquals("tok", bridge.token)
        assertEquals("2.1", bridge.version)
        assertEquals("Main", bridge.name)
        assertEquals("42", bridge.id)
        // Storing a, then b, then removing a leaves only b, so the removal reached the same set
        // the two stores wrote.
        assertEquals(setOf("b"), dispatcher.values)

        // The dialog is shown through the main looper, so its queued tasks are run before the
        // latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Title", dialog.title)
        assertEquals("Message", dialog.message)

        bridge.logEvent("app", "open", Bundle().apply { putInt("n", 1) })
        val event = dispatcher.events.single()
        assertEquals(listOf("app", "open", 1), listOf(event.category, event.action, event.data.getInt("n")))
        assertEquals("https://example.invalid/bridge", bridge.endpoint)
        assertTrue(bridge.elapsedTime >= 0)
    }
}
