/*
 * Hosts a search screen that reads an origin Poi, a destination Poi and a search mode from the
 * intent extras, binds a data-bound layout to SearchViewModel, and plays a ConstraintSet entry
 * transition before attaching the RecyclerView's adapter and layout manager. LiveData from the
 * view model then drives the list contents, error snackbars, selection callbacks to
 * Feature.Search.searchListener and the final close. The extras must be read before the view model
 * is first accessed, because its factory captures both Poi fields at that moment.
 * animateDestinationChange chains a fade-out and two bound transitions to slide the search card up
 * and back.
 */
package com.calberio.search.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.snackbar.Snackbar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.CoreActivity
import com.calberio.core.util.Feature
import com.calberio.core.util.adapters.scrollToTopWhenItemsChanges
import com.calberio.core.util.extensions.maybeAs
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.transitions.transitionListener
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.EventObserver
import com.calberio.sdk.tools.KeyboardTools
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.databinding.SearchActivityBinding
import com.calberio.search.koin.deleteSearchItemByIdModule
import com.calberio.search.koin.searchModule
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import dev.chrisbanes.insetter.Insetter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class SearchActivity : CoreActivity() {

	companion object {
		private const val ENTER_ANIMATION_DURATION = 200L
	}

	/**
	 * Both Koin module sets are combined into one list.
	 */
	override fun useModules(): List<Module> = deleteSearchItemByIdModule + searchModule

	private lateinit var binding: SearchActivityBinding
	private lateinit var keyboardWatcher: KeyboardTools
	private lateinit var adapter: AsyncListDifferDelegationAdapter<SearchItem>
	/**
	 * The factory is lazy and runs on the first access of viewModel, which is the binding
	 * assignment in onCreate; it receives whatever originPoi and destinationPoi hold at that time.
	 */
	val viewModel: SearchViewModel by viewModel {
		parametersOf(originPoi, destinationPoi, getSearchMode(intent.extras))
	}

	private val locationClient: FusedLocationClient by inject()
	private var originPoi: Poi? = null
	private var destinationPoi: Poi? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// With no extras, both Poi fields stay null and getSearchMode falls back to SEARCH.
		intent.extras?.let {
			destinationPoi = it.getParcelable("intent-destination-poi")
			originPoi = it.getParcelable("intent-origin-poi")
		}

		binding = DataBindingUtil.setContentView<SearchActivityBinding>(this, R.layout.search_activity).apply {
			viewModel = this@SearchActivity.viewModel
			lifecycleOwner = this@SearchActivity
		}
		setInsetListeners()

		// The adapter must exist before onViewCreated, which attaches scrollToTopWhenItemsChanges
		// to it, and before registerUI, whose list observer writes adapter.items.
		adapter = getSearchAdapter()

		onViewCreated()
		registerUI(viewModel)
	}

	private fun setInsetListeners() {
		// Padding is rebuilt from the initial padding each time, so repeated inset passes add the
		// status-bar height only once; it is applied only when the view sits in a
		// ConstraintLayout.
		Insetter.setOnApplyInsetsListener(binding.searchContainer) { view, insets, initialState ->
			(view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
				view.setPadding(initialState.paddings.left, initialState.paddings.top + insets.systemWindowInsetTop, initialState.paddings.right, initialState.paddings.bottom)
			}
		}

		with(binding.searchRecyclerView) {
			setBottomScrollingInsets()
		}
	}

	private fun onViewCreated() = binding.apply {
		keyboardWatcher = KeyboardTools(this@SearchActivity)
		val searchBackgroundColor = getCompatColor(R.color.search_field_background_color)
		// backgroundTintList on a view exists only from API 21; older devices keep the card's
		// default background.
		if (Build.VERSION.SDK_INT >= 21) {
			searchCardView.backgroundTintList = ColorStateList.valueOf(searchBackgroundColor)
		}

		searchBackground.setBackgroundResource(R.drawable.toolbar_gradient_background)

		backButton.setOnClickListener { finish() }
		clearButton.setOnClickListener { this@SearchActivity.viewModel.onClearButtonClick() }

		with(searchRecyclerView) {
			this@SearchActivity.adapter.scrollToTopWhenItemsChanges(this)
			(itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
			// The rest of the view setup is done when the animation completes

			startViewEnterAnimation {
				// The adapter and layout manager are attached only after the entry transition
				// ends, so the list does not lay out while the containers are still moving.
				searchRecyclerView.adapter = this@SearchActivity.adapter
				searchRecyclerView.layoutManager = object : LinearLayoutManager(this@SearchActivity) {
					// Predictive item animations are turned off for this list.
					override fun supportsPredictiveItemAnimations(): Boolean = false
				}

				keyboardWatcher.showKeyboard(searchEditText)
			}
		}
	}

	override fun finish() {
		super.finish()

		// The entering screen gets no animation (0) and this screen leaves with
		// fragment_close_exit.
		overridePendingTransition(0, R.anim.fragment_close_exit)
	}

	private fun getSearchAdapter() = searchAdapter(
		context = this,
		onClick = { searchItem -> viewModel.onSearchItemClick(searchItem) },
		onRecentItemMenuClick = { place ->
			val menuItems = mutableListOf<BottomSheetMenuItem>()
			menuItems += BottomSheetMenuItem(R.drawable.ic_fav_star, R.string.add_to_favorite) {
				viewModel.addToFavoriteDestination(place)
			}
			val canDeleteHistoryItem = resources.getBoolean(R.bool.can_delete_history_item)
			if (canDeleteHistoryItem) {
				menuItems += BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete) {
					viewModel.deleteRecentItem(place)
				}
			}

			BottomSheetMenu.show(this, menuItems)
		},
		onDeleteFavoriteItemMenuClick = {
			val deleteItem: List<BottomSheetMenuItem> = listOf(
				BottomSheetMenuItem(R.drawable.ic_delete_black_24dp, R.string.delete_from_favorites) {
					viewModel.deleteFavoriteItem(it)
				},
			)

			BottomSheetMenu.show(this, deleteItem)
		}
	)

	private fun registerUI(viewModel: SearchViewModel) = with(viewModel) {
		searchList.observe(this@SearchActivity, Observer {
			// Items are stored even during the entry animation; until a layout manager is
			// attached, layoutManager is null and the scroll below is skipped.
			adapter.items = it

			val searchRecyclerView = binding.searchRecyclerView
			searchRecyclerView.layoutManager?.let { lm ->
				// Smoothly scroll back to the first item whenever the list changes
				val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(this@SearchActivity) {
					// SNAP_TO_START aligns the target row with the top edge rather than scrolling
					// just enough to show it.
					override fun getVerticalSnapPreference(): Int {
						return SNAP_TO_START
					}

					override fun getTargetPosition(): Int {
						return 0
					}
				}
				smoothScroller.targetPosition = 0

				lm.maybeAs<LinearLayoutManager>()?.startSmoothScroll(smoothScroller)
			}
		})
		originEvent.observe(this@SearchActivity, EventObserver {
			setOrigin(it)
			// The listener is notified of each single origin or destination selection, before any
			// origin-to-destination pair is reported on close.
			Feature.Search.searchListener?.onPoiSelected(it.toPoi())
		})
		destinationEvent.observe(this@SearchActivity, EventObserver {
			setDestination(it)
			Feature.Search.searchListener?.onPoiSelected(it.toPoi())
		})
		animateToOrigin.observe(this@SearchActivity, EventObserver {
			animateDestinationChange()
		})
		errorEvent.observe(this@SearchActivity, EventObserver {
			Snackbar.make(binding.rootView, it, Snackbar.LENGTH_LONG)
				.withTextColor(Color.WHITE)
				.show()
		})
		closeViewEvent.observe(this@SearchActivity, EventObserver {
			// getFastLastPosition may return null when no cached location exists.
			val lastPosition = locationClient.getFastLastPosition() //may be null

			// Example: origin unset but a last position known gives a UserPosition titled with the
			// current-position string; origin unset and no position leaves from null.
			val from = origin ?: if (lastPosition != null) {
				val title = getString(R.string.user_navigation_current_position)
				SearchItem.UserPosition(lastPosition, title)
			} else null

			val to = destination

			// The pair callback fires only when both ends are known; otherwise the screen closes
			// without reporting a route.
			if (from != null && to != null) {
				Feature.Search.searchListener?.onFromToSelected(from.toPoi() to to.toPoi())
			}

			// The screen closes in every case, whether or not a pair was reported.
			finish()
		})
	}

	private fun animateDestinationChange() {
		val showSearchContainer: () -> Unit = {
			binding.searchEditText.visible(animate = true, duration = 200L, startDelay = 100L) {
				binding.searchEditText.requestFocus()
			}
			val container = binding.searchContainer

			val transition = TransitionSet().apply {
				interpolator = DecelerateInterpolator()
				addTransition(ChangeBounds())
			}
			val constraints = ConstraintSet().apply {
				clone(container)
				// The previous step anchored the card's bottom to the parent's top, so that bottom
				// constraint is cleared before the top is reattached with the card's top margin.
				clear(R.id.searchCardView, ConstraintSet.BOTTOM)
				connect(R.id.searchCardView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, resources.getDimensionPixelSize(R.dimen.searchCardViewTopMargin))
			}
			TransitionManager.beginDelayedTransition(container, transition.setDuration(ENTER_ANIMATION_DURATION))
			constraints.applyTo(container)
		}
		with(binding.searchContainer) {
			// Pinning the container to its measured height keeps it from shrinking when the edit
			// text is hidden below.
			updateLayoutParams { height = measuredHeight }
		}
		// Sequence: fade the edit text out over 150 ms, switch the mode to ORIGIN, then move the
		// card's bottom to the parent's top over 200 ms; when that ends, showSearchContainer
		// brings it back down.
		binding.searchEditText.gone(animate = true, duration = 150L) {
			viewModel.updateSearchMode(newMode = CurrentSearchMode.ORIGIN)
			val container = binding.searchContainer

			val transition = TransitionSet().apply {
				interpolator = DecelerateInterpolator()
				addTransition(ChangeBounds())
				addListener(
					transitionListener(
						onTransitionEnd = { showSearchContainer() }
					)
				)
			}

			val constraints = ConstraintSet().apply {
				clone(container)
				// Clearing TOP first lets the BOTTOM-to-parent-top constraint place the card above
				// the container's top edge.
				clear(R.id.searchCardView, ConstraintSet.TOP)
				connect(R.id.searchCardView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
			}

			TransitionManager.beginDelayedTransition(container, transition.setDuration(ENTER_ANIMATION_DURATION))
			constraints.applyTo(container)
		}
	}

	private fun Snackbar.withTextColor(@ColorInt textColor: Int): Snackbar {
		// The non-null assertion throws if the Material snackbar layout has no view with
		// snackbar_text.
		view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.setTextColor(textColor)

		return this
	}

	@Suppress("SameParameterValue")
	private fun startViewEnterAnimation(onEnd: () -> Unit = {}) {
		// The view needs to finish creating before starting the transition
		binding.rootView.post {
			val transition: TransitionSet = AutoTransition().apply {
				// On completion the deferred setup runs first, then the root background turns
				// grey_300.
				addListener(
					transitionListener(
						onTransitionEnd = {
							onEnd()
							binding.rootView.setBackgroundColor(getCompatColor(R.color.grey_300))
						}
					)
				)
			}

			ConstraintSet().apply {
				clone(binding.rootView)
				// Final layout: container pinned to the top, background spanning from the top to
				// the container's bottom, and the list filling the space from the background's
				// bottom to the parent's bottom.
				connect(R.id.searchContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
				clear(R.id.searchContainer, ConstraintSet.BOTTOM)

				connect(R.id.searchBackground, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
				connect(R.id.searchBackground, ConstraintSet.BOTTOM, R.id.searchContainer, ConstraintSet.BOTTOM, 0)

				connect(R.id.searchRecyclerView, ConstraintSet.TOP, R.id.searchBackground, ConstraintSet.BOTTOM, 0)
				connect(R.id.searchRecyclerView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

				TransitionManager.beginDelayedTransition(binding.rootView, transition.setDuration(ENTER_ANIMATION_DURATION))
				applyTo(binding.rootView)
			}
		}
	}

	/**
	 * A missing bundle or key yields SEARCH; a present name must match an enum constant exactly
	 * because valueOf is used.
	 */
	private fun getSearchMode(arguments: Bundle?): Feature.Search.SearchMode {
		val modeName = arguments?.getString("intent-search-mode")
		return modeName
			?.let { Feature.Search.SearchMode.valueOf(it) }
			?: run {
				// Example: with no extras, modeName is null and the message reads "SearchMode null
				// not found".
				Timber.d("SearchMode $modeName not found, using default SEARCH")
				Feature.Search.SearchMode.SEARCH
			}
	}
}
