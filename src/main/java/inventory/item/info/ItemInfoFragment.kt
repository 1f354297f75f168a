/*
 * Shows one inventory item's cycle counts, coin-cell status and last-sync time, redrawing the
 * screen from the view model's state. The item id is read from the fragment arguments and handed
 * to the injected factory the first time the view model is needed, so the view model serves that
 * one item. updateView maps each state branch onto visibility and text of the bound views.
 * addViewListeners attaches click listeners that receive this fragment so they can reach its view
 * model. Navigation, including the home button, is sent as view effects through the view model
 * rather than performed here.
 */
package inventory.item.info

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BindingArgsFragment
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.extension.DateUtils
import extensions.setVisible
import inventory.item.info.databinding.ItemInfoBinding
import resources.resolveDrawable
import ui.screen.ViewModelHost

/**
 * Has no no-argument constructor; ItemInfoFragmentFactory builds it by passing in the view-model
 * factory.
 */
class ItemInfoFragment(
    private val itemInfoViewModelFactory: ItemInfoViewModel.ItemItemViewModelFactory
) : BindingArgsFragment<ItemInfoBinding, Int>(),
    ViewModelHost<ItemInfoBinding, ItemInfoViewModel, BaseViewModel.ViewState> {

    companion object {
        const val DEFAULT_ITEM_ID_INDEX = 0
    }

    // The key is read once when the fragment is built; the id itself is read from the arguments on first use.
    private val itemIdLazy: Int by BUNDLE_KEY.let { bundleKey ->
        lazy {
            arguments?.getInt(bundleKey.name)
                ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    /**
     * Scoped to this fragment. The factory producer runs only when the view model is first
     * created, which is also when itemIdLazy is first read, so the arguments must be set before
     * the view model is first touched. Empty creation extras mean the factory works only from the
     * id it was made with.
     */
    override val viewModel: ItemInfoViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { itemInfoViewModelFactory.create(itemIdLazy) }
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ItemInfoBinding {
        // attachToParent is passed straight through, so the caller decides whether the inflated
        // root joins the container.
        return ItemInfoBinding.inflate(inflater, container, attachToParent)
    }

    override fun ItemInfoBinding.updateView(viewState: BaseViewModel.ViewState) {
        val binding = this
        // Smart-casts the generic state for the rest of the method; any other ViewState type
        // throws ClassCastException here.
        viewState as ItemInfoViewState

        // Hidden hides both the usage-history card and the cycles view; Visible fills the cycles
        // view and then shows both.
        when (val cyclesState = viewState.cyclesScreenState) {
            is CyclesScreenState.Hidden -> {
                binding.cvUsageHistory.setVisible(false)
                binding.svCyclesInformation.setVisible(false)
            }

            is CyclesScreenState.Visible -> {
                binding.svCyclesInformation.usageHistoryEnabled = cyclesState.cyclesInformation.usageHistoryEnabled
                binding.svCyclesInformation.usageHistoryVisible = cyclesState.usageHistoryVisible
                binding.svCyclesInformation.usageHistoryTextColorResId = cyclesState.cyclesInformation.usageHistoryTextColorResId
                // When no cycles field is to be shown, only cyclesInfoVisible is cleared, and the
                // other cycle values keep whatever they held before.
                when (cyclesState.cyclesInformation.someCyclesInformationVisible) {
                    true -> {
                        binding.svCyclesInformation.cyclesInfoVisible = true
                        // eventLabel in the state is a string resource id, resolved to text here.
                        binding.svCyclesInformation.eventLabel = getString(cyclesState.cyclesInformation.eventLabel)
                        binding.svCyclesInformation.cyclesUntilNextServiceVisible = cyclesState.cyclesInformation.untilNextServiceVisible
                        binding.svCyclesInformation.cyclesUntilNextService = cyclesState.cyclesUntilNextService
                        binding.svCyclesInformation.totalCycles = cyclesState.totalCycles
                        binding.svCyclesInformation.totalFullPressureCycles = cyclesState.totalFullPressureCycles
                        binding.svCyclesInformation.fullPressureCyclesVisible = cyclesState.cyclesInformation.completeCyclesVisible
                        binding.svCyclesInformation.cyclesSinceLastServiceVisible = cyclesState.cyclesInformation.sinceLastServiceVisible
                        binding.svCyclesInformation.cyclesSinceLastService = cyclesState.cyclesSinceLastService
                        binding.svCyclesInformation.lastSync = cyclesState.lastSync
                        // The last-sync date follows usageHistoryVisible, the same flag used for
                        // usage history, not a flag of its own.
                        binding.svCyclesInformation.lastSyncDateVisible = cyclesState.usageHistoryVisible
                    }

                    false -> {
                        binding.svCyclesInformation.cyclesInfoVisible = false
                    }
                }

                // Reached from both the true and false branches, after the fields have been set.
                binding.cvUsageHistory.setVisible(true)
                binding.svCyclesInformation.setVisible(true)
            }
        }

        when (val coinCellState = viewState.coinCellScreenState) {
            is CoinCellScreenState.Hidden -> {
                binding.cvCoinStatus.setVisible(false)
            }

            is CoinCellScreenState.Visible -> {
                binding.cvCoinStatus.setVisible(true)

                // With no context attached, the background is set to null instead of a drawable.
                binding.ivCoinIcon.background = context?.let { resolveDrawable(coinCellState.iconRes, it) }
                binding.tvCoinTitle.text = getString(coinCellState.titleRes)
                binding.tvCoinSubtitle.text = getString(coinCellState.subtitleRes)
                // The let block ends in an assignment and so yields Unit, which means the elvis
                // branch runs only when statusMessageRes is null and then hides the message.
                coinCellState.statusMessageRes?.let { statusRes ->
                    binding.tvStatusMessage.setVisible(true)
                    binding.tvStatusMessage.text = getString(statusRes)
                } ?: binding.tvStatusMessage.setVisible(false)

                // Only the WithMoreInfo variant has expandable body text, a link and a chevron;
                // any other Visible variant hides all three.
                when (coinCellState) {
                    is CoinCellScreenState.Visible.WithMoreInfo -> {
                        // Body and link visibility follow dropdownVisible, so they show only while
                        // the dropdown is open.
                        binding.tvMoreInfoBody.setVisible(viewState.dropdownVisible)
                        binding.tvMoreInfoBody.text = getString(coinCellState.bodyRes)
                        // A null moreInfoLink hides the link. Otherwise each redraw attaches a new
                        // listener that replaces the previous one and carries the current link
                        // effect.
                        coinCellState.moreInfoLink?.let { (linkRes, effect) ->
                            binding.tvMoreInfoLink.setVisible(viewState.dropdownVisible)
                            binding.tvMoreInfoLink.text = getString(linkRes)
                            binding.tvMoreInfoLink.setOnClickListener(
                                UsageLinkClickListener(
                                    textView = binding.tvMoreInfoLink,
                                    fragment = this@ItemInfoFragment,
                                    linkEffect = effect
                                )
                            )
                        } ?: binding.tvMoreInfoLink.setVisible(false)

                        binding.ivCollapseChevron.setVisible(true)
                        // Worked example: dropdownVisible true gives 180 degrees, turning the
                        // chevron around; false gives 0.
                        binding.ivCollapseChevron.rotation = if (viewState.dropdownVisible) {
                            180f
                        } else {
                            0f
                        }
                    }

                    else -> {
                        binding.tvMoreInfoBody.setVisible(false)
                        binding.tvMoreInfoLink.setVisible(false)
                        binding.ivCollapseChevron.setVisible(false)
                    }
                }
            }
        }

        // A null lastSeen leaves tvLastSync with its previous text rather than clearing it.
        viewState.lastSeen?.let {
            binding.tvLastSync.text = DateUtils.getFormattedDateTimeLocalString(it)
        }
    }

    /**
     * Listeners get the fragment rather than the binding, so they act through its view model.
     */
    override fun ItemInfoBinding.addViewListeners() {
        val binding = this
        binding.svCyclesInformation.setOnToolUsageClickListener(
            ToolUsageClickListener(fragment = this@ItemInfoFragment)
        )
        binding.ivCollapseChevron.setOnClickListener(ToggleInfoClickListener(fragment = this@ItemInfoFragment))
    }

    override val title: String
        get() = getString(R.string.title_info)

    /**
     * The toolbar home button pops through a view effect and reports the event as handled; every
     * other item goes to the base class.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == android.R.id.home) {
            with(viewModel) {
                sendViewEffect(navigator.pop)
                true
            }
        } else {
            super.onMenuItemSelected(menuItem)
        }
    }

    // Nothing to set up once the view model is ready.
    override fun onViewModelInitialized() {}

}
