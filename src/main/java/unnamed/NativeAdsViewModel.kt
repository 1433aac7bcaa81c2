/*
 * A plain holder that exposes its two LiveData streams as read-only; the ad list starts as an
 * empty list rather than null, so observers always get a value.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The native ads one activity shows in its lists. No ad service fills here, so the list stays
 * empty and no ad is ever posted.
 */
class NativeAdsViewModel(val activity: Activity, val remoteConfig: TrackerSource) {

    private val nativeAds = MutableLiveData<List<Any>>(emptyList())
    private val adData = MutableLiveData<Any>()

    fun getNativeAds(): LiveData<List<Any>> = nativeAds

    fun getAdData(): LiveData<Any> = adData

    fun onDestroy() {
        // Resetting to an empty list drops any ads still held once the activity goes away.
        nativeAds.value = emptyList()
    }
}
