/*
 * Groups unrelated helpers in one class that implements many callback interfaces, with a companion
 * of static constants and functions. The instance methods turn mouse-wheel events into a scroll
 * offset, parse serialized AES-GCM-SIV keys, look up an optional FLAC extractor constructor by
 * reflection, create KeyAgreement instances, forward calls to bi0 or ef0 targets, or do nothing.
 * The companion covers hex digits, a concurrent segment-list walk, rounded-rectangle radii, camera
 * shutdown, wrapping a Deferred as a future, resuming coroutine tasks and checking ints against a
 * range. The class has no fields, so its methods share no state. Only CLOSED is read elsewhere, by
 * findSegment.
 */
package app.util

import androidx.activity.SharedHelpers
import dn.Symbol
import dn.Segment
import dn.ThreadContextKt
import j9.AesGcmSivParametersBuilder
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.KeyAgreement
import kn.PrimitiveSerialDescriptor
import kn.PrimitiveKindHolder
import w9.az1
import w9.bi0
import w9.EngineWrapper
import w9.KeyParsingFunction
import w9.AesGcmSivProtoSerialization
import w9.ProtoKeySerialization
import w9.ef0
import w9.AesGcmSivKeyProto
import w9.ConstructorSupplier
import w9.Serialization
import w9.InvalidProtocolBufferException
import w9.ExtensionRegistryLite
import w9.Extractor
import w9.ot1
import w9.KeyParser
import w9.AesGcmSivKeyBuilder
import w9.zj0
import x.ScrollConfig
import kotlinx.coroutines.Deferred
import ym.UndispatchedCoroutine
import ym.CoroutineContextKt

class CoreHelpers() : com.bumptech.glide.manager.f_2, KeyParsingFunction, on.CookieJar, ConstructorSupplier, ot1, EngineWrapper, zj0, az1, ScrollConfig {

