/*
 * Gathers small shared helpers: an event flag supplier, coroutine completion marker symbols, and
 * readers for the lower and upper bounds of compiler KotlinTypes. It also has a byte escaper that
 * produces a quoted-string body, plus builders that assemble JavaScript calls and hand them to a
 * JsWorker. The helpers share no state; each takes its inputs and returns or dispatches a result
 * at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package ads.util

import adclient.AdLog
import adcore.AdParams
import adcore.AdResult
import adcore.JsWorker
import adcore.ResultConsumer
import flags.FlagSupplier
import adcore.Empty
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.internal.Symbol
import measurement.ByteSequence
import measurement.EventFlagSource
import measurement.EventFlags
import org.jetbrains.kotlin.types.FlexibleType
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.SimpleType
import org.json.JSONObject

class AdsUtils : ResultConsumer, FlagSupplier {
    /**
     * Only checks the type: a non-null obj that is not an AdResult throws ClassCastException, and
     * nothing is stored.
     */
    override fun accept(obj: Any?, params: AdParams) {
        obj as AdResult?
    }

    override fun get(): Any? {
        // Reads EventFlags from the shared EventFlagSource supplier; a supplier holding any other
        // type throws ClassCastException.
        return (EventFlagSource.INSTANCE.supplier.get() as EventFlags).value()
    }

    companion object {
        @JvmField
        val sharedInstance: AdsUtils = AdsUtils()

        /**
         * Each Symbol is a distinct object; its name only labels it when printed.
         */
        @JvmField
        val completingAlready: Symbol = Symbol("COMPLETING_ALREADY")

        @JvmField
        val completingWaitingChildren: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")

        @JvmField
        val completingRetry: Symbol = Symbol("COMPLETING_RETRY")

        @JvmField
        val tooLateToCancel: Symbol = Symbol("TOO_LATE_TO_CANCEL")

        @JvmField
        val SEALED: Symbol = Symbol("SEALED")

        @JvmField
        val falseValue: Empty = Empty(false)

        @JvmField
        val trueValue: Empty = Empty(true)

        @JvmField
        val supplierInstance: AdsUtils = AdsUtils()

        @JvmStatic
        fun asFlexibleType(type: KotlinType): FlexibleType {
            // Throws ClassCastException unless the unwrapped type is flexible, which isFlexible
            // can check first.
            return type.unwrap() as FlexibleType
        }

        @JvmStatic
        fun isFlexible(type: KotlinType): Boolean {
            return type.unwrap() is FlexibleType
        }

        /**
         * A flexible type yields its lower bound and a simple type yields itself, so the platform
         * type String! gives String here and String? from upperBound. Any other unwrapped kind
         * throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun lowerBound(type: KotlinType): SimpleType {
            val r0: SimpleType
            val r1 = type.unwrap()
            if (r1 is FlexibleType) {
                r0 = r1.lowerBound
            } else {
                if (!(r1 is SimpleType)) {
                    throw NoWhenBranchMatchedException()
                }
                r0 = r1
            }
            return r0
        }

        @JvmStatic
        fun unwrapCompletion(obj: Any?): Any? {
            return obj.unboxState()
        }

        /**
         * Mirrors lowerBound but takes the upper bound of a flexible type.
         */
        @JvmStatic
        fun upperBound(type: KotlinType): SimpleType {
            val r0: SimpleType
            val r1 = type.unwrap()
            if (r1 is FlexibleType) {
                r0 = r1.upperBound
            } else {
                if (!(r1 is SimpleType)) {
                    throw NoWhenBranchMatchedException()
                }
                r0 = r1
            }
            return r0
        }

        /**
         * Escapes the bytes as a quoted-string body; non-printable bytes become octal escapes.
         */
        @JvmStatic
        fun escapeBytes(bytes: ByteSequence): String {
            val stringBuilder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                // Values from 0x80 up may arrive negative. They fall into the non-printable
                // branch, and the masks below keep only the low eight bits.
                val byteValue: Int = bytes.byteAt(i).toInt()
                // 34, 39 and 92 are the ASCII codes of the double quote, single quote and
                // backslash, each written with a leading backslash.
                if (byteValue == 34) {
                    stringBuilder.append("\\\"")
                } else if (byteValue != 39) {
                    if (byteValue != 92) {
                        // Codes 7 to 13 get the C-style letter escapes.
                        when (byteValue) {
                            7 -> stringBuilder.append("\\a")
                            8 -> stringBuilder.append("\\b")
                            9 -> stringBuilder.append("\\t")
                            10 -> stringBuilder.append("\\n")
                            11 -> stringBuilder.append("\\v")
                            12 -> stringBuilder.append("\\f")
                            13 -> stringBuilder.append("\\r")
                            else -> if (byteValue < 32 || byteValue > 126) {
                                stringBuilder.append('\\')
                                // Three octal digits are always written, each turned into a
                                // character by adding 48, the ASCII code of '0'. Byte 1 becomes
                                // \001, and byte 0xE9, seen as -23, becomes \351.
                                stringBuilder.append(((byteValue ushr 6 and 3) + 48).toChar())
                                stringBuilder.append(((byteValue ushr 3 and 7) + 48).toChar())
                                stringBuilder.append(((byteValue and 7) + 48).toChar())
                            } else {
                                // Printable ASCII from 32 to 126 is copied unchanged.
                                stringBuilder.append(byteValue.toChar())
                            }
                        }
                    } else {
                        stringBuilder.append("\\\\")
                    }
                } else {
                    stringBuilder.append("\\'")
                }
            }
            val stringBuilder2: String = stringBuilder.toString()
            return stringBuilder2
        }

        @JvmStatic
        fun dispatchAfmaEvent(worker: JsWorker, name: String, info: JSONObject) {
            val json = info.toString()
            val builder = StringBuilder()
            builder.append("(window.AFMA_ReceiveMessage || function() {})('")
            builder.append(name)
            builder.append("',")
            builder.append(json)
            builder.append(");")
            val script: String = builder.toString()
            AdLog.debug(
                if ((script.length != 0)) "Dispatching AFMA event: ".plus(script) else "Dispatching AFMA event: "
            )
            worker.evaluateJs(builder.toString())
        }

        @JvmStatic
        fun checkParameter(obj: Any?, str: String) {
            // Throws IllegalArgumentException with str as its message when obj is null.
            if (obj == null) throw IllegalArgumentException(str)
        }

        @JvmStatic
        fun sendMessage(worker: JsWorker, name: String, str2: String?) {
            val length = str2.toString().length
            worker.evaluateJs(
                StringBuilder(name.length + 3 + length).append(
                    name,
                    "(",
                    str2,
                    ");"
                ).toString()
            )
        }
    }
}
