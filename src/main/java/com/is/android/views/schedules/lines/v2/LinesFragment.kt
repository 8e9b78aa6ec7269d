/*
 * Shows a searchable list of transit lines on the schedules screen. LinesPresenter fills it
 * through the ILinesView callbacks, and a LinesAdapter draws it with delegates for line, loading,
 * search, empty-search, error and title rows. onCreate reads the arguments, attaches the presenter
 * and builds the adapter. onActivityCreated then picks what to load: a locality's lines, one
 * mode's lines, or the presenter's default init. When NetworkIds.isStif() is true, queries from an
 * in-layout SearchView go to the presenter; otherwise a menu search filters the adapter directly.
 * Tapping a line records it as recent and opens its detail screen, and a row's menu can delete a
 * recent entry.
 */
package com.`is`.android.views.schedules.lines.v2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.models.ISTag
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.calberio.tagmanager.interfaces.Trackable
import com.calberio.tagmanager.tags.BaseTag
import com.calberio.tagmanager.tags.MixPanelTags
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.components.itemdecoration.VerticalSpaceItemDecoration
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.network.location.line.recent.RecentLinesManager
import com.`is`.android.domain.network.location.stop.StopArea
import com.`is`.android.domain.qrcode.QRCodeManager
import com.`is`.android.helper.tracking.xiti.XitiAdapter
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.inflate
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.behaviour.SearchableFragmentBehaviour
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.RecentItemsManager
import com.`is`.android.views.schedules.base.RecentMenuInteractionListener
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleEmptySearchDelegate
import com.`is`.android.views.schedules.base.ScheduleErrorDelegate
import com.`is`.android.views.schedules.base.ScheduleLoadingDelegate
import com.`is`.android.views.schedules.base.ScheduleSearchDelegate
import com.`is`.android.views.schedules.base.ScheduleTitleSectionDelegate
import com.`is`.android.views.schedules.base.SchedulesErrorClickListener
import com.`is`.android.views.schedules.base.SchedulesItemClickReceiver
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.schedules.toddetail.TodDetailFragment
import com.calberio.sdk.tools.KeyboardTools
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationFragment
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

/**
 * Serves as the presenter's view, as both search listeners, as the tracking source and as the
 * click and menu receiver for its own rows.
 */
