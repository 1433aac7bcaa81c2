/*
 * Provides a shared base activity for the dialer's screens: it applies the color theme, runs
 * runtime-permission requests, asks to become the default dialer, implements a two-press back
 * exit, detects the soft keyboard and keeps the search text across recreation. Permission flow:
 * requestPermission stores permissionCallback, and either onRequestPermissionsResult or
 * onPostResume (after a trip to app settings) reports to it. Default-dialer flow:
 * setAsDefaultDialer builds an intent, startDefaultDialerRequest launches it through launchIntent
 * and defaultDialerLauncher, and the result reaches the subclass's handleDialerResult.
 * updateServices enables or disables components to match the default-dialer state at creation and
 * after a successful request.
 */
package unnamed

import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.lanlador.call.dialer.R
import com.lanlador.call.dialer.databinding.SearchWrapperBinding
import com.lanlador.call.dialer.services.AppForegroundService
import com.lanlador.call.dialer.view.ui.dialer.DialerActivity
import java.util.ArrayList
import java.util.concurrent.TimeUnit

abstract class DialerBaseActivity : AppCompatActivity() {
    /**
     * Holds the callback of the permission request still waiting for an answer; it is cleared at
     * the start of each requestPermission call, after a settings round trip in onPostResume, and
     * in onDestroy.
     */
    var permissionCallback: ((Boolean) -> Unit)? = null

