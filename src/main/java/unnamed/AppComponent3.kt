package unnamed

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.Service
import android.content.Context
import android.media.AudioManager
import android.os.PowerManager
import android.os.Vibrator
import android.telecom.TelecomManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.lanlador.call.dialer.MyApplication
import com.lanlador.call.dialer.receivers.CallBroadcastReceiver
import com.lanlador.call.dialer.services.CallService
import com.lanlador.call.dialer.view.ui.call.CallActivity
import com.lanlador.call.dialer.view.ui.call.CallViewModel
import com.lanlador.call.dialer.view.ui.dialpad.DialPadActivity
import com.lanlador.call.dialer.view.ui.fragments.RecentFragment
import com.lanlador.call.dialer.view.ui.fragments.SettingFragment
import com.lanlador.call.dialer.view.ui.fragments.bottomsheet.DialpadViewState
import com.lanlador.call.dialer.view.ui.main.MainActivity
import com.lanlador.call.dialer.view.ui.setting.SettingActivity

import java.util.Collections

/**
 * The unchecked "as T" casts in the providers below depend on each id matching its field's type.
 */
@Suppress("UNCHECKED_CAST")
class AppComponent3(
    val appContextHolder: c6,
    val module: AppModule
) : AppComponentBase() {

    val self: AppComponent3 = this

    lateinit var callManagerProvider: rt0<CallManager2>
    lateinit var callSettingsProvider: rt0<CallSettings>
    lateinit var contactsRepositoryProvider: rt0<ContactsRepository>
    lateinit var profileRepositoryProvider: rt0<ProfileRepository>
    lateinit var callAudioRouterProvider: rt0<CallAudioRouterImpl>
    lateinit var callNotifierProvider: rt0<CallNotifier>
    lateinit var remoteConfigRepositoryProvider: rt0<RemoteConfigRepository>
    lateinit var techniqueAnimatorProvider: rt0<TechniqueAnimator>
    lateinit var callListProviderProvider: rt0<CallListProvider>
    lateinit var interstitialAdLoaderProvider: rt0<InterstitialAdLoader>
    lateinit var hapticFeedbackProvider: rt0<HapticFeedback>
    lateinit var wakeLockHelperProvider: rt0<WakeLockHelper>

    /**
     * SwitchingProvider receives this before init finishes. That works only because no get() runs
     * inside this block. A get() made earlier would read an unset lateinit field and throw.
     */
    init {
        // Each binding is wrapped so that it is created only once.
        val callManager: rt0<CallManager2> = SwitchingProvider(this, 1)
        // Wrapping is skipped when the provider is already an iu, so a provider is never wrapped
        // twice.
        this.callManagerProvider = if (callManager !is iu<*>) iu(callManager) else callManager
        val callSettings: rt0<CallSettings> = SwitchingProvider(this, 2)
        this.callSettingsProvider = if (callSettings !is iu<*>) iu(callSettings) else callSettings
        val contactsRepository: rt0<ContactsRepository> = SwitchingProvider(this, 3)
        this.contactsRepositoryProvider =
            if (contactsRepository !is iu<*>) iu(contactsRepository) else contactsRepository
        val profileRepository: rt0<ProfileRepository> = SwitchingProvider(this, 4)
        this.profileRepositoryProvider =
            if (profileRepository !is iu<*>) iu(profileRepository) else profileRepository
        val callAudioRouter: rt0<CallAudioRouterImpl> = SwitchingProvider(this, 5)
        this.callAudioRouterProvider =
            if (callAudioRouter !is iu<*>) iu(callAudioRouter) else callAudioRouter
        val callNotifier: rt0<CallNotifier> = SwitchingProvider(this, 0)
        this.callNotifierProvider = if (callNotifier !is iu<*>) iu(callNotifier) else callNotifier
        val remoteConfigRepository: rt0<RemoteConfigRepository> = SwitchingProvider(this, 6)
        this.remoteConfigRepositoryProvider =
            if (remoteConfigRepository !is iu<*>) iu(remoteConfigRepository) else remoteConfigRepository
        val techniqueAnimator: rt0<TechniqueAnimator> = SwitchingProvider(this, 7)
        this.techniqueAnimatorProvider =
            if (techniqueAnimator !is iu<*>) iu(techniqueAnimator) else techniqueAnimator
        val callListProvider: rt0<CallListProvider> = SwitchingProvider(this, 8)
        this.callListProviderProvider =
            if (callListProvider !is iu<*>) iu(callListProvider) else callListProvider
        val interstitialAdLoader: rt0<InterstitialAdLoader> = SwitchingProvider(this, 9)
        this.interstitialAdLoaderProvider =
            if (interstitialAdLoader !is iu<*>) iu(interstitialAdLoader) else interstitialAdLoader
        val hapticFeedback: rt0<HapticFeedback> = SwitchingProvider(this, 10)
        this.hapticFeedbackProvider = if (hapticFeedback !is iu<*>) iu(hapticFeedback) else hapticFeedback
        val wakeLockHelper: rt0<WakeLockHelper> = SwitchingProvider(this, 11)
        this.wakeLockHelperProvider = if (wakeLockHelper !is iu<*>) iu(wakeLockHelper) else wakeLockHelper
    }

    /**
     * The receiver gets its call manager and audio router from the same component providers that
     * CallService and CallActivity use.
     */
    override fun injectCallBroadcastReceiver(callBroadcastReceiver: CallBroadcastReceiver) {
        callBroadcastReceiver.callManager = callManagerProvider.get()
        callBroadcastReceiver.callAudioRouter = callAudioRouterProvider.get()
    }

    override fun b(): u31 {
        return ServiceComponentBuilder(self)
    }

    override fun injectApplication(application: MyApplication) {
        provideTelecomManager()
        // Requesting the notifier here builds CallManager2, CallSettings, ContactsRepository,
        // ProfileRepository and CallAudioRouterImpl at application start, because id 0 asks for
        // each of them.
        application.callNotifier = callNotifierProvider.get()
        application.remoteConfigRepository = remoteConfigRepositoryProvider.get()
    }

    override fun d(): o1 {
        return ApplicationBuilder(self)
    }

    fun provideTelecomManager(): TelecomManager {
        val context: Context = e6.a(appContextHolder)
        // "telecom" is Context.TELECOM_SERVICE. A null result fails the non-null cast with an
        // exception rather than being returned as null.
        val systemService = context.getSystemService("telecom")
        return systemService as TelecomManager
    }

    /**
     * The id picks which object get() builds, and it must match the field the provider is stored
     * in. The cast to T is unchecked, so a wrong id shows up as a ClassCastException where the
     * value is first used, not here.
     */
    class SwitchingProvider<T>(val component: AppComponent3, val id: Int) : rt0<T> {

        // Creates the binding selected by [id].
        override fun get(): T {
            when (id) {
                0 -> {
                    val appComponent = this.component
                    // None of these five bindings may ask for callNotifierProvider, or building
                    // them would re-enter this get().
                    val callManager = appComponent.callManagerProvider.get()
                    val callSettings = appComponent.callSettingsProvider.get()
                    val contactsRepository = appComponent.contactsRepositoryProvider.get()
                    val profileRepository = appComponent.profileRepositoryProvider.get()
                    val callAudioRouter = appComponent.callAudioRouterProvider.get()
                    val context: Context = e6.a(appComponent.appContextHolder)
                    val helperContext: Context = e6.a(appComponent.appContextHolder)
                    val phoneStateHelper = PhoneStateHelper(helperContext)
                    return CallNotifier(
                        callManager,
                        callSettings,
                        contactsRepository,
                        profileRepository,
                        callAudioRouter,
                        context,
                        phoneStateHelper
                    ) as T
                }
                1 -> {
                    return CallManager2() as T
                }
                2 -> {
                    val context: Context = e6.a(this.component.appContextHolder)
                    return CallSettings(context) as T
                }
                3 -> {
                    val context: Context = e6.a(this.component.appContextHolder)
                    return ContactsRepository(context) as T
                }
                4 -> {
                    val context: Context = e6.a(this.component.appContextHolder)
                    return ProfileRepository(context) as T
                }
                5 -> {
                    return CallAudioRouterImpl() as T
                }
                6 -> {
                    val appComponent = this.component
                    val context: Context = e6.a(appComponent.appContextHolder)
                    val firebaseApp = p10.b()
                    firebaseApp.a()
                    val remoteConfig = firebaseApp.d.a(xx0::class.java).c()
                    return RemoteConfigRepository(context, remoteConfig) as T
                }
                7 -> {
                    return TechniqueAnimator() as T
                }
                8 -> {
                    return CallListProvider() as T
                }
                9 -> {
                    val appComponent = this.component
                    val context: Context = e6.a(appComponent.appContextHolder)
                    // Taken from the component-level provider, so ad loading reads the same
                    // RemoteConfigRepository binding that the application and the fragments
                    // receive.
                    val remoteConfigRepository = appComponent.remoteConfigRepositoryProvider.get()
                    return InterstitialAdLoader(context, remoteConfigRepository) as T
                }
                10 -> {
                    val appComponent = this.component
                    val context: Context = e6.a(appComponent.appContextHolder)
                    // Vibrator and AudioManager both come from the application context, so
                    // HapticFeedback is given no activity.
                    val vibratorService = context.getSystemService("vibrator")
                    val vibrator = vibratorService as Vibrator
                    val audioContext: Context = e6.a(appComponent.appContextHolder)
                    val audioService = audioContext.getSystemService("audio")
                    val manager = audioService as AudioManager
                    return HapticFeedback(vibrator, manager) as T
                }
                11 -> {
                    val appComponent = this.component
                    val context: Context = e6.a(appComponent.appContextHolder)
                    val systemService = context.getSystemService("power")
                    val manager = systemService as PowerManager
                    return WakeLockHelper(manager) as T
                }
                else -> {
                    val invalidId = this.id
                    // Only ids 0 to 11 are assigned in init. Any other id is a wiring mistake and
                    // is carried in the error.
                    throw AssertionError(invalidId)
                }
            }
        }
    }

    class ServiceComponentImpl(val component: AppComponent3, service: Service) :
        ServiceComponentBase() {

        override fun injectCallService(callService: CallService) {
            callService.callAudioRouter = component.callAudioRouterProvider.get()
            callService.callListProvider = component.callListProviderProvider.get()
            callService.callManager = component.callManagerProvider.get()
            callService.callNotifier = component.callNotifierProvider.get()
        }
    }

    class ActivityRetainedComponent(
        val component: AppComponent3
    ) : ActivityRetainedComponentBase() {

        val self: ActivityRetainedComponent = this
        lateinit var provider: rt0<Any>

        override fun a(): o0 {
            return ActivityRetainedBuilder(this.component, this.self)
        }

        override fun b(): r1 {
            return provider.get() as r1
        }

        class ActivityRetainedProvider<T>(
            component: AppComponent3,
            retainedComponent: ActivityRetainedComponent,
            id: Int
        ) : rt0<T> {
            override fun get(): T {
                return q1.d() as T
            }
        }

        init {
            val lifecycle: rt0<Any> = ActivityRetainedProvider(component, this, 0)
            this.provider = if (lifecycle !is iu<*>) iu(lifecycle) else lifecycle
        }
    }

    class ViewModelComponent(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent,
        savedStateHandle: p11
    ) : ViewModelComponentBase() {

        val self: ViewModelComponent = this
        lateinit var callViewModelProvider: rt0<CallViewModel>
        lateinit var dialpadViewStateProvider: rt0<DialpadViewState>

        override fun a(): Map<String, rt0<ri1>> {
            // Capacity 2 matches the two entries added below.
            val mapBuilder = am0<String, rt0<ri1>>(2)
            val callViewModel = callViewModelProvider
            (mapBuilder.a as MutableMap<String, Any?>).put(
                "com.lanlador.call.dialer.view.ui.call.CallViewModel",
                callViewModel
            )
            val dialpadViewState = dialpadViewStateProvider
            (mapBuilder.a as MutableMap<String, Any?>).put(
                "com.lanlador.call.dialer.view.ui.fragments.bottomsheet.DialpadViewState",
                dialpadViewState
            )
            // Keys are fully qualified class names and must match the two strings in
            // ActivityComponent.b(). Renaming or moving CallViewModel or DialpadViewState means
            // updating both places, or the map and the key set disagree.
            return if (mapBuilder.a.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(mapBuilder.a)
        }

        class ViewModelProvider<T>(
            component: AppComponent3,
            retainedComponent: ActivityRetainedComponent,
            val viewModelComponent: ViewModelComponent,
            val id: Int
        ) : rt0<T> {

            override fun get(): T {
                val providerId = this.id
                // Id 0 builds CallViewModel and id 1 builds DialpadViewState, matching the order
                // in init. Other ids throw.
                if (providerId != 0) {
                    if (providerId != 1) {
                        val invalidId = this.id
                        throw AssertionError(invalidId)
                    }
                    val parent = this.viewModelComponent
                    // DialpadViewState is built from just the application and HapticFeedback.
                    val application: Application = d6.a(parent.component.appContextHolder)
                    val hapticFeedback = parent.component.hapticFeedbackProvider.get()
                    return DialpadViewState(application, hapticFeedback) as T
                } else {
                    val parent = this.viewModelComponent
                    val application: Application = d6.a(parent.component.appContextHolder)
                    // TelecomManager is looked up again on each view model creation rather than
                    // held by the component.
                    val manager = parent.component.provideTelecomManager()
                    val callManager = parent.component.callManagerProvider.get()
                    val hapticFeedback = parent.component.hapticFeedbackProvider.get()
                    val callSettings = parent.component.callSettingsProvider.get()
                    val contactsRepository = parent.component.contactsRepositoryProvider.get()
                    val profileRepository = parent.component.profileRepositoryProvider.get()
                    // A fresh CoroutineDispatchers is built for each CallViewModel and for each
                    // injected CallActivity. It is not shared between them.
                    val dispatchers = CoroutineDispatchers()
                    val callAudioRouter = parent.component.callAudioRouterProvider.get()
                    val wakeLockHelper = parent.component.wakeLockHelperProvider.get()
                    return CallViewModel(
                        application,
                        manager,
                        callManager,
                        hapticFeedback,
                        callSettings,
                        contactsRepository,
                        profileRepository,
                        dispatchers,
                        callAudioRouter,
                        wakeLockHelper
                    ) as T
                }
            }
        }

        init {
            // Unlike the component's other providers, these two are not wrapped. Every get()
            // therefore constructs a new view model.
            this.callViewModelProvider = ViewModelProvider(
                component, activityRetainedComponent, this, 0
            )
            this.dialpadViewStateProvider = ViewModelProvider(
                component, activityRetainedComponent, this, 1
            )
        }
    }

    class ActivityComponent(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent,
        val activity: Activity
    ) : ActivityComponentBase() {

        val self: ActivityComponent = this
        lateinit var keyguardHelperProvider: rt0<KeyguardHelper>
        lateinit var nativeAdsViewModelProvider: rt0<NativeAdsViewModel>

        override fun b(): nr.b {
            val application: Application = d6.a(this.component.appContextHolder)
            val viewModelKeys = ArrayList<String>(2)
            viewModelKeys.add("com.lanlador.call.dialer.view.ui.call.CallViewModel")
            viewModelKeys.add("com.lanlador.call.dialer.view.ui.fragments.bottomsheet.DialpadViewState")
            // With the two fixed keys above, this always takes the last branch. Duplicate keys in
            // the list would collapse in the HashSet.
            val keySet: Set<String> = if (viewModelKeys.isEmpty()) Collections.emptySet()
            else if (viewModelKeys.size == 1) Collections.singleton(viewModelKeys[0])
            else Collections.unmodifiableSet(HashSet(viewModelKeys))
            val viewModelComponentBuilder = ViewModelHolder(this.component, this.activityRetainedComponent)
            return nr.b(application, keySet, viewModelComponentBuilder)
        }

        override fun injectSettingActivity(activity: SettingActivity) {
            activity.interstitialAdLoader = component.interstitialAdLoaderProvider.get()
        }

        override fun injectCallActivity(activity: CallActivity) {
            activity.keyguardHelper = keyguardHelperProvider.get()
            activity.profileRepository = component.profileRepositoryProvider.get()
            activity.callAudioRouter = component.callAudioRouterProvider.get()
            activity.dispatchers = CoroutineDispatchers()
            activity.techniqueAnimator = component.techniqueAnimatorProvider.get()
            activity.callListProvider = component.callListProviderProvider.get()
        }

        override fun injectMainActivity(activity: MainActivity) {
            activity.nativeAdsViewModel = nativeAdsViewModelProvider.get()
        }

        override fun f(): r30 {
            return FragmentComponent(
                this.component,
                this.activityRetainedComponent,
                self
            )
        }

        override fun injectDialPadActivity(dialPadActivity: DialPadActivity) {
            // Nothing to inject.
        }

        class ActivityProvider<T>(
            component: AppComponent3,
            retainedComponent: ActivityRetainedComponent,
            val activityComponent: ActivityComponent,
            val id: Int
        ) : rt0<T> {

            override fun get(): T {
                val providerId = this.id
                // Id 0 builds KeyguardHelper and id 1 builds NativeAdsViewModel, matching the
                // order in init.
                if (providerId != 0) {
                    if (providerId != 1) {
                        val invalidId = this.id
                        throw AssertionError(invalidId)
                    }
                    val owner = this.activityComponent
                    val activity = owner.activity
                    val remoteConfigRepository = owner.component.remoteConfigRepositoryProvider.get()
                    // NativeAdsViewModel receives the activity itself, not the application
                    // context. Its provider belongs to this ActivityComponent, not to the app
                    // component.
                    return NativeAdsViewModel(activity, remoteConfigRepository) as T
                }
                val owner = this.activityComponent
                val keyguardComponent = owner.component
                // Both system managers come from the application context. Only the activity
                // argument ties KeyguardHelper to this activity.
                val context: Context = e6.a(keyguardComponent.appContextHolder)
                val keyguardService = context.getSystemService("keyguard")
                val manager = keyguardService as KeyguardManager
                val activity = owner.activity
                val inputComponent = owner.component
                val inputContext: Context = e6.a(inputComponent.appContextHolder)
                val inputService = inputContext.getSystemService("input_method")
                val inputMethodManager = inputService as InputMethodManager
                return KeyguardHelper(manager, activity, inputMethodManager) as T
            }
        }

        /**
         * These providers are created per ActivityComponent, so each activity has its own
         * KeyguardHelper and NativeAdsViewModel providers.
         */
        init {
            val keyguardHelper: rt0<KeyguardHelper> =
                ActivityProvider(component, activityRetainedComponent, this, 0)
            this.keyguardHelperProvider =
                if (keyguardHelper !is iu<*>) iu(keyguardHelper) else keyguardHelper
            val nativeAdsViewModel: rt0<NativeAdsViewModel> =
                ActivityProvider(component, activityRetainedComponent, this, 1)
            this.nativeAdsViewModelProvider =
                if (nativeAdsViewModel !is iu<*>) iu(nativeAdsViewModel) else nativeAdsViewModel
        }
    }

    class FragmentInjector(
        val component: AppComponent3,
        activityRetainedComponent: ActivityRetainedComponent,
        val activityComponent: ActivityComponent,
        fragment: Fragment
    ) : FragmentInjectorBase() {

        override fun injectSettingFragment(settingFragment: SettingFragment) {
            settingFragment.remoteConfigRepository = component.remoteConfigRepositoryProvider.get()
            settingFragment.interstitialAdLoader = component.interstitialAdLoaderProvider.get()
        }

        override fun injectDetailFragment(dialFragment: DialFragment) {
            dialFragment.techniqueAnimator = component.techniqueAnimatorProvider.get()
            dialFragment.remoteConfigRepository = component.remoteConfigRepositoryProvider.get()
            dialFragment.hapticFeedback = component.hapticFeedbackProvider.get()
        }

        override fun injectListFragment(listFragment: ListFragment) {
            listFragment.callManager = component.callManagerProvider.get()
            listFragment.callListProvider = component.callListProviderProvider.get()
        }

        override fun injectDialogFragment(bottomSheetFragment: BottomSheetFragment) {
            // Taken from the activity component, so the bottom sheet and RecentFragment in the
            // same activity share one provider and its activity.
            bottomSheetFragment.nativeAdsViewModel = activityComponent.nativeAdsViewModelProvider.get()
        }

        override fun injectRecentFragment(recentFragment: RecentFragment) {
            recentFragment.nativeAdsViewModel = activityComponent.nativeAdsViewModelProvider.get()
            recentFragment.remoteConfigRepository = component.remoteConfigRepositoryProvider.get()
        }
    }

    class ServiceComponentBuilder(
        val component: AppComponent3
    ) : u31 {
        var service: Service? = null
    }

    class ViewModelHolder(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent
    ) : si1 {
        var savedStateHandle: p11? = null
    }

    class FragmentComponent(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent,
        val activityComponent: ActivityComponent
    ) : r30 {
        var fragment: Fragment? = null
    }

    class ActivityRetainedBuilder(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent
    ) : o0 {
        var activity: Activity? = null
    }

    class ApplicationBuilder(val component: AppComponent3) : o1

}
