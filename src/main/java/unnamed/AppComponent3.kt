/*
 * Builds and shares the dialer's objects. The application-level component keeps one cached
 * provider per shared service, and nested components for services, activities, fragments and view
 * models reach back into it through their component field. Each provider picks what to build from
 * an integer id, and DoubleCheck caches the result, so every inject method receives the same
 * app-level instance. Scoped components are created in a fixed chain: retainedComponentBuilder,
 * then activityComponentBuilder with an activity, then fragmentComponentBuilder with a fragment.
 * Services go through serviceComponentBuilder instead.
 */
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
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider as LifecycleViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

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

import dagger.internal.DoubleCheck

import java.util.Collections
import javax.inject.Provider

/**
 * The suppression covers every `as T` in the providers below. If an id and the declared type
 * disagree, for example SwitchingProvider<CallSettings>(this, 3), nothing fails here; a
 * ClassCastException appears later, where the caller uses the value as a CallSettings.
 */
@Suppress("UNCHECKED_CAST")
class AppComponent3(
    val appContextHolder: Application
) {

    /**
     * This is the same object as this. It is handed to the nested builders so they can read the
     * providers below.
     */
    val self: AppComponent3 = this

    /**
     * All twelve fields are assigned in init. A get() that reads a field before init has assigned
     * it throws UninitializedPropertyAccessException, so no provider may be called during
     * construction.
     */
    lateinit var callManagerProvider: Provider<CallManager2>
    lateinit var callSettingsProvider: Provider<CallSettings>
    lateinit var contactsRepositoryProvider: Provider<ContactsRepository>
    lateinit var profileRepositoryProvider: Provider<ProfileRepository>
    lateinit var callAudioRouterProvider: Provider<CallAudioRouterImpl>
    lateinit var callNotifierProvider: Provider<CallNotifier>
    lateinit var remoteConfigRepositoryProvider: Provider<RemoteConfigRepository>
    lateinit var techniqueAnimatorProvider: Provider<TechniqueAnimator>
    lateinit var callListProviderProvider: Provider<CallListProvider>
    lateinit var interstitialAdLoaderProvider: Provider<InterstitialAdLoader>
    lateinit var hapticFeedbackProvider: Provider<HapticFeedback>
    lateinit var wakeLockHelperProvider: Provider<WakeLockHelper>

    init {
        // Each binding is wrapped so that it is created only once.
        val callManager: Provider<CallManager2> = SwitchingProvider(this, 1)
        // DoubleCheck.provider skips a provider that is already a DoubleCheck, so none is wrapped
        // twice.
        this.callManagerProvider = DoubleCheck.provider(callManager)
        val callSettings: Provider<CallSettings> = SwitchingProvider(this, 2)
        this.callSettingsProvider = DoubleCheck.provider(callSettings)
        val contactsRepository: Provider<ContactsRepository> = SwitchingProvider(this, 3)
        this.contactsRepositoryProvider =
            DoubleCheck.provider(contactsRepository)
        val profileRepository: Provider<ProfileRepository> = SwitchingProvider(this, 4)
        this.profileRepositoryProvider =
            DoubleCheck.provider(profileRepository)
        val callAudioRouter: Provider<CallAudioRouterImpl> = SwitchingProvider(this, 5)
        this.callAudioRouterProvider =
            DoubleCheck.provider(callAudioRouter)
        // Id 0 is wired after its five dependencies, ids 1 to 5. Providers only read the fields
        // when get() first runs, so this order matters only if init itself called get().
        val callNotifier: Provider<CallNotifier> = SwitchingProvider(this, 0)
        this.callNotifierProvider = DoubleCheck.provider(callNotifier)
        // One RemoteConfigRepository is shared by the application, the ad loader (id 9), the
        // native-ads provider and the fragments.
        val remoteConfigRepository: Provider<RemoteConfigRepository> = SwitchingProvider(this, 6)
        this.remoteConfigRepositoryProvider =
            DoubleCheck.provider(remoteConfigRepository)
        val techniqueAnimator: Provider<TechniqueAnimator> = SwitchingProvider(this, 7)
        this.techniqueAnimatorProvider =
            DoubleCheck.provider(techniqueAnimator)
        val callListProvider: Provider<CallListProvider> = SwitchingProvider(this, 8)
        this.callListProviderProvider =
            DoubleCheck.provider(callListProvider)
        val interstitialAdLoader: Provider<InterstitialAdLoader> = SwitchingProvider(this, 9)
        this.interstitialAdLoaderProvider =
            DoubleCheck.provider(interstitialAdLoader)
        val hapticFeedback: Provider<HapticFeedback> = SwitchingProvider(this, 10)
        this.hapticFeedbackProvider = DoubleCheck.provider(hapticFeedback)
        val wakeLockHelper: Provider<WakeLockHelper> = SwitchingProvider(this, 11)
        this.wakeLockHelperProvider = DoubleCheck.provider(wakeLockHelper)
    }

    /**
     * The receiver gets the same cached CallManager2 and CallAudioRouterImpl that CallService,
     * CallActivity and CallNotifier receive, so state set through one is seen by all.
     */
    fun injectCallBroadcastReceiver(callBroadcastReceiver: CallBroadcastReceiver) {
        callBroadcastReceiver.callManager = callManagerProvider.get()
        callBroadcastReceiver.callAudioRouter = callAudioRouterProvider.get()
    }

    /**
     * Call service(...) on the returned builder before build(); otherwise build() throws
     * NullPointerException at service!!.
     */
    fun serviceComponentBuilder(): ServiceComponentBuilder {
        return ServiceComponentBuilder(self)
    }

    /**
     * The first get() on the notifier provider runs SwitchingProvider id 0. That call also creates
     * and caches the call manager, settings, contacts and profile repositories and the audio
     * router, so all of them exist from application start.
     */
    fun injectApplication(application: MyApplication) {
        provideTelecomManager()
        application.callNotification = callNotifierProvider.get()
        application.remoteConfig = remoteConfigRepositoryProvider.get()
    }

    /**
     * This is the entry point of the activity chain: ApplicationBuilder.build(), then
     * activityComponentBuilder(), then activity(a).build().
     */
    fun retainedComponentBuilder(): ApplicationBuilder {
        return ApplicationBuilder(self)
    }

    /**
     * The result is not cached. Every caller, including each CallViewModel creation, repeats the
     * system-service lookup.
     */
    fun provideTelecomManager(): TelecomManager {
        val context: Context = appContextHolder
        // A null result fails the non-null cast with an exception rather than being returned as
        // null.
        val systemService = context.getSystemService(Context.TELECOM_SERVICE)
        return systemService as TelecomManager
    }

    /**
     * Ids map to bindings: 0 CallNotifier, 1 CallManager2, 2 CallSettings, 3 ContactsRepository, 4
     * ProfileRepository, 5 CallAudioRouterImpl, 6 RemoteConfigRepository, 7 TechniqueAnimator, 8
     * CallListProvider, 9 InterstitialAdLoader, 10 HapticFeedback, 11 WakeLockHelper.
     */
    class SwitchingProvider<T>(val component: AppComponent3, val id: Int) : Provider<T> {

        // Creates the binding selected by [id].
        override fun get(): T {
            when (id) {
                0 -> {
                    // Dependencies come through the component's cached providers, not through new
                    // SwitchingProviders, so the notifier shares its collaborators with every
                    // other consumer. The PhoneStateHelper built here is private to the notifier.
                    val appComponent = this.component
                    val callManager = appComponent.callManagerProvider.get()
                    val callSettings = appComponent.callSettingsProvider.get()
                    val contactsRepository = appComponent.contactsRepositoryProvider.get()
                    val profileRepository = appComponent.profileRepositoryProvider.get()
                    val callAudioRouter = appComponent.callAudioRouterProvider.get()
                    val context: Context = appComponent.appContextHolder
                    val helperContext: Context = appComponent.appContextHolder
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
                    val context: Context = this.component.appContextHolder
                    return CallSettings(context) as T
                }
                3 -> {
                    val context: Context = this.component.appContextHolder
                    return ContactsRepository(context) as T
                }
                4 -> {
                    val context: Context = this.component.appContextHolder
                    return ProfileRepository(context) as T
                }
                5 -> {
                    return CallAudioRouterImpl() as T
                }
                6 -> {
                    val appComponent = this.component
                    val context: Context = appComponent.appContextHolder
                    // getInstance() returns the default FirebaseRemoteConfig. Since this branch is
                    // wrapped in DoubleCheck, it runs once per component.
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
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
                    val context: Context = appComponent.appContextHolder
                    // The ad loader reads the cached repository, so it sees the same remote config
                    // values as the fragments that inject it.
                    val remoteConfigRepository = appComponent.remoteConfigRepositoryProvider.get()
                    return InterstitialAdLoader(context, remoteConfigRepository) as T
                }
                10 -> {
                    val appComponent = this.component
                    val context: Context = appComponent.appContextHolder
                    // As with the telecom lookup, a null service fails the cast with an exception
                    // instead of passing null into HapticFeedback. The same holds for the audio
                    // and power lookups below.
                    val vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE)
                    val vibrator = vibratorService as Vibrator
                    val audioContext: Context = appComponent.appContextHolder
                    val audioService = audioContext.getSystemService(Context.AUDIO_SERVICE)
                    val manager = audioService as AudioManager
                    return HapticFeedback(vibrator, manager) as T
                }
                11 -> {
                    val appComponent = this.component
                    val context: Context = appComponent.appContextHolder
                    val systemService = context.getSystemService(Context.POWER_SERVICE)
                    val manager = systemService as PowerManager
                    return WakeLockHelper(manager) as T
                }
                else -> {
                    // Any id outside 0 to 11 reaches this branch, and the AssertionError carries
                    // the bad id as its message.
                    val invalidId = this.id
                    throw AssertionError(invalidId)
                }
            }
        }
    }

    class ServiceComponentImpl(val component: AppComponent3, service: Service) {

        /**
         * Each field gets the app-wide cached instance, so the service and the activities drive
         * the same call manager, list and audio router.
         */
        fun injectCallService(callService: CallService) {
            callService.callAudios = component.callAudioRouterProvider.get()
            callService.callListProvider = component.callListProviderProvider.get()
            callService.callsInteractor = component.callManagerProvider.get()
            callService.callNotification = component.callNotifierProvider.get()
        }
    }

    /**
     * Holds no state besides the app component. It only exists so activity components are created
     * through it.
     */
    class ActivityRetainedComponent(
        val component: AppComponent3
    ) {

        val self: ActivityRetainedComponent = this

        fun activityComponentBuilder(): ActivityRetainedBuilder {
            return ActivityRetainedBuilder(this.component, this.self)
        }
    }

    /**
     * Unlike the app-level bindings, the two view-model providers are not wrapped in DoubleCheck.
     * Each get() constructs a new view model.
     */
    class ViewModelComponent(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent,
        savedStateHandle: SavedStateHandle
    ) {

        val self: ViewModelComponent = this
        lateinit var callViewModelProvider: Provider<CallViewModel>
        lateinit var dialpadViewStateProvider: Provider<DialpadViewState>

        /**
         * Each entry maps a class name to its provider. The factory's create() looks up
         * modelClass.name here and calls get() on the match.
         */
        fun getViewModelMap(): Map<String, Provider<out ViewModel>> {
            val mapBuilder = HashMap<String, Provider<out ViewModel>>(2)
            val callViewModel = callViewModelProvider
            mapBuilder.put(
                "com.lanlador.call.dialer.view.ui.call.CallViewModel",
                callViewModel
            )
            val dialpadViewState = dialpadViewStateProvider
            mapBuilder.put(
                "com.lanlador.call.dialer.view.ui.fragments.bottomsheet.DialpadViewState",
                dialpadViewState
            )
            // Keys are fully qualified class names and must match the two strings in
            // ActivityComponent.getViewModelFactory(). Renaming or moving CallViewModel or
            // DialpadViewState means updating both places, or the map and the key set disagree.
            return if (mapBuilder.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(mapBuilder)
        }

        /**
         * Id 0 builds CallViewModel and id 1 builds DialpadViewState. Any other id throws
         * AssertionError with that id.
         */
        class ViewModelProvider<T>(
            component: AppComponent3,
            retainedComponent: ActivityRetainedComponent,
            val viewModelComponent: ViewModelComponent,
            val id: Int
        ) : Provider<T> {

            override fun get(): T {
                val providerId = this.id
                if (providerId != 0) {
                    if (providerId != 1) {
                        val invalidId = this.id
                        throw AssertionError(invalidId)
                    }
                    val parent = this.viewModelComponent
                    val application: Application = parent.component.appContextHolder
                    val hapticFeedback = parent.component.hapticFeedbackProvider.get()
                    return DialpadViewState(application, hapticFeedback) as T
                } else {
                    val parent = this.viewModelComponent
                    val application: Application = parent.component.appContextHolder
                    // The telecom manager is looked up afresh and CoroutineDispatchers is newly
                    // created on each call. Every other dependency is the app-wide cached
                    // instance.
                    val manager = parent.component.provideTelecomManager()
                    val callManager = parent.component.callManagerProvider.get()
                    val hapticFeedback = parent.component.hapticFeedbackProvider.get()
                    val callSettings = parent.component.callSettingsProvider.get()
                    val contactsRepository = parent.component.contactsRepositoryProvider.get()
                    val profileRepository = parent.component.profileRepositoryProvider.get()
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

        /**
         * Ids 0 and 1 here must match the branches in ViewModelProvider.get; swapping them makes
         * the unchecked cast hand a DialpadViewState to a caller expecting CallViewModel.
         */
        init {
            this.callViewModelProvider = ViewModelProvider(
                component, activityRetainedComponent, this, 0
            )
            this.dialpadViewStateProvider = ViewModelProvider(
                component, activityRetainedComponent, this, 1
            )
        }
    }

    /**
     * Activity-scoped objects are cached per instance of this class. Two activities, or two
     * ActivityComponents for one activity, each get their own KeyguardHelper and
     * NativeAdsViewModel.
     */
    class ActivityComponent(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent,
        val activity: Activity
    ) {

        val self: ActivityComponent = this
        lateinit var keyguardHelperProvider: Provider<KeyguardHelper>
        lateinit var nativeAdsViewModelProvider: Provider<NativeAdsViewModel>

        /**
         * A new factory is built on each call. Example: create(CallViewModel::class.java) finds
         * its name in keySet, builds a ViewModelComponent, and returns a new CallViewModel from id
         * 0.
         */
        fun getViewModelFactory(): LifecycleViewModelProvider.Factory {
            val application: Application = this.component.appContextHolder
            val viewModelKeys = ArrayList<String>(2)
            viewModelKeys.add("com.lanlador.call.dialer.view.ui.call.CallViewModel")
            viewModelKeys.add("com.lanlador.call.dialer.view.ui.fragments.bottomsheet.DialpadViewState")
            val keySet: Set<String> = if (viewModelKeys.isEmpty()) Collections.emptySet()
            else if (viewModelKeys.size == 1) Collections.singleton(viewModelKeys[0])
            else Collections.unmodifiableSet(HashSet(viewModelKeys))
            val viewModelComponentBuilder = ViewModelHolder(this.component, this.activityRetainedComponent)
            // View models in keySet come from the view-model component; others from the default factory.
            return object : LifecycleViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (!keySet.contains(modelClass.name)) {
                        // Classes outside the two keys go to AndroidViewModelFactory for the
                        // application, which can only build classes it can construct by itself.
                        return LifecycleViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass)
                    }
                    // Every create call builds a new ViewModelComponent with a new, empty
                    // SavedStateHandle, so nothing is carried over between created view models.
                    val viewModelComponent = viewModelComponentBuilder.savedStateHandle(SavedStateHandle()).build()
                    return viewModelComponent.getViewModelMap()[modelClass.name]!!.get() as T
                }
            }
        }

        fun injectSettingActivity(activity: SettingActivity) {
            activity.interstitialAdLoader = component.interstitialAdLoaderProvider.get()
        }

        fun injectCallActivity(activity: CallActivity) {
            // The keyguard helper is cached in this ActivityComponent and holds its activity. The
            // other fields are app-wide instances, apart from a new CoroutineDispatchers.
            activity.keyguardHelper = keyguardHelperProvider.get()
            activity.profileRepository = component.profileRepositoryProvider.get()
            activity.callAudioRouter = component.callAudioRouterProvider.get()
            activity.dispatchers = CoroutineDispatchers()
            activity.techniqueAnimator = component.techniqueAnimatorProvider.get()
            activity.callListProvider = component.callListProviderProvider.get()
        }

        fun injectMainActivity(activity: MainActivity) {
            // RecentFragment reads the same provider through its activityComponent. A fragment
            // injected under this component therefore shares this NativeAdsViewModel with
            // MainActivity.
            activity.nativeAdsViewModel = nativeAdsViewModelProvider.get()
        }

        /**
         * The returned object is a builder: call fragment(f) and then build() to get the
         * FragmentInjector that does the injecting.
         */
        fun fragmentComponentBuilder(): FragmentComponent {
            return FragmentComponent(
                this.component,
                this.activityRetainedComponent,
                self
            )
        }

        fun injectDialPadActivity(dialPadActivity: DialPadActivity) {
            // Nothing to inject.
        }

        /**
         * Id 0 builds KeyguardHelper and id 1 builds NativeAdsViewModel. Any other id throws
         * AssertionError with that id.
         */
        class ActivityProvider<T>(
            component: AppComponent3,
            retainedComponent: ActivityRetainedComponent,
            val activityComponent: ActivityComponent,
            val id: Int
        ) : Provider<T> {

            override fun get(): T {
                val providerId = this.id
                if (providerId != 0) {
                    if (providerId != 1) {
                        val invalidId = this.id
                        throw AssertionError(invalidId)
                    }
                    val owner = this.activityComponent
                    val activity = owner.activity
                    val remoteConfigRepository = owner.component.remoteConfigRepositoryProvider.get()
                    // It receives the activity itself rather than the application context, plus
                    // the shared remote config repository.
                    return NativeAdsViewModel(activity, remoteConfigRepository) as T
                }
                val owner = this.activityComponent
                val keyguardComponent = owner.component
                val context: Context = keyguardComponent.appContextHolder
                // The keyguard and input-method managers come from the application context. Only
                // the activity argument ties the helper to this activity.
                val keyguardService = context.getSystemService(Context.KEYGUARD_SERVICE)
                val manager = keyguardService as KeyguardManager
                val activity = owner.activity
                val inputComponent = owner.component
                val inputContext: Context = inputComponent.appContextHolder
                val inputService = inputContext.getSystemService(Context.INPUT_METHOD_SERVICE)
                val inputMethodManager = inputService as InputMethodManager
                return KeyguardHelper(manager, activity, inputMethodManager) as T
            }
        }

        /**
         * DoubleCheck here caches per ActivityComponent, not per app. The ids passed must match
         * the branches in ActivityProvider.get.
         */
        init {
            val keyguardHelper: Provider<KeyguardHelper> =
                ActivityProvider(component, activityRetainedComponent, this, 0)
            this.keyguardHelperProvider =
                DoubleCheck.provider(keyguardHelper)
            val nativeAdsViewModel: Provider<NativeAdsViewModel> =
                ActivityProvider(component, activityRetainedComponent, this, 1)
            this.nativeAdsViewModelProvider =
                DoubleCheck.provider(nativeAdsViewModel)
        }
    }

    class FragmentInjector(
        val component: AppComponent3,
        activityRetainedComponent: ActivityRetainedComponent,
        val activityComponent: ActivityComponent,
        fragment: Fragment
    ) {

        /**
         * Every field below comes from a cached provider. Repeated injections, or several
         * fragments, receive the same instances.
         */
        fun injectSettingFragment(settingFragment: SettingFragment) {
            settingFragment.remoteConfig = component.remoteConfigRepositoryProvider.get()
            settingFragment.interstitialAdsInteractor = component.interstitialAdLoaderProvider.get()
        }

        fun injectDetailFragment(dialFragment: DialFragment) {
            dialFragment.animations = component.techniqueAnimatorProvider.get()
            dialFragment.remoteConfig = component.remoteConfigRepositoryProvider.get()
            dialFragment.audios = component.hapticFeedbackProvider.get()
        }

        fun injectListFragment(listFragment: ItemListFragment) {
            listFragment.callManager = component.callManagerProvider.get()
            listFragment.callListProvider = component.callListProviderProvider.get()
        }

        fun injectRecentFragment(recentFragment: RecentFragment) {
            // This is the only fragment dependency taken from the activity component rather than
            // the app component, so its lifetime follows the activity's component.
            recentFragment.adsInteractor = activityComponent.nativeAdsViewModelProvider.get()
            recentFragment.remoteConfig = component.remoteConfigRepositoryProvider.get()
        }
    }

    class ServiceComponentBuilder(
        val component: AppComponent3
    ) {
        var service: Service? = null

        fun service(service: Service) = apply { this.service = service }

        /**
         * Throws NullPointerException if service(...) was not called first. The builder keeps the
         * last service set.
         */
        fun build() = ServiceComponentImpl(component, service!!)
    }

    class ViewModelHolder(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent
    ) {
        var savedStateHandle: SavedStateHandle? = null

        fun savedStateHandle(handle: SavedStateHandle) = apply { this.savedStateHandle = handle }

        /**
         * Throws NullPointerException unless savedStateHandle(...) ran first. getViewModelFactory
         * always sets it just before build().
         */
        fun build() = ViewModelComponent(component, activityRetainedComponent, savedStateHandle!!)
    }

    class FragmentComponent(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent,
        val activityComponent: ActivityComponent
    ) {
        var fragment: Fragment? = null

        fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

        /**
         * Throws NullPointerException unless fragment(...) ran first on this builder.
         */
        fun build() = FragmentInjector(component, activityRetainedComponent, activityComponent, fragment!!)
    }

    class ActivityRetainedBuilder(
        val component: AppComponent3,
        val activityRetainedComponent: ActivityRetainedComponent
    ) {
        var activity: Activity? = null

        fun activity(activity: Activity) = apply { this.activity = activity }

        /**
         * Throws NullPointerException unless activity(...) ran first. The resulting
         * ActivityComponent keeps that activity for its lifetime.
         */
        fun build() = ActivityComponent(component, activityRetainedComponent, activity!!)
    }

    class ApplicationBuilder(val component: AppComponent3) {
        /**
         * Each call creates a separate ActivityRetainedComponent. It keeps no cached objects, so
         * separate ones differ only by identity.
         */
        fun build() = ActivityRetainedComponent(component)
    }

}