    var defaultDialerCallback: ((ActivityResult) -> Unit)? = null

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires. It forwards to whatever
     * defaultDialerCallback holds when the result arrives, so only the most recent launchIntent
     * callback is served.
     */
    val defaultDialerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { defaultDialerCallback?.invoke(it) })
    /**
     * Receives the OK ActivityResult of a default-dialer request, or null when the request was
     * declined or setAsDefaultDialer(false) was called.
     */
    abstract fun handleDialerResult(result: ActivityResult?)

    interface KeyboardStateCallback {
        fun onKeyboardVisibilityChanged(isVisible: Boolean)
    }

    /**
     * Sends the toolbar's up button through onBackPressed, so it follows the same two-press rule
     * as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * When true, leaving takes two presses: the first only arms backPressPending, and a second
     * press while it is still true goes to the dispatcher.
     */
    @JvmField
    var backPressEnabled = false
    @JvmField
    var backPressPending = false
    /**
     * Set only when the user is sent to app settings; onPostResume uses it to check the permission
     * again and then resets it to null.
     */
    var pendingRequestCode: Int? = null

    /**
     * Passed to requestPermissions and compared in onRequestPermissionsResult, so results carrying
     * any other code are ignored.
     */
    val requestCode = 100

    /**
     * Saved and restored under the "searchText" key, so the query survives recreation;
     * bindSearchField reads it at the moment it is called.
     */
    var searchText: String = ""
    val isSearching = MutableLiveData<Boolean?>(null)

    /**
     * Adapts a Boolean callback to a no-argument dialog action that always reports false.
     */
    class PermissionDeniedAction(private val callback: (Boolean) -> Unit) : () -> Unit {
        override fun invoke() {
            callback(false)
        }
    }

    class KeyboardVisibilityListener(
        private val view: View,
        private val callback: KeyboardStateCallback
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        private val visibleFrame = Rect()
        /**
         * Minimum height in dp by which the visible frame must be shorter than the root view to
         * count as the keyboard being open.
         */
        private val thresholdDp = 148
        private var keyboardVisible = false

        /**
         * Example: at density 2.0 the threshold is 296 px; with a root height of 1920 and a
         * visible frame of 1000 the gap is 920, which is ≥ 296, so the keyboard counts as visible.
         * The conversion is repeated on every layout pass, so it uses the current display metrics.
         */
        override fun onGlobalLayout() {
            val thresholdPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                thresholdDp.toFloat(),
                view.resources.displayMetrics
            ).toInt()

            view.getWindowVisibleDisplayFrame(visibleFrame)

            val screenHeight = view.rootView.height
            val visibleHeight = visibleFrame.bottom - visibleFrame.top

            val isKeyboardNowVisible = (screenHeight - visibleHeight) >= thresholdPx

            // keyboardVisible starts false, so layouts with no keyboard are ignored and the
            // callback runs only when the state flips.
            if (isKeyboardNowVisible == keyboardVisible) {
                Log.i("Keyboard state", "Ignoring global layout change...")
                return
            }

            keyboardVisible = isKeyboardNowVisible
            callback.onKeyboardVisibilityChanged(isKeyboardNowVisible)
        }
    }

    /**
     * Does nothing when binding or its searchInput is null.
     */
    fun bindSearchField(binding: SearchWrapperBinding?, callback: (String) -> Unit) {
        binding?.searchInput?.let { field ->
            field.setText(searchText)
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    searchText = editable?.toString().orEmpty()
                    callback(searchText)
                }
            })
        }
    }

    companion object {

        const val NONE = 0
    }

    // region Utility: Parse mailto: URIs
    fun parseMailtoAddress(intent: Intent): String? {
        // The prefix test is case-sensitive, so a URI such as "MAILTO:..." returns null. Only the
        // prefix is removed, so any "?query" part stays in the result. The value is trimmed and
        // then percent-decoded; for example "mailto:a%20b" gives "a b".
        return if (intent.dataString?.startsWith("mailto:") == true) {
            val uri = intent.dataString!!
            Uri.decode(uri.substringAfter("mailto:").trim())
        } else null
    }

    /**
     * Extracts a phone number from a given Intent.
     *
     * @param intent The Intent to extract the phone number from.
     * @return The phone number as a String, or null if not found.
     */
    fun getPhoneFromIntent(intent: Intent): String? {
        // Check if the intent contains a "phone" extra
        if (intent.extras?.containsKey("phone") == true) {
            // A present "phone" key wins even if its value is null or not a String; in that case
            // getStringExtra returns null and "data" is not consulted.
            return intent.getStringExtra("phone")
        }
        // Check if the intent contains a "data" extra
        if (intent.extras?.containsKey("data") == true) {
            // Only the first element of the list is inspected, and only when it is a
            // ContentValues.
            val data = intent.extras!!.get("data")
            if (data != null) {
                // Check if the "data" extra is an ArrayList containing ContentValues
                val values = (data as? ArrayList<*>)?.firstOrNull() as? ContentValues
                // Check if the ContentValues contain the "data1" key
                if (values != null && values.containsKey("data1")) {
                    // Return the string value associated with the "data1" key
                    return values.getAsString("data1")
                }
            }
        }
        // If no phone number is found, return null
        return null
    }



    /**
     * With backPressEnabled, the first press sets backPressPending and calls Dispatcher.toast with
     * R.string.msg_back. It also starts a DelayTimer set to 2L whose completion clears the flag,
     * and only a press made before then reaches onBackPressedDispatcher.
     */
    override fun onBackPressed() {
        if (backPressEnabled){
            if (backPressPending) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                backPressPending = true
                Dispatcher.toast(this@DialerBaseActivity, R.string.msg_back)
                val delayJob = DelayTimer()
                delayJob.setDelay(2L)
                DelayTimers.start(delayJob, this@DialerBaseActivity) { backPressPending = false }
            }
        } else{
            onBackPressedDispatcher.onBackPressed()
        }

    }

     /**
      * Takes one of four branches. It reports true at once if the permission is already held. If
      * no "permanently denied" flag is stored under the permission string, it asks the system. If
      * the flag is set and showDialog is true, it offers to open app settings. Otherwise it
      * reports false. The flag is written in onRequestPermissionsResult.
      */
     fun requestPermission(permissionId: Int, ifPermissionRefuse: Int = R.string.ask_permission_common, showDialog: Boolean = false, callback: (Boolean) -> Unit) {
        // Clears any earlier callback so a previous, unanswered request cannot receive this
        // request's answer.
        this.permissionCallback = null
        if (PreferencesHelper.hasPermission(this, permissionId)) {
            callback(true)
        } else if (!PreferencesHelper.getConfig(this).prefs.getBoolean(PreferencesHelper.getPermissionString(this, permissionId), false)) {
            this.permissionCallback = callback
            ActivityCompat.requestPermissions(this, arrayOf(PreferencesHelper.getPermissionString(this, permissionId)), this.requestCode)
        } else if (showDialog) {
            val titleId = R.string.ask_permission_denied_title
            // The string from ifPermissionRefuse is passed as the format argument of the denied
            // message.
            val message = getString(R.string.ask_permission_denied_message, *arrayOf(getString(ifPermissionRefuse)))
            val deniedAction = PermissionDeniedAction(callback)
            val openSettingsAction = object : () -> Unit {
                override fun invoke() {
                    // These two are set before settings opens, so onPostResume can report the
                    // permission state after the user returns. This also happens when
                    // startActivity throws and the exception is swallowed.
                    pendingRequestCode = permissionId
                    permissionCallback = callback
                    try {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    } catch (ex: Exception) {
                    }
                }
            }
            ConfirmationDialog(
                this,
                titleId = titleId,
                message = message,
                positiveId = R.string.ask_permission_positive,
                negativeId = R.string.ask_permission_negative,
                negativeCallback = deniedAction,
                positiveCallback = openSettingsAction
            )

        } else {
            callback.invoke(false)
        }
    }

    /**
     * requestTime lets the callback tell an immediate cancellation from one the user made.
     * toSeconds truncates, so 999 ms elapsed gives 0, which is < 1, and shows the set-default
     * dialog. 1000 ms gives 1, which calls handleDialerResult(null). An OK result is passed on and
     * followed by updateServices.
     */
    fun startDefaultDialerRequest(intent: Intent) {
        try {
            val requestTime = System.currentTimeMillis()
            launchIntent(intent, callback = object : (ActivityResult) -> Unit {
                override fun invoke(activityResult: ActivityResult) {
                    val result = if (activityResult.resultCode == Activity.RESULT_OK) activityResult else null
                    if (result != null) {
                        handleDialerResult(result)
                        updateServices()
                    } else if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - requestTime) < 1) {
                        ConfirmationDialog(
                            this@DialerBaseActivity,
                            titleId = R.string.ask_permission_set_default_title,
                            message = getString(R.string.ask_permission_set_default_msg),
                            positiveId = R.string.ok,
                            negativeId = 0,
                            positiveCallback = DefaultDialerDialogAction(this@DialerBaseActivity)
                        )
                    } else {
                        handleDialerResult(null)
                    }
                }
            })

        } catch (ex: ActivityNotFoundException) {
            Dispatcher.toast(this, R.string.no_app_found)
        } catch (ex: Exception) {
            Dispatcher.showErrorToast(this, ex)
        }
    }

    /**
     * When the role is already held, the role is unavailable, or the app is already the telecom
     * default dialer, no request is made and handleDialerResult is not called. Only
     * askToSetDefault == false reports null directly.
     */
    fun setAsDefaultDialer(askToSetDefault: Boolean) {
        if (!askToSetDefault) {
            handleDialerResult(null)
        } else if (Dispatcher.isQPlus()) {
            // The role request is used only when the role exists and is not yet held.
            val roleManager = getSystemService(RoleManager::class.java)!!
            if (roleManager.isRoleAvailable("android.app.role.DIALER") && !roleManager.isRoleHeld("android.app.role.DIALER")) {
                startDefaultDialerRequest(roleManager.createRequestRoleIntent("android.app.role.DIALER"))
            }

        } else if (packageName != PreferencesHelper.getTelecomManager(this).defaultDialerPackage) {
            val intent = Intent("android.telecom.action.CHANGE_DEFAULT_DIALER")
                .putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", packageName)
            startDefaultDialerRequest(intent)
        }
    }
    /**
     * Listens on the first child of android.R.id.content, which is the layout installed by
     * setContentView. It must be called after setContentView, because otherwise getChildAt(0)
     * returns null.
     */
    fun addKeyboardListener(callback: KeyboardStateCallback) {
        val contentView = findViewById<View>(android.R.id.content)
        val rootView = (contentView as ViewGroup).getChildAt(0)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(rootView, callback)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same theme resource is applied to both the activity and the application object.
        setTheme(PreferencesHelper.getConfig(this).getColorTheme())
        application.setTheme(PreferencesHelper.getConfig(this).getColorTheme())
        // Matches the enabled components to the default-dialer state each time an activity is
        // created.
        updateServices()
    }
    fun setupToolbar(toolbar: Toolbar, showBackButton: Boolean) {
        setSupportActionBar(toolbar)
        if (showBackButton) {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }
    /**
     * Stores the callback before launching, because the launcher's registered callback reads
     * defaultDialerCallback only when the result comes back.
     */
    fun launchIntent(intent: Intent, callback: (ActivityResult) -> Unit) {
        this.defaultDialerCallback = callback
        this.defaultDialerLauncher.launch(intent, null)
    }
    override fun onDestroy() {
        super.onDestroy()
        permissionCallback = null
    }

    /**
     * When the app is the default dialer, it enables DialerActivity and AppForegroundService and
     * starts the service if it is not running. Otherwise it disables both. Any exception is
     * swallowed, so a failure leaves the components as they were.
     */
    fun updateServices(){
        try {
            if (PreferencesHelper.isDefaultDialer(this)) {
                PreferencesHelper.setComponentEnabled(this, DialerActivity::class.java, true)
                PreferencesHelper.setComponentEnabled(this, AppForegroundService::class.java, true)
                if (!PreferencesHelper.isServiceRunning(this, AppForegroundService::class.java)) {
                    startService(Intent(this, AppForegroundService::class.java))
                }
            } else {
                PreferencesHelper.setComponentEnabled(this, DialerActivity::class.java, false)
                PreferencesHelper.setComponentEnabled(this, AppForegroundService::class.java, false)
            }
        } catch (ex: Exception) {
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults (an interrupted request) is ignored, which leaves
        // permissionCallback set.
        if (requestCode == this.requestCode && grantResults.isNotEmpty()) {
            for (permission in permissions) {
                // The outcome is judged per permission, so the callback runs once for each
                // permission in the result.
                when {
                    shouldShowRequestPermissionRationale(permission) -> {
                        // Denied, but a rationale can still be shown
                        permissionCallback?.invoke(false)
                    }
                    // The grant is checked only after the rationale test; a permission that was
                    // granted has no rationale to show, so it reaches this branch.
                    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED -> {
                        // Permission granted
                        permissionCallback?.invoke(true)
                    }
                    else -> {
                        // Denied permanently
                        PreferenceWriter.putBoolean(PreferencesHelper.getConfig(this).prefs, permission, true)
                        // Before reporting, the else branch stores true under the permission
                        // string. The next requestPermission call sees that flag and skips the
                        // system prompt.
                        permissionCallback?.invoke(false)
                    }
                }
            }
        }
    }
    override fun onPostResume() {
        super.onPostResume()
        // Retry the permission check when returning from settings
        pendingRequestCode?.let {
            permissionCallback?.invoke(PreferencesHelper.hasPermission(this, it))
            pendingRequestCode = null
            this.permissionCallback = null
        }
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        searchText = savedInstanceState.getString("searchText") ?: ""
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("searchText", searchText)
    }

}