    /**
     * The argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    constructor(ignored: Int) : this()

    /**
     * Starts from y0.Offset.Zero and folds in each change's scrollDelta, so an empty list passes y0.Offset.Zero to the
     * final y0.Offset.times call.
     */
    override fun calculateMouseWheelScroll(scope: j1.PointerInputScope, event: j1.PointerEvent): Long {
        val changes = event.changes
        var totalDelta = y0.Offset(y0.Offset.Zero)
        val size = changes.size
        for (i in 0 until size) {
            val change = changes[i]
            // Offsets are packed Longs, so each step adds the change's packed scrollDelta to the
            // running total and rewraps it.
            totalDelta = y0.Offset(y0.Offset.plus(totalDelta.packedValue, change.scrollDelta))
        }
        // The sum is scaled by the negated pixel size of 64 from scope.toPx. If that is 128 px, a
        // total delta of (0, 1) becomes (0, -128), which flips the wheel's direction.
        return y0.Offset.times(-scope.toPx(64), totalDelta.packedValue)
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: Serialization): fm.AesGcmSivKey {
        // Any other Serialization type throws ClassCastException here.
        val protoSerialization = serialization as ProtoKeySerialization
        val keySerialization: KeyParser = AesGcmSivProtoSerialization.KEY_PARSER
        // The type URL must match exactly. A mismatch throws IllegalArgumentException rather than
        // GeneralSecurityException.
        if (!protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey")
        }
        try {
            val keyProto = AesGcmSivKeyProto.parseFrom(protoSerialization.value, ExtensionRegistryLite.EMPTY_REGISTRY)
            // Any non-zero version is rejected before parameters are built.
            if (keyProto.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = AesGcmSivParametersBuilder(null)
            // The key size comes from the stored key bytes, so the parameters always match the
            // key's actual length.
            parametersBuilder.setKeySizeBytes(keyProto.getKeyValue().size())
            // The serialization's output prefix type decides the key variant.
            parametersBuilder.variant = AesGcmSivProtoSerialization.toVariant(protoSerialization.outputPrefixType)
            val parameters = parametersBuilder.build()
            val keyBuilder = AesGcmSivKeyBuilder()
            keyBuilder.parameters = parameters
            keyBuilder.keyBytes = t4.SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray())
            // The id requirement is carried over unchanged from the serialization.
            keyBuilder.idRequirement = protoSerialization.idRequirement
            return keyBuilder.build()
        } catch (e: InvalidProtocolBufferException) {
            // Malformed protobuf bytes surface to callers only as GeneralSecurityException.
            throw GeneralSecurityException("Parsing AesGcmSivKey failed")
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun getConstructor(): Constructor<*>? {
        // isAvailable is static, so it is invoked with a null receiver. A missing class throws
        // ClassNotFoundException, as declared.
        val available = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)
        // Comparing through Boolean.TRUE treats a null or non-Boolean result as unavailable.
        if (java.lang.Boolean.TRUE.equals(available)) {
            // asSubclass throws ClassCastException unless the class is an Extractor. The
            // constructor looked up takes one primitive int.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        }
        // Returns null when the native library reports it is unavailable.
        return null
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // A null provider falls back to the default provider lookup of KeyAgreement.getInstance.
        return if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
    }

    /**
     * Only a bi0 target is accepted; any other type throws ClassCastException.
     */
    override fun e(target: Any) {
        (target as bi0).t()
    }

    override fun f(activity: android.app.Activity) {}

    /**
     * Only an ef0 target is accepted; any other type throws ClassCastException.
     */
    override fun g(target: Any) {
        (target as ef0).t()
    }

    /**
     * Cookies from responses are discarded, and loadForRequest below supplies none.
     */
    override fun saveFromResponse(url: on.HttpUrl, list: List<*>) {}

    override fun loadForRequest(url: on.HttpUrl) {}

    override fun m(e: Throwable) {}

    companion object {
        /**
         * Lowercase digits indexed by nibble value; for example, index 10 gives 'a'.
         */
        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        /**
         * findSegment returns this sentinel when it finds it as a segment's next pointer, marking
         * the list as closed.
         */
        @JvmField
        val CLOSED = Symbol(3, "CLOSED")

        @JvmField
        val NAME_ID_TAG_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val NAME_TAG_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.tag)

        /**
         * These four are distinct objects that behave alike because the class holds no state, but
         * identity comparisons between them fail.
         */
        @JvmField
        val INSTANCE = CoreHelpers()

        @JvmField
        val DEFAULT = CoreHelpers()

        @JvmField
        val NO_OP = CoreHelpers()

        @JvmField
        val EMPTY = CoreHelpers()

        @JvmStatic
        fun asListenableFuture(deferred: Deferred<*>): j2.SafeFuture<Any?> {
            // The completer and the future reference each other before any handler is registered.
            val completer = j2.Completer<Any?>()
            val future = j2.SafeFuture<Any?>(completer)
            completer.future = future
            // The tag starts as a class and becomes a string only after registration succeeds, so
            // a failed registration leaves the class tag.
            completer.tag = c4.CoroutineAdapterTag::class.java
            try {
                // The handler is registered after the completer is linked to future. A handler
                // that fires at once for an already-completed deferred can therefore reach the
                // future.
                deferred.invokeOnCompletion(c4.DeferredCompletionHandler(completer, deferred))
                completer.tag = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                // A failure while registering the handler is passed to future.delegate.setException, not thrown to
                // the caller.
                future.delegate.setException(e)
            }
            return future
        }

        // Walks the segment list up to the given id, appending new segments as needed.
        @JvmStatic
        fun findSegment(start: Segment, id: Long, createSegment: Function2<Long, Segment, Any?>): Any {
            var current = start
            // Removed segments are skipped even when their id already reaches the target.
            while (current.id < id || current.isRemoved()) {
                val nextUpdater = dn.ConcurrentLinkedListNode.NEXT_UPDATER
                val next = nextUpdater.get(current)
                val closed = CLOSED
                // The return type is Any because this sentinel can be returned instead of a
                // Segment.
                if (next === closed) {
                    return closed
                }
                var nextSegment = next as Segment?
                if (nextSegment == null) {
                    // The new segment gets id current.id + 1 and current as its predecessor.
                    nextSegment = createSegment.invoke(current.id + 1L, current) as Segment
                    var installed = false
                    while (true) {
                        // Retries while next is still null. If another thread installed a segment
                        // first, the loop stops with installed false.
                        if (nextUpdater.compareAndSet(current, null, nextSegment)) {
                            installed = true
                            break
                        }
                        if (nextUpdater.get(current) != null) {
                            break
                        }
                    }
                    if (!installed) {
                        // Loses the race: the created segment is dropped, and the loop rereads the
                        // winner's segment from the same current.
                        continue
                    }
                    // current.remove() runs only when current.isRemoved() still holds after our segment was
                    // installed.
                    if (current.isRemoved()) {
                        current.remove()
                    }
                }
                // For example, starting at id 3 with target 5, the walk follows or creates 4 and
                // then 5.
                current = nextSegment
            }
            // Returns the first segment that is not removed and whose id is at least the target.
            return current
        }

        // True when all four corners share one radius whose x and y are equal.
        @JvmStatic
        fun isSimple(roundRect: y0.RoundRect): Boolean {
            // For example, all corners at (8, 8) give true, but a top-left of (8, 4) gives false.
            val radiusX = y0.CornerRadius.getX(roundRect.topLeftCornerRadius)
            val radiusY = y0.CornerRadius.getY(roundRect.topLeftCornerRadius)
            // Every other value is compared with the x of the topLeftCornerRadius, so any unequal x and y fails.
            return radiusX == radiusY && y0.CornerRadius.getX(roundRect.topLeftCornerRadius) == y0.CornerRadius.getX(roundRect.topRightCornerRadius)
                    && y0.CornerRadius.getX(roundRect.topLeftCornerRadius) == y0.CornerRadius.getY(roundRect.topRightCornerRadius) && y0.CornerRadius.getX(roundRect.topLeftCornerRadius) == y0.CornerRadius.getX(roundRect.bottomRightCornerRadius)
                    && y0.CornerRadius.getX(roundRect.topLeftCornerRadius) == y0.CornerRadius.getY(roundRect.bottomRightCornerRadius) && y0.CornerRadius.getX(roundRect.topLeftCornerRadius) == y0.CornerRadius.getX(roundRect.bottomLeftCornerRadius)
                    && y0.CornerRadius.getX(roundRect.topLeftCornerRadius) == y0.CornerRadius.getY(roundRect.bottomLeftCornerRadius)
        }

        @JvmStatic
        fun closeCamera(owner: il.Device, cameraDevice: il.CameraDevice) {
            // Preview is stopped before surface and camera are released; logger.recordMethod() runs both before and after
            // stopPreview.
            cameraDevice.logger.recordMethod()
            cameraDevice.camera.stopPreview()
            cameraDevice.logger.recordMethod()
            cameraDevice.surface.release()
            cameraDevice.camera.release()
            // selectedCamera is replaced with a new uncompleted CompletableDeferred, so anything
            // awaiting it waits for a later completion.
            owner.selectedCamera = kotlinx.coroutines.CompletableDeferred()
        }

        @JvmStatic
        fun primitiveDescriptor(serialName: String, kind: hn.PrimitiveKind): PrimitiveSerialDescriptor {
            // The kind is wrapped in PrimitiveKindHolder before the descriptor is built.
            return PrimitiveSerialDescriptor(serialName, PrimitiveKindHolder(kind))
        }

        @JvmStatic
        fun roundRect(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): y0.RoundRect {
            val radius = SharedHelpers.CornerRadius(y0.CornerRadius.getX(cornerRadius), y0.CornerRadius.getY(cornerRadius))
            // All four corners get the same radius, so isSimple holds for the result whenever the
            // radius's x equals its y.
            return y0.RoundRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            val value: Int
            if (c in '0'..'9') {
                // For example, '7' - '0' gives 7.
                value = c - '0'
            } else {
                var base = 'a'
                if (c !in 'a'..'f') {
                    base = 'A'
                    if (c !in 'A'..'F') {
                        throw IllegalArgumentException("Unexpected hex digit: $c")
                    }
                }
                // For example, 'c' - 'a' + 10 gives 12, and 'F' - 'A' + 10 gives 15.
                value = c - base + 10
            }
            return value
        }

        @JvmStatic
        fun resume(task: ym.DispatchedTask<Any?>, delegate: kotlin.coroutines.Continuation<Any?>, undispatched: Boolean) {
            // The state is taken once, and both the exceptional and the successful result are read
            // from that same value.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(task.getSuccessfulResult(state))
            }
            if (undispatched) {
                // Undispatched resumption needs delegate to be dn.DispatchedContinuation; any other type throws
                // ClassCastException.
                val dispatched = delegate as dn.DispatchedContinuation<Any?>
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = continuation.context
                // Installs the continuation's thread-context elements and keeps the previous value
                // for restoring.
                val oldValue = ThreadContextKt.updateThreadContext(context, countOrElement)
                // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is
                // tracked.
                val undispatchedCompletion: UndispatchedCoroutine? = if (oldValue !== ThreadContextKt.NO_THREAD_ELEMENTS) {
                    CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    // Resumes the inner continuation directly on the current thread, without going
                    // through a dispatcher.
                    dispatched.continuation.resumeWith(result)
                } finally {
                    // restoreThreadContext runs here only if there is no tracked completion or
                    // clearThreadContext returns true.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        ThreadContextKt.restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                // The dispatched path hands the result to delegate, which decides how to resume.
                delegate.resumeWith(result)
            }
        }

        @JvmStatic
        fun requireIntInRange(selector: Function1<IntRange, Any?>, range: IntRange): Int {
            // A null selection throws hl.UnsupportedConfigurationException; an out-of-range value throws hl.InvalidConfigurationException.
            val value = selector.invoke(range) as Comparable<*>? ?: throw hl.UnsupportedConfigurationException(range)
            // The selection is cast to Int, so a non-Int value throws ClassCastException.
            if (!range.contains(value as Int)) {
                throw hl.InvalidConfigurationException(value, range)
            }
            // For example, with range 1..10, a selection of 5 returns 5, and 11 throws
            // InvalidConfigurationException.
            return (value as Number).toInt()
        }
    }
}
