/*
 * A fragment that shows a paged list of tool events with sticky group headers, pull-to-refresh and
 * an empty-state view. Its view model is built from the host activity's tool, and from the
 * fragment's init the fragment collects that model's view state for as long as the view exists.
 * Each state sets the refresh spinner and switches between the list and the empty view.
 * LorvoVelAdapter turns paged ButtonStyle rows into header, item, placeholder and trailing title
 * rows, and also feeds StickyHeaderDecoration the pinned header's text. Taps on rows and on the
 * toolbar's home button go back to the view model.
 */
package lorvovel

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwTool

import databinding.HeaderBinding
import databinding.HeaderStickyBinding
import databinding.ItemBinding
import databinding.ProgressBinding
import databinding.TitleBinding
import databinding.ToolControlBinding

import lanrilin.ButtonStyle

import observers.StickyHeaderAdapter
import observers.StickyHeaderDecoration
import observers.bindContentDescription
import observers.resolveDimension
import observers.setVisible

import onekey.openlink.toolcontrol.ui.ConnectedActivity

import app.ui.listeners.FilterItemClickHandler
import app.util4.BaseBindingFragment
import ui.flow.stateCollector
import ui.icon.resolveIcon
import ui.lifecycle.withViewLifecycle
import ui.screen.ViewModelHost
import ui.screen.handleViewState
import ui.state.EmptyScreenState

