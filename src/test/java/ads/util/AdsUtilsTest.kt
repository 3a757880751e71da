/*
 * Plain JUnit tests of AdsUtils helpers: byte escaping, building JavaScript calls sent to a
 * JsWorker, argument checks, unwrapping a boxed completion state, flexible-type bounds, accepting
 * ad results, and reading event flags through a swappable supplier. The visibility suppressions
 * let the tests reach internal members such as boxIncomplete.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.util

import adcore.AdParams
import adcore.AdResult
import adcore.JsWorker
import flags.FlagSupplier
import kotlinx.coroutines.boxIncomplete
import measurement.ByteSequence
import measurement.EventFlagSource
import measurement.EventFlags
import org.jetbrains.kotlin.builtins.DefaultBuiltIns
import org.jetbrains.kotlin.types.KotlinTypeFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class AdsUtilsTest {
    @Test
    fun escapesBytesAndBuildsScripts() {
        val bytes = byteArrayOf('a'.code.toByte(), '"'.code.toByte(), 'b'.code.toByte(), 10, 1, '\''.code.toByte(), '\\'.code.toByte(), 0xC8.toByte())
        // Quote, apostrophe and backslash get a backslash in front, a newline becomes \n, and the
        // bytes 1 and 0xC8 become three-digit octal escapes, as the expected string shows.
        assertEquals("a\\\"b\\n\\001\\'\\\\\\310", AdsUtils.escapeBytes(ByteSequence(bytes)))

        val scripts = mutableListOf<String>()
        // The worker records each script it is given, so the order of the calls can be checked.
        val worker = JsWorker { scripts += it }
        AdsUtils.dispatchAfmaEvent(worker, "onAd", JSONObject().put("k", 1))
        AdsUtils.sendMessage(worker, "fn", "x")
        AdsUtils.sendMessage(worker, "fn", null)
        // An event becomes a call to window.AFMA_ReceiveMessage, or to an empty function when that
        // is undefined, with the event name and the JSON. A message becomes name(argument), and a
        // null argument is written as null.
        assertEquals(listOf("(window.AFMA_ReceiveMessage || function() {})('onAd',{\"k\":1});", "fn(x);", "fn(null);"), scripts)

        AdsUtils.checkParameter("set", "unused")
        // A non-null value passes silently, while null throws IllegalArgumentException carrying
        // the given message.
        assertEquals("p is null", assertThrows(IllegalArgumentException::class.java) { AdsUtils.checkParameter(null, "p is null") }.message)
    }

    @Test
    fun unwrapsOneBoxAndAnswersForTypes() {
        val state = AdsUtils.trueValue
        // Exactly one level of boxing is removed, returning the same object; a value that was
        // never boxed comes back unchanged.
        assertSame(state, AdsUtils.unwrapCompletion(state.boxIncomplete()))
        assertSame("done", AdsUtils.unwrapCompletion("done"))

        val builtIns = DefaultBuiltIns.Instance
        val simple = builtIns.intType
        val upper = builtIns.nullableAnyType
        // A flexible type from Int up to Any?, used to check that its bounds are read from it and
        // that a simple type is its own lower and upper bound.
        val flexible = KotlinTypeFactory.flexibleType(simple, upper)
        assertFalse(AdsUtils.isFlexible(simple))
        assertSame(simple, AdsUtils.lowerBound(simple))
        assertSame(simple, AdsUtils.upperBound(simple))
        assertTrue(AdsUtils.isFlexible(flexible))
        assertSame(flexible, AdsUtils.asFlexibleType(flexible))
        assertSame(simple, AdsUtils.lowerBound(flexible))
        assertSame(upper, AdsUtils.upperBound(flexible))
        // Asking a simple type for its flexible form fails with a cast error.
        assertThrows(ClassCastException::class.java) { AdsUtils.asFlexibleType(simple) }
    }

    @Test
    fun acceptsResultsAndGetsEventFlags() {
        AdsUtils().accept(AdResult(), AdParams())
        AdsUtils().accept(null, AdParams())
        // An AdResult and null are both accepted; any other kind of value fails with
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { AdsUtils().accept("other", AdParams()) }

        val source = EventFlagSource.INSTANCE
        val default = source.supplier
        // The default supplier gives false. The finally block restores it so that later tests see
        // the default again.
        assertEquals(false, AdsUtils().get())
        try {
            source.supplier = FlagSupplier { EventFlags("on") }
            assertEquals("on", AdsUtils().get())
            // A supplier that returns something other than EventFlags makes get() throw
            // ClassCastException.
            source.supplier = FlagSupplier { "not flags" }
            assertThrows(ClassCastException::class.java) { AdsUtils().get() }
        } finally {
            source.supplier = default
        }
    }
}
