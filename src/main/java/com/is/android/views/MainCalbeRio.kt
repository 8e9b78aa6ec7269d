package com.`is`.android.views

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.Feature
import com.calberio.sdk.result.EventObserver
import com.`is`.android.R
import com.`is`.android.databinding.MainCalbeRioActivityBinding
import com.`is`.android.domain.bottombar.BottomNavigationViewMapper
import com.`is`.android.infrastructure.config.FCMConfig
import com.`is`.android.views.rocket.rockethub.RocketPrimaryContainer
import com.`is`.android.views.rocket.rockethub.RocketView
import com.`is`.android.views.rocket.ui.RocketHubFragment
import com.`is`.android.views.rocket.ui.RocketHubViewModel
import com.`is`.android.views.passwordreset.PasswordResetFragment
import com.`is`.android.views.user.UserViewModel
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.FABOptions
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.NavigationInteractions
import com.ncapdevi.fragnav.TabLayoutOptions
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

/**
 * The single host activity: the bottom bar with one root screen per item (from the brand's
 * [BottomNavigationViewMapper]), and on a new start the screens of the start flow on top of the
 * first tab (onboarding first, then sub-network selection, then authentication), each popping back
 * to the next.
 */
class MainCalbeRio : AppCompatActivity(), NavListener, NavigationFragment.RemoteConfigCallback {

    private lateinit var binding: MainCalbeRioActivityBinding

    private val viewModel: MainActivityViewModel by viewModel()

    /** The user's state: its receivers sync the favourites at sign-in and sign-out; its unread count badges the menu tab. */
    private val userViewModel: UserViewModel by viewModel()

    private val bottomNavigationViewMapper: BottomNavigationViewMapper by inject()

    private val rocketView: RocketView by inject()

    /** The rocket hub's, shared with its screen: the actions that it hands to the host. */
    private val rocketHubViewModel: RocketHubViewModel by viewModel()

    override lateinit var navController: NavController

    /** The launch news to show once the start flow is done (back on a tab's first screen). */
    private var launchNews: NavigationFragment? = null

    /** Polls the remote configuration (maintenance page, minimum version) while the activity is started. */
    private var fcmConfig: FCMConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainCalbeRioActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = NavController(
            this,
            R.id.main_fragment_container,
            binding.mainInstantAppBarLayout,
            binding.mainInstantCollapsingToolbarLayout,
            binding.mainInstantToolbar,
            binding.tabLayout,
            bottomActionViews = listOf(binding.bottomNavigation, binding.primaryBottomBarButton),
            bottomView = binding.bottomNavigation,
            remoteConfigCallback = this
        )
        navController.setDefaultOptions(
            listOf(
                ToolbarOptions(colorResource = R.color.white, iconColorResource = R.color.white,
                    backgroundResource = R.color.colorPrimary, defaultBackIcon = R.drawable.ic_arrow_back_black_24dp),
                TabLayoutOptions(),
                BottomBarOptions(),
                FABOptions()
            )
        )

        val items = bottomNavigationViewMapper.addFragmentItems(binding.bottomNavigation)
        items.forEach { (_, fragment, bundle) -> bundle?.let { fragment.arguments = it } }
        navController.setRootFragments(items.map { (item, fragment, _) -> item to fragment }, true)
        navController.initialize(0, savedInstanceState)
        initRocketHub()
        userViewModel.notificationCount.observe(this, Observer { count ->
            if (count > 0) navController.setBottomBarNotification(R.id.navigation_menu, count)
            else navController.removeBottomBarNotification(R.id.navigation_menu)
        })

        if (savedInstanceState == null) {
            lifecycleScope.launch {
                // pushed last to first, so that the first step is on top and each pops to the next
                navController.pushFragments(viewModel.startFlowScreens().asReversed())
                openLink(intent)
                launchNews = viewModel.launchNewsScreen()
                showLaunchNewsAfterStartFlow()
            }
        }
    }

    /** The centre button, over the bottom bar's spacing item, opens the rocket hub, whose search and around-me act here. */
    private fun initRocketHub() {
        rocketView.initWithViews(RocketPrimaryContainer(binding.primaryBottomBarButton, binding.primaryBottomBarIcon, binding.frameContainer))
        binding.primaryBottomBarButton.visibility = View.VISIBLE
        binding.primaryBottomBarButton.setOnClickListener { navController.pushFragment(RocketHubFragment()) }
        rocketHubViewModel.launchSearchEvent.observe(this, EventObserver {
            lifecycleScope.launch {
                val (from, to) = Feature.Search.getFromToPoi(this@MainCalbeRio)
                (navController.getCurrentFragment() as? NavigationFragment)?.let { Feature.Route.startRoute(it, from, to) }
            }
        })
        // once the hub has closed: the home tab, around me on the category
        rocketHubViewModel.goToAroundMeEvent.observe(this, EventObserver { category ->
            binding.root.post {
                binding.bottomNavigation.selectedItemId = R.id.navigation_home
                Feature.HomeAroundMe.homeListener?.onCategorySelected(category)
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    /**
     * The back end's password reset e-mail links here (taneo://password_reset?email=…&token=…,
     * the manifest's intent filter): the reset screen opens with the link's e-mail and token.
     */
    private fun openLink(intent: Intent?) {
        val link = intent?.data?.takeIf { it.host == "password_reset" } ?: return
        navController.navigate(Feature.Authentication.getResetPasswordClass(this), bundleOf(
            PasswordResetFragment.PASSWORD_REQUEST_EMAIL to link.getQueryParameter("email"),
            PasswordResetFragment.PASSWORD_REQUEST_TOKEN to link.getQueryParameter("token")))
    }

    override fun onStart() {
        super.onStart()
        // a stopped FCMConfig polls no more: a new one at each start
        fcmConfig = FCMConfig(this).apply { fetchRemoteConfig(this@MainCalbeRio) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navController.onSaveInstanceState(outState)
    }

    override fun fragmentResumed(interactions: NavigationInteractions, animation: Boolean?) {
        navController.setInteractions(interactions, animation)
        // not while the pop that led back here is being run
        binding.root.post { showLaunchNewsAfterStartFlow() }
    }

    private fun showLaunchNewsAfterStartFlow() {
        val news = launchNews ?: return
        if (navController.getCurrentStackSize() != 1) return
        launchNews = null
        navController.pushFragment(news)
    }

    override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?, animation: Boolean?) {
        navController.setInteraction(option, clazz, animation)
    }

    override fun onRemoteConfigNeeded(navigationFragment: NavigationFragment) {
        fcmConfig?.fetchRemoteConfig(navigationFragment)
    }

    override fun onBackPressed() {
        // the screen may keep the back press for itself
        if (!navController.onBackPressed()) return
        if (!navController.popBack()) super.onBackPressed()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean =
        !navController.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)
}