class LorvoVelFragment(
    private val resourceProvider: ResourceProvider,
    factory: LorvoVelViewModel.Factory
) : BaseBindingFragment<ToolControlBinding>(), ViewModelHost<ToolControlBinding, LorvoVelViewModel, LoginViewModel> {

    /**
     * Built on first access, not at construction. The host activity must be a ConnectedActivity
     * whose tool is a DtwTool, or the casts throw ClassCastException; no creation extras are
     * passed.
     */
    override val viewModel: LorvoVelViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = {
            factory.create(
                tool = (activity as ConnectedActivity).viewModel.tool() as DtwTool
            )
        }
    )
    override val title: String by lazy { resourceProvider.getString(R.string.tool_control_title) }

    /**
     * Lazy so that reading viewModel, and therefore the activity cast, waits until the adapter is
     * first needed.
     */
    private val adapter: LorvoVelAdapter by lazy {
        LorvoVelAdapter(viewModel, resourceProvider)
    }

    init {

        // The collector is registered here but is tied to the view lifecycle, so states reach
        // handleViewState only while a view exists.
        coroutineScope.withViewLifecycle(this) {
            add(stateCollector(viewModel.viewState) { handleViewState(it) })
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): ToolControlBinding = ToolControlBinding.inflate(inflater, container, attachToParent)


    override fun ToolControlBinding.updateView(viewState: LoginViewModel) {
        run {
            // The spinner follows the state on every update, so a refresh started by a swipe stops
            // when the view model clears isRefreshing.
            swipeRefresh.isRefreshing = viewState.isRefreshing
            when (val screenState = viewState.screenState) {
                is EmptyScreenState -> {
                    rvEvents.setVisible(false)
                    emptyStateView.setVisible(true)
                    // If the fragment is detached, context is null and the icon is cleared rather
                    // than resolved.
                    emptyStateView.setIconImageDrawable(
                        context?.let { screenState.iconSource.resolveIcon(it) }
                    )
                    emptyStateView.setTitleText(getString(screenState.titleText))
                    emptyStateView.setDescriptionText(getString(screenState.descriptionText))
                }
                else -> {
                    // Any state other than EmptyScreenState shows the list, including loading and
                    // error states.
                    rvEvents.setVisible(true)
                    emptyStateView.setVisible(false)
                }
            }
        }
    }


    override fun ToolControlBinding.addViewListeners() {
        swipeRefresh.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    override fun onViewModelInitialized() {
        // When the binding is already gone, the adapter and decoration are not attached at all.
        viewBinding.binding?.apply {
            rvEvents.adapter = adapter
            val stickyAdapter = adapter
            val root = this.root
            val headerInflater: (LayoutInflater) -> HeaderStickyBinding = { HeaderStickyBinding.inflate(it) }
            // The decoration asks the same adapter which positions get a pinned header and
            // inflates that header from the fragment root.
            rvEvents.addItemDecoration(StickyHeaderDecoration(stickyAdapter, root, headerInflater))
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only the toolbar Up button is consumed here, by sending the pop effect from the nav
        // args; other items go to the base class.
        if (menuItem.itemId == android.R.id.home) {
            viewModel.sendViewEffect(
                viewModel.navArgs.pop
            )
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }

    /** The control summaries' paged rows: a row's tap (FilterItemClickHandler, kind 3) goes to [viewModel] with the rows loaded. */
    class ItemViewHolder(val viewModel: LorvoVelViewModel) : PagingDataAdapter<ControlSummary, ItemViewHolder.SummaryViewHolder>(ControlSummary.Diff) {
        class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        /**
         * Each summary row is a bare View with no layout, only a click target.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SummaryViewHolder(View(parent.context))

        override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
            // Placeholder positions (null items) get no click listener.
            getItem(position)?.let { holder.itemView.setOnClickListener(FilterItemClickHandler(3, this, it)) }
        }
    }

    class LorvoVelAdapter(
        private val viewModel: LorvoVelViewModel,
        private val resourceProvider: ResourceProvider,
        diffCallback: ItemDiffCallback = DIFF_CALLBACK,
    ) : PagingDataAdapter<ButtonStyle, RecyclerView.ViewHolder>(diffCallback),
        StickyHeaderAdapter<HeaderStickyBinding> {

        inner class TitleViewHolder(
            val binding: TitleBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        inner class HeaderViewHolder(
            val binding: HeaderBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        inner class ItemViewHolder(
            val binding: ItemBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        inner class ProgressViewHolder(
            itemView: View,
        ) : RecyclerView.ViewHolder(itemView)

        private var headerTitle: String? = null

        /**
         * Adds one trailing title row after the loaded rows, but only when there is at least one
         * row, so an empty list stays fully empty.
         */
        override fun getItemCount(): Int {
            val count = super.getItemCount()

            // One extra row at the end for the title footer.
            return if (count > 0) count + 1 else 0
        }

        /**
         * The title check must come first because getItem is not valid for the extra position. For
         * example, with 5 paged rows itemCount is 6, so position 5 is the title, and positions 0
         * to 4 are headers or items. A position whose page is not loaded yet returns null and
         * shows as progress.
         */
        override fun getItemViewType(position: Int): Int =
            when {
                position >= itemCount - 1 -> TYPE_TITLE
                getItem(position)?.isHeader == true -> TYPE_HEADER
                getItem(position)?.isHeader == false -> TYPE_ITEM
                else -> TYPE_PROGRESS
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            // Any view type that is not header, item or title, including TYPE_PROGRESS, gets the
            // progress layout.
            return when (viewType) {
                TYPE_HEADER -> {
                    val headerLayout = inflater.inflate(R.layout.item_header, parent, false)
                    HeaderViewHolder(HeaderBinding.bind(headerLayout))
                }

                TYPE_ITEM -> {
                    val itemLayout = inflater.inflate(R.layout.item_tool, parent, false)
                    ItemViewHolder(ItemBinding.bind(itemLayout))
                }

                TYPE_TITLE -> {
                    val titleLayout = inflater.inflate(R.layout.item_title, parent, false)
                    TitleViewHolder(TitleBinding.bind(titleLayout))
                }

                else -> {
                    val progressLayout = inflater.inflate(R.layout.item_progress, parent, false)
                    ProgressViewHolder(ProgressBinding.bind(progressLayout).root)
                }
            }
        }

        /**
         * Progress rows are not bound, since they have no data.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                TYPE_HEADER -> {
                    (holder as HeaderViewHolder).apply {
                        val currentItem = getItem(position)
                        // The previous row lets the header tell whether it starts a new group. The
                        // first row has no previous row.
                        val previousItem = if (position > 0) {
                            getItem(position - 1)
                        } else {
                            null
                        }
                        binding.bind(currentItem, previousItem)
                    }
                }

                TYPE_ITEM -> {
                    (holder as ItemViewHolder).apply {
                        getItem(position)?.let { model ->
                            binding.bind(model)
                        }
                    }
                }

                TYPE_TITLE -> {
                    holder as TitleViewHolder
                    holder.binding.title.text = resourceProvider.getString(R.string.auto_fill)
                }
            }
        }

        /**
         * Only header rows pin; item, progress and title rows return false.
         */
        override fun showStickyHeader(itemPosition: Int): Boolean =
            getItemViewType(itemPosition) == TYPE_HEADER

        /**
         * Caches the last shown groupKey in headerTitle and rewrites the sticky views only when
         * the key changes. It returns true just in that case, and false for an unloaded (null)
         * item. If headerCount is not a Number, the count text keeps its old value.
         */
        override fun updateStickyHeader(headerBinding: HeaderStickyBinding, headerPosition: Int): Boolean {
            return getItem(headerPosition)?.run {
                val changed = headerTitle != groupKey
                if (changed) {
                    headerTitle = groupKey
                    headerBinding.headerLabel.text = resourceProvider.getString(R.string.total)
                    (headerCount as? Number)?.toInt()?.let { count ->
                        headerBinding.count.text = headerBinding.root.context.resources.getQuantityString(R.plurals.text_events_total, count, count)
                    }
                }
                changed
            } ?: false
        }

        /**
         * Binds a header row, which holds both a group header and the event card. A null model
         * leaves the recycled views as they were.
         */
        private fun HeaderBinding.bind(
            model: ButtonStyle?,
            previousModel: ButtonStyle?,
        ) {
            model?.let { use ->
                val model = use.map()
                    headerLabel.text = resourceProvider.getString(R.string.total)
                    (model.count as? Number)?.toInt()?.let { count ->
                        val context = root.context
                        val text = context.resources.getQuantityString(R.plurals.text_events_total, count, count)
                        headerCount.text = text
                    }
                // Different adds the group spacing and shows the header block, and Same hides it.
                // For example, keys A, A, B give Different, Same, Different. With no previous row
                // the style is Different unless this row's key is also null.
                val style = if (model.groupKey != previousModel?.groupKey) {
                    HeaderStyle.Different
                } else {
                    HeaderStyle.Same
                }

                // The params are rebuilt on every bind, so a recycled card always gets the margin
                // for its current style.
                val params = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT,
                ).apply {
                    topMargin = root.resolveDimension(style.marginRes)
                }

                card.layoutParams = params
                headerContainer.setVisible(style.showHeader)
                // The click passes the mapped model, not the raw ButtonStyle.
                clickArea.setOnClickListener { viewModel.onEventClicked(model) }
                val dataModel = DateUtils.getFormattedDateTimeLocalString(model.dateTime)
                date.text = dataModel
                val toolItemUi = viewModel.toToolItemUi(model)
                icon.setImageResource(toolItemUi.iconRes)
                title.text = toolItemUi.title
                subtitle.text = toolItemUi.subtitle
                description.text = toolItemUi.description
                description.bindContentDescription(toolItemUi.description)
            }
        }

        /**
         * Binds the same event card fields as a header row, but without the group header or margin
         * logic.
         */
        private fun ItemBinding.bind(model: ButtonStyle) {
            // Maps the row before binding, so clicks, date formatting and toToolItemUi all see the
            // mapped model.
            val model = model.map()

                clickArea.setOnClickListener { viewModel.onEventClicked(model) }
                val dataModel = DateUtils.getFormattedDateTimeLocalString(model.dateTime)
                date.text = dataModel
                val toolItemUi = viewModel.toToolItemUi(model)
                icon.setImageResource(toolItemUi.iconRes)
                title.text = toolItemUi.title
                subtitle.text = toolItemUi.subtitle
                description.text = toolItemUi.description
                description.bindContentDescription(toolItemUi.description)
        }

        /**
         * Rows count as the same entry when their ids match, and are redrawn only when equals
         * reports a change. So the ButtonStyle equality decides which rows rebind.
         */
        class ItemDiffCallback : DiffUtil.ItemCallback<ButtonStyle>() {
            override fun areItemsTheSame(oldItem: ButtonStyle, newItem: ButtonStyle): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ButtonStyle, newItem: ButtonStyle): Boolean =
                oldItem == newItem
        }

        companion object {
            val DIFF_CALLBACK = ItemDiffCallback()

            /**
             * These values are used only inside the adapter, so they just need to be distinct.
             * TYPE_PROGRESS marks unloaded placeholders.
             */
            private const val TYPE_HEADER = 0
            private const val TYPE_ITEM = 1
            private const val TYPE_TITLE = 2
            private const val TYPE_PROGRESS = 3
        }
    }
}