class LinesFragment : NavigationFragment(), ILinesView, SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, Trackable, SchedulesItemClickReceiver, RecentMenuInteractionListener,
    SchedulesErrorClickListener {

    /**
     * Set in onCreate, so any presenter or adapter call made before onCreate throws.
     */
    private lateinit var linesPresenter: LinesPresenter
    private lateinit var linesAdapter: LinesAdapter<IScheduleAdapterItem>
    /**
     * Built in onCreate from the fragment context and read by updateRecentLines and
     * onRemoveRecentClick.
     */
    private var recentLinesManager: RecentLinesManager? = null

    /**
     * Comes from the "tab_context" argument and is handed to the LinesPresenter constructor.
     */
    private var contextType: String? = null
    private var localityId: String? = null
    /**
     * Stays null until onCreate. Every check compares it with == true, so null hides the menu
     * search.
     */
    private var searchEnabled: Boolean? = null
    private var searchableBehaviour: SearchableFragmentBehaviour? = null
    /**
     * Written only by onFilterModeSelected. It is returned to the presenter through
     * getSelectedMode and drives the tracking tags.
     */
    private var selectedMode: Modes? = null
    /**
     * Parsed once from the INTENT_LINE_MODE argument. Modes.valueOf throws when the stored string
     * is not the name of a Modes constant.
     */
    val mode: Modes? by lazy {
        arguments?.getString(INTENT_LINE_MODE)?.let { Modes.valueOf(it) }
    }
    /**
     * These three row lists are reused by showLoading, showEmptySearch and showEmptySearchResults;
     * onCreate replaces the empty initial lists.
     */
    private var loading = mutableListOf<LinesAdapterItem>()
    private var search = mutableListOf<LinesAdapterItem>()
    private var emptySearch = mutableListOf<LinesAdapterItem>()

    init {
        navigationEventsEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        // The "" default applies only when the key is missing; with no arguments bundle the value
        // is null.
        contextType = arguments?.getString("tab_context", "")
        localityId = arguments?.getString(LOCALITY_ID, null)
        // The default of true means a fragment built without this flag offers search.
        searchEnabled = arguments?.getBoolean(SEARCH_MODE_ENABLED, true)

        linesPresenter = LinesPresenter(contextType, false)
        // Attached before any load is requested, so the presenter can call back into this view
        // from onActivityCreated onward.
        linesPresenter.attachView(this)

        // Each of these lists holds a single row of the given item type.
        loading = mutableListOf(LinesAdapterItem(12))
        emptySearch = mutableListOf(LinesAdapterItem(15))


        // The manager picks the delegate for each row, so every item type the adapter shows needs
        // a delegate registered here.
        val manager = AdapterDelegatesManager<List<IScheduleAdapterItem>>()
        // requireActivity throws if the fragment is detached, and the cast to AppCompatActivity
        // throws if the host is not one.
        manager.addDelegate(
            LinesDelegate(
                getLineClickListener(requireActivity(), this),
                getLineMenuClickListener(activity = activity as AppCompatActivity, interactionListener = this)
            )
        )

        manager.addDelegate(ScheduleLoadingDelegate())
        manager.addDelegate(
            ScheduleSearchDelegate(
                R.string.schedules_line_search_text,
                R.drawable.ic_directions_bus_black_24dp
            )
        )
        manager.addDelegate(
            ScheduleEmptySearchDelegate(
                R.string.schedules_line_empty_search_text,
                R.drawable.ic_directions_bus_black_24dp
            )
        )
        manager.addDelegate(ScheduleErrorDelegate(this))
        manager.addDelegate(ScheduleTitleSectionDelegate())
        linesAdapter = LinesAdapter(manager, this)

        // Uses the nullable fragment context at onCreate time.
        recentLinesManager = RecentLinesManager(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = container?.inflate(R.layout.schedules_lines_fragment)
        rootView?.apply {
            findViewById<FastScrollRecyclerView>(R.id.recycle_view_lines)?.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = linesAdapter
                // The same dp_8 value spaces the rows and pads the bottom. For example, with dp_8
                // at 16px and a parent NavigationFragment reporting a botPaddingHeight of 120, the
                // bottom padding is 136; with no such parent it is 16.
                val bottomPadding = resources.getDimensionPixelSize(R.dimen.dp_8)
                addItemDecoration(VerticalSpaceItemDecoration(bottomPadding))
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    bottomPadding + ((parentFragment as? NavigationFragment)?.botPaddingHeight ?: 0)
                )
            }
        }

        // Makes the host rebuild the options menu, so onCreateOptionsMenu and onPrepareOptionsMenu
        // run for this fragment.
        activity?.invalidateOptionsMenu()
        return rootView
    }

    /**
     * Loading order: a locality id wins over a mode argument, and with neither the presenter's
     * init runs. When both are given, only the locality lines load and selectedMode stays null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (this.localityId != null) {
            // localityId is a mutable property, so it is asserted again after the null check.
            linesPresenter.getLinesFromLocalityAPI(this.localityId!!)
        } else if (mode != null) {
            onFilterModeSelected(mode!!)
        } else {
            linesPresenter.init()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu search exists only off the isStif() network and when search is enabled. It
        // first clears the adapter filter so the full list shows.
        if (!NetworkIds.isStif() && searchEnabled == true) {
            linesAdapter.filterText = ""
            linesAdapter.filter.filter("")
            inflater.inflate(R.menu.lines_menu, menu)
            // When this branch is skipped, searchableBehaviour stays null and the non-isStif paths
            // of openSearchView and closeSearchView do nothing.
            searchableBehaviour = SearchableFragmentBehaviour(this, menu, R.string.schedules_search_line_hint)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        if (!NetworkIds.isStif() && searchEnabled == true) {
            // The QR item is shown only when the has_schedules_stop_qr_code resource is true;
            // otherwise it is hidden.
            if (resources.getBoolean(R.bool.has_schedules_stop_qr_code)) {
                val actionQRCodeItem = menu.findItem(R.id.action_qr_code)
                actionQRCodeItem.isVisible = true
                actionQRCodeItem.setOnMenuItemClickListener {
                    try {
                        // Starting an implicit intent that no activity handles throws. That case
                        // is logged and shown as a generic error toast.
                        val intent = Intent("com.is.android.qrcode.SCAN_QR_CODE")
                        startActivityForResult(intent, 3001)
                    } catch (e: Exception) {
                        Timber.w(e)
                        context?.let {
                            val toast = Toast.makeText(it, R.string.error_generic, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                    // Returning false leaves the menu click unconsumed, so normal menu handling
                    // still runs.
                    false
                }
            } else {
                menu.findItem(R.id.action_qr_code).isVisible = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3001 matches the request code used when the scan intent is started.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            activity?.let { host ->
                data?.let { it ->
                    QRCodeManager(host).getQRCodeAction(it.getStringExtra("BARCODE_OBJECT"))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initSearchView looks views up through view, so it runs only once the view exists.
        initSearchView()
    }

    override fun onStart() {
        super.onStart()
        linesPresenter.onStart()
    }

    /**
     * Replaces the bottom padding set in onCreateView with the reported height plus dp_8.
     */
    override fun bottomHeightSet(height: Int) {
        view?.findViewById<FastScrollRecyclerView>(R.id.recycle_view_lines)?.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                height + resources.getDimensionPixelSize(R.dimen.dp_8)
            )
            setBottomScrollingInsets(false)
        }
    }

    /**
     * True only when NetworkIds.isStif() is true and the mode argument, not selectedMode, is BUS.
     */
    val isLineModeSearchableOnly: Boolean get() = NetworkIds.isStif() && mode == Modes.BUS

    /***************************************************
     * Helpers UI
     ***************************************************/
    private fun initSearchView() {
        // Only the isStif() layout's SearchView is wired here; it uses the inner listeners, not
        // the fragment's own.
        if (NetworkIds.isStif()) {
            val searchView = view?.findViewById<SearchView>(R.id.search_view2)
            searchView?.apply {
                setOnQueryTextListener(searchViewListener)
                setOnCloseListener(searchViewCloseListener)
            }
        }
    }

    /**
     * On isStif() this shows the search container and the keyboard; elsewhere it relies on the
     * menu behaviour built in onCreateOptionsMenu.
     */
    fun openSearchView() {
        if (NetworkIds.isStif()) {
            view?.findViewById<SearchView>(R.id.search_view2)?.apply { Tools.showKeyboard(activity, this) }
            view?.findViewById<FrameLayout>(R.id.search_container)?.apply { visibility = View.VISIBLE }
        } else {
            searchableBehaviour?.show()
        }
    }

    private fun closeSearchView() {
        if (NetworkIds.isStif()) {
            view?.findViewById<FrameLayout>(R.id.search_container)?.apply { visibility = View.GONE }
        } else {
            searchableBehaviour?.close()
        }
    }


    /***************************************************
     * Filters
     ***************************************************/
    private fun onFilterModeSelected(newMode: Modes) {
        // selectedMode is stored before the presenter filters, so getSelectedMode already returns
        // the new mode when the presenter reads it.
        selectedMode = newMode
        linesPresenter.filterLinesByMode(selectedMode)
        updateSearchViewDisplay()
    }

    private fun updateSearchViewDisplay() {
        // Closes search for every mode except BUS on the isStif() network.
        if (isLineModeSearchableOnly.not()) {
            closeSearchView()
        }
    }

    /**
     * Rebuilds the empty-search list from scratch. With no recents it holds one type 14 row.
     * Otherwise it holds a type 10 history title followed by one type 2 row per recent line, so
     * three recents give four rows.
     */
    private fun updateRecentLines() {
        search.clear()

        val recentLines = recentLinesManager?.recentLines
        if (recentLines.isNullOrEmpty()) {
            search.add(LinesAdapterItem(14))
            // No recent line
        } else {
            search.add(LinesAdapterItem(10, line = null, disruptionGroup = null, messageId = R.string.history))
            for (recentLine in recentLines) {
                search.add(LinesAdapterItem(2, line = recentLine))
            }
        }
    }

    /***************************************************
     * Listeners
     ***************************************************/
    /*
     * SearchBar Queries
     */
    private val searchViewListener = object : SearchView.OnQueryTextListener {
        // Used only by the isStif() SearchView. Every text change is forwarded to the presenter,
        // which does the filtering.
        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            linesPresenter.filter(newText)
            return false
        }
    }

    /**
     * Used by the menu search. filterText is set before filtering, and an empty query swaps in the
     * recent-lines list instead of filtering.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        linesAdapter.filterText = newText
        // the search opened, or emptied, lists the recent lines (onClose gives all the lines back)
        if (newText.isEmpty()) showEmptySearch() else linesAdapter.filter.filter(newText)

        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    private val searchViewCloseListener = object : SearchView.OnCloseListener {
        override fun onClose(): Boolean {
            // Closing the isStif() SearchView asks the presenter to filter with an empty query.
            linesPresenter.filter("")
            return false
        }
    }

    /**
     * Clears the adapter's text filter.
     */
    override fun onClose(): Boolean {
        linesAdapter.filterText = ""
        linesAdapter.filter.filter("")
        return false
    }


    /***************************************************
     * View Management
     ***************************************************/
    override fun showLines(lines: List<Line>) {
        // Each line becomes a type 1 row carrying its disruptions.
        val items: MutableList<LinesAdapterItem> = ArrayList()
        for (line in lines) {
            items.add(LinesAdapterItem(1, line = line, disruptionGroup = line.disruptions))
        }
        linesAdapter.lines = items
        linesAdapter.notifyDataSetChanged()

    }

    /**
     * Reuses the single-row loading list built in onCreate.
     */
    override fun showLoading() {
        linesAdapter.setItems(loading)
        linesAdapter.notifyDataSetChanged()
    }

    override fun showEmptySearch() {
        // The recents are re-read on every call, so deletions made elsewhere show up.
        updateRecentLines()
        linesAdapter.setItems(search)
        linesAdapter.notifyDataSetChanged()
    }

    override fun showEmptySearchResults() {
        linesAdapter.setItems(emptySearch)
        linesAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a single type 13 row each time. Either resource id may be null.
     */
    override fun showError(errorImageRes: Int?, errorTextRes: Int?) {
        val error = listOf(
            ScheduleAdapterItem(
                13,
                drawableId = errorImageRes, messageId = errorTextRes
            )
        )
        linesAdapter.setItems(error)
        linesAdapter.notifyDataSetChanged()
    }

    /**
     * Retry always goes through the presenter's init, whatever locality or mode was first loaded.
     */
    override fun onRefreshErrorClicked() {
        linesPresenter.init()
    }

    override fun getSelectedMode(): Modes? {
        return selectedMode
    }

    /**
     * Returns null when the view is not inside a list row or the row carries no line.
     */
    override fun getLineFromAdapter(view: View): Line? {
        return getItemForItemView(view)?.line
    }

    /**
     * This list has no locality or stop rows, so both lookups return null.
     */
    override fun getLocalityFromAdapter(view: View): Locality? {
        return null
    }

    override fun getStopFromAdapter(view: View): StopArea? {
        return null
    }

    /**
     * Maps a clicked view to its row through the RecyclerView. The return inside apply leaves the
     * whole function, since apply is inline. The as? cast gives null for rows that are not
     * LinesAdapterItem.
     */
    private fun getItemForItemView(itemView: View): LinesAdapterItem? {
        var linesAdapterItem: LinesAdapterItem? = null
        view?.findViewById<FastScrollRecyclerView>(R.id.recycle_view_lines)?.apply {
            val viewHolder = findContainingViewHolder(itemView)
            if (viewHolder != null) {
                val position = viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    // La position peut être à -1 si le viewHolder n'a pas encore été recalculé
                    return null
                }
                linesAdapterItem = linesAdapter.getItem(position) as? LinesAdapterItem
            }
        }
        return linesAdapterItem
    }

    /**
     * Null when no mode is selected; otherwise "FH_accueil_" followed by the lowercased mode name
     * from XitiAdapter.
     */
    override fun getMapped(mapped: String): String? {
        return selectedMode?.let {
            "FH_accueil_" + XitiAdapter.getMode(it.mode).toLowerCase()
        }
    }

    /**
     * Returns an empty list until a mode is selected; otherwise two chapter tags.
     */
    override fun getContext(mapped: String, type: String): List<ISTag<*>> {
        val list = ArrayList<ISTag<*>>()
        selectedMode?.let {
            list.add(BaseTag("chapter1", "mes_horaires"))
            list.add(BaseTag("chapter2", XitiAdapter.getMode(it.mode).toLowerCase()))
        }
        return list
    }

    /**
     * The list index is one less than the adapter position, so a tap at position 3 removes index
     * 2. The cast throws if that entry is not a LinesAdapterItem.
     */
    override fun onRemoveRecentClick(view: View, adapterPosition: Int) {
        val currentList = linesAdapter.itemsSrc(2).toMutableList()

        val item = currentList.removeAt(adapterPosition - 1) as LinesAdapterItem
        linesAdapter.setItems(currentList)
        linesAdapter.notifyItemRemoved(adapterPosition)

        // The bus-line history is kept in RecentLinesManager. On the STIF network the line is
        // deleted there and the empty-search list is rebuilt so the "history" title or the
        // no-recent row stays in step. The line!! assumes every recent row carries a line, which
        // updateRecentLines guarantees for type 2 rows.
        if (NetworkIds.isStif()) {
            recentLinesManager?.removeRecentLines(item.line!!)
            updateRecentLines()
            showEmptySearch()
        } else {
            // Other networks list the same RecentLinesManager history, so the line is deleted
            // there too. They also store recents in RecentItemsManager, which needs a context, so
            // that delete is skipped when the fragment is detached or the row has no line.
            item.line?.let { recentLinesManager?.removeRecentLines(it) }
            if (context != null && item.line != null) {
                context?.let { RecentItemsManager.getInstance(it).delete(item.line!!) }
            }
        }
    }

    /***************************************************
     * Static behaviour
     ***************************************************/

    companion object {

        /**
         * Argument key for the mode; it is written only by newInstance.
         */
        private const val INTENT_LINE_MODE = "intent_line_mode"
        const val LOCALITY_ID = "locality_id"
        const val SEARCH_MODE_ENABLED = "search_mode_enabled"

        /**
         * Always tags the tab context and adds the mode only when given. It sets neither a
         * locality nor the search flag, so search is enabled by default.
         */
        fun newInstance(modes: Modes? = null): NavigationFragment {

            val fragment = LinesFragment().apply {
                arguments = bundleOf("tab_context" to "PT_SCHEDULES_LINES_V1")
            }

            if (modes != null){
                fragment.arguments?.putString(INTENT_LINE_MODE, modes.toString())
            }

            return fragment
        }

        /**
         * Rows without a line or line id only log. Bus lines also go into the RecentLinesManager
         * bus history, and every opened line goes into RecentItemsManager.
         */
        fun getLineClickListener(fragmentActivity: FragmentActivity, fromView: SchedulesItemClickReceiver) =
            View.OnClickListener { view ->
                val line = fromView.getLineFromAdapter(view)

                if (line != null && line.id != null) {

                    if (Modes.fromEnum(line.mode) == Modes.BUS) {
                        RecentLinesManager(view.context).addBusLineHistory(line)
                        KeyboardTools.hideKeyboard(fragmentActivity)
                    }
                    trackLineMode(line)

                    KeyboardTools.hideKeyboard(fragmentActivity)
                    RecentItemsManager.getInstance(view.context).add(line)
                    // TOD lines open TodDetailFragment through the host's navController, which
                    // needs the activity to implement NavListener; other modes open the stops tab
                    // of LineDetailTabFragment.
                    if (Modes.fromEnum(line.mode) == Modes.TOD) {
                        (fragmentActivity as NavListener).navController.navigate(TodDetailFragment.newInstance(line.id!!))
                    } else {
                        LineDetailTabFragment.showFragment(
                            fragmentActivity,
                            line,
                            null,
                            LineDetailTabFragment.TAB_STOPS,
                            true,
                            null
                        )
                    }
                } else {
                    Timber.i("onListItemClicked: line or lineId null!")
                }
            }

        /**
         * Sends the line's short name and mode with the schedules-line tag.
         */
        private fun trackLineMode(line: Line) {
            ISApp.getTagManager().track(
                MixPanelTags.SCHEDULES_LINE.tag,
                listOf(
                    BaseTag(MixPanelTags.LINE.tag, line.sname),
                    BaseTag(MixPanelTags.LINE_CATEGORIE.tag, line.mode)
                )
            )
        }

        /**
         * Offers a bottom sheet with a single delete entry. Choosing it calls onRemoveRecentClick
         * with the view and the adapter position captured when the menu was opened.
         */
        fun getLineMenuClickListener(
            activity: AppCompatActivity,
            interactionListener: RecentMenuInteractionListener
        ): MenuClickListener {
            return object : MenuClickListener {
                override fun onMenuClick(view: View, adapterPosition: Int) {
                    val ctx = activity
                    val list = mutableListOf(
                        BottomSheetMenuItem(
                            icon = R.drawable.ic_delete_black_24dp,
                            label = R.string.delete,
                            interaction = { interactionListener.onRemoveRecentClick(view, adapterPosition) })

                    )
                    BottomSheetMenu.show(ctx, list)
                }
            }
        }
    }
}
