/*
 * Helpers exposed to Java as ViewFinder: one reads the network country code, one searches a view's
 * children by id.
 */
@file:JvmName("ViewFinder")

package unnamed

import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.lanlador.call.dialer.MyApplication
import java.util.Locale

public fun getCountryCode(application: Application): String {
    // Locale.ROOT keeps the case mapping independent of the device language.
    val countryCode = (application as MyApplication).networkCountryIso.uppercase(Locale.ROOT)
    return countryCode
}

@Suppress("UNCHECKED_CAST")
fun <T : View?> View.findChildViewById(id: Int): T? {
    if (this !is ViewGroup) {
        return null
    }
    val childCount: Int = this.childCount
    // Searches only the children, never this view, and returns the first match in child order.
    for (i in 0..childCount-1) {
        this.getChildAt(i).findViewById<View>(id)?.let { view ->
            return view as T
        }
    }
    return null
}
