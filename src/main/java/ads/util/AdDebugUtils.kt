/*
 * Supplies a debug flag value and static helpers for turning on ad debug logging, finding the JVM
 * class of a reflection classifier, and cancelling a channel. The logging path starts in
 * updateDebugLogging. It checks a flag and the developer-settings global, then reads
 * AdDebugLogState.updaterRan under AdDebugLogState.lock. Next it starts a DebugLogUpdater and
 * hands its future to updateEnablement, which only attaches a logging callback on the default
 * executor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.util

import adclient.AdLog
import adclient.DebugLogUpdater
import adclient.FutureCallbackRunnable
import adcore.AdConfig
import adcore.AdDebugLogState
import adcore.AdExecutors
import adcore.AdFlags
import adcore.AdFuture
import adcore.LoggingCallback
import android.content.Context
import android.provider.Settings
import flags.FlagSupplier
import kotlinx.coroutines.channels.ReceiveChannel
import measurement.DebugFlagSource
import measurement.DebugFlags
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import org.jetbrains.kotlin.storage.NotNullLazyValue
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KProperty
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

open class AdDebugUtils : FlagSupplier {

    /**
     * Reads DebugFlags from the shared DebugFlagSource supplier; a supplier holding any other type
     * throws ClassCastException.
     */
    override fun get(): Any? {
        return (DebugFlagSource.INSTANCE.supplier.get() as DebugFlags).value()
    }

    companion object {
        @JvmField
        val adConfig: AdConfig = AdConfig(1)

        @JvmField
        val instance: AdDebugUtils = AdDebugUtils()

        @JvmStatic
        fun invokeReceiver(
            receiver: NotNullLazyValue<*>,
            property: KProperty<*>
        ): Any? {
            // Forces the lazy value and returns what it computed.
            val value: Any? = receiver.invoke()
            return value
        }

        @JvmStatic
        fun updateDebugLogging(context: Context) {
            // With the flag off the method returns at once. With it on, the outcome rests only on
            // the development_settings_enabled global, where 0 or a failed read counts as off.
            var debugEnabled: Boolean = AdFlags.debugSettingCheck.value()
            if (debugEnabled) {
                debugEnabled = false
                try {
                    if (Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) != 0) {
                        debugEnabled = true
                    }
                } catch (e: Exception) {
                    AdLog.warn("Fail to determine debug setting.", e)
                }
            }
            if (debugEnabled == false) {
                return
            }
            var localWasAdDebugLoggingEnablementUpdaterRun: Boolean
            // Once updaterRan is true, later calls stop here and start no further update.
            synchronized(AdDebugLogState.lock) {
                localWasAdDebugLoggingEnablementUpdaterRun = AdDebugLogState.updaterRan
            }
            if (localWasAdDebugLoggingEnablementUpdaterRun) {
                return
            }
            // The future is not awaited: updateEnablement only attaches a callback, so this
            // returns before the update finishes.
            val await: AdFuture = DebugLogUpdater(context).update()
            AdLog.info("Updating ad debug logging enablement.")
            updateEnablement(await, "AdDebugLogUpdater.updateEnablement")
        }

        @JvmStatic
        fun erasureOf(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier is KTypeParameter) {
                val upperBounds = classifier.upperBounds
                // Prefer a bound that is a class other than an interface or annotation.
                val bound = upperBounds.firstOrNull {
                    // Each bound must be a KTypeImpl or the cast throws; a bound that is a type
                    // parameter has no ClassDescriptor and is passed over here.
                    val descriptor =
                        (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                    descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
                } ?: upperBounds.firstOrNull()
                if (bound != null) {
                    val boundClassifier = bound.classifier
                    if (boundClassifier != null) {
                        // Recurses so that a bound which is itself a type parameter, as in T : U,
                        // resolves to the erasure of U.
                        return erasureOf(boundClassifier)
                    }
                    throw KotlinReflectionInternalError(
                        "Cannot calculate JVM erasure for type: " +
                                bound
                    )
                }
                return Any::class
            }
            throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: " + classifier)
        }

        @JvmStatic
        fun updateEnablement(await: AdFuture, str: String?) {
            // The listener runs on the default executor once the future completes and reports
            // through a LoggingCallback labelled with str.
            val callback = LoggingCallback(str)
            val executor = AdExecutors.defaultExecutor
            await.addListener(FutureCallbackRunnable(await, callback, 2), executor)
        }

        @JvmStatic
        fun cancelChannel(channel: ReceiveChannel<*>, th: Throwable?) {
            var c: CancellationException?
            c = null
            if (th != null) {
                c = (if (th is CancellationException) th else null)
                if (c == null) {
                    c = CancellationException("Channel was consumed, consumer had failed")
                    c.initCause(th)
                }
            }
            channel.cancel(c)
        }
    }
}
