/*
 * Builds Handler instances, asynchronous where possible, and creates HANDLER once from the main
 * looper. On API 28 and later it reflectively calls Handler.createAsync. Below that it tries the
 * three-argument constructor whose boolean enables async, and falls back to a plain Handler only
 * on NoSuchMethodException. Any other reflective failure propagates; inside init, runCatching
 * turns such a failure into a null HANDLER.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    private val HANDLER: n80?
    @Volatile
    private var choreographer: Choreographer? = null
    @JvmStatic
    @SuppressLint("NewApi")
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async && Build.VERSION.SDK_INT >= 28) {
            Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
        } else if (async) {
            try {
                Handler::class.java
                        .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                        .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Fallback to a normal, synchronous, Handler.
                Handler(looper)
            }
        } else {
            Handler(looper)
        }
    }

    init {
        HANDLER = runCatching {
            m80(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }
}
