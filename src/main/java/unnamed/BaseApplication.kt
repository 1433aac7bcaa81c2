/*
 * Creates the AppComponent3 graph when the process starts and injects the application into it
 * before the framework's onCreate body runs.
 */
package unnamed

import android.app.Application
import com.lanlador.call.dialer.MyApplication

/**
 * Builds the app's object graph and injects MyApplication before its onCreate body runs.
 * Screens and services reach their sub-components through [component].
 */
open class BaseApplication : Application() {

    lateinit var component: AppComponent3

    override fun onCreate() {
        component = AppComponent3(this)
        // Casts to MyApplication, so this base class only works when the running application is
        // that subclass.
        component.injectApplication(this as MyApplication)
        super.onCreate()
    }
}
