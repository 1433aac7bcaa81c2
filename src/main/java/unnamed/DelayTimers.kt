/*
 * A one-shot, lifecycle-bound delayed callback, built on a fresh LiveData for each call so no
 * earlier value is replayed.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.TimeUnit

/**
 * Runs an observer once after a [DelayTimer]'s delay, tied to a lifecycle: it is delivered only
 * while the owner is started, and dropped when the owner is destroyed.
 */
object DelayTimers {
    @JvmStatic
    fun start(timer: DelayTimer, owner: LifecycleOwner, observer: Observer<Unit>) {
        val fired = MutableLiveData<Unit>()
        fired.observe(owner, observer)
        // Posting to the main looper lets setValue run on the main thread, as LiveData requires; a
        // 2-second delay becomes 2000 ms.
        Handler(Looper.getMainLooper()).postDelayed({ fired.value = Unit }, TimeUnit.SECONDS.toMillis(timer.delay))
    }
}
