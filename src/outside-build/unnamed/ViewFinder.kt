/*
 * Holds small Android and Kotlin helpers. They test whether a color is light and blend colors
 * through ColorUtils, and look up theme attributes through MaterialAttributes. They also wrap
 * Result failures, interleave two strings, store and read Bundle values, and start async
 * coroutines. The only shared state is the per-thread xyzBuffer that isColorLight reuses.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.google.android.material.resources.MaterialAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * One buffer per thread avoids an allocation per call and keeps threads from sharing one array.
 */
private val xyzBuffer = ThreadLocal<DoubleArray>()
public fun Int.isColorLight(): Boolean {
    // 0 is fully transparent and always counts as not light. The alpha of other colors is ignored.
    if (this == 0) {
        return false
    }
    var outXyz = xyzBuffer.get()
    if (outXyz == null) {
        outXyz = DoubleArray(3)
        xyzBuffer.set(outXyz)
    }
    // Only the Y component is used. Mid grey 0xFF808080 gives Y of about 21.6 and counts as dark;
    // greys need channels of about 188 or more to pass the 50 mark.
    ColorUtils.RGBToXYZ(Color.red(this), Color.green(this), Color.blue(this), outXyz)
    val luminance = outXyz[1] //0.0..100.0
    // Light means the XYZ Y value is above 50 on its 0..100 scale.
    return (luminance / 100.0) > 0.5
}

fun View.resolveViewThemeInt(@AttrRes attr: Int): Int {
    // An anonymous class has no canonical name, and Kotlin's toString on that null gives the tag
    // "null".
    val tag = javaClass.canonicalName.toString()
    // Throws if the theme does not define attr. The class name is used as the error tag.
    return MaterialAttributes.resolveOrThrow(context, attr, tag)
}

fun Context.resolveThemeInt(@AttrRes attr: Int, elseVal: Int): Int {
    // Unlike resolveViewThemeInt, this never throws. An attribute the theme lacks yields elseVal.
    return MaterialAttributes.resolve(this, attr)?.data ?: elseVal
}

fun createFailure(exception: Throwable): Result<Nothing> = Result.failure(exception)

fun Result<*>.throwOnFailure() {
    // A successful Result passes silently. A failed one rethrows the very exception it holds.
    exceptionOrNull()?.let { throw it }
}

// Alternates the characters of both strings; this may be at most one character longer.
fun String.interleave(other: String): String {
    // The receiver may be equal in length or one character longer. For example,
    // "ace".interleave("bd") gives "abcde".
    val firstDiff = this.length - other.length
    // The length check runs before any work, so "a".interleave("bcd") fails at once rather than
    // dropping characters.
    if(firstDiff < 0 || firstDiff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(this.length + other.length)
    // The loop walks the receiver's indices, so other's last index is only reached when both
    // lengths match. With "ab".interleave("cd") the result is "acbd".
    for (index in indices) {
        builder.append(this[index])
        if(other.length > index) {
            builder.append(other[index])
        }
    }
    return builder.toString()
}

/**
 * Every value goes under the fixed key "value". Types other than Long and Double, Int included,
 * are stored as strings.
 */
fun Bundle.putAnyValue(value: Any) {
    // Because the key is fixed, a second call overwrites the first value. Reading it back means
    // calling getAnyValue with the key "value".
    when (value) {
        is Long -> putLong("value", value)
        is Double -> putDouble("value", value)
        else -> putString("value", value.toString())
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Bundle.getAnyValue(key: String, expectedType: Class<T>, orElse: T): T {
    val value: Any? = get(key)
    if (value != null) {
        // The check uses the stored value's boxed class, so a Long must be asked for as
        // java.lang.Long. Int values written by putAnyValue come back as String.
        return if (expectedType.isAssignableFrom(value.javaClass)) {
            value as T
        } else {
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key,
                    expectedType.canonicalName,
                    value.javaClass.canonicalName
                )
            )
        }
    }
    // orElse is returned only when the key is absent or holds null; a present value of the wrong
    // type throws instead.
    return orElse
}

@ColorInt
fun Int.blendColor(clr: Int,suppliedAlpha: Float) : Int {
    // Scales clr's own alpha by suppliedAlpha, then composites the result over the receiver. For
    // example, an alpha of 200 at 0.5 becomes 100.
    val converted = Color.alpha(clr) * suppliedAlpha
    // Math.round brings the scaled alpha back to an Int. With an opaque clr and a suppliedAlpha of
    // 1.0, the result is clr itself.
    return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(clr, Math.round(converted)), this)
}

fun <T> CoroutineScope.runCoroutine (
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
) : Deferred<T> {
    // This passes straight through to async. With CoroutineStart.LAZY, the block waits until the
    // Deferred is started or awaited.
    return async(context, start, block)
}
