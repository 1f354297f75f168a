/*
 * Backs a kit detail screen by watching one kit's details and its item list, turning each emission
 * into fields of an observable state object that the screen binds to. Construction starts the
 * detail observation, and applyKitData fills in the number, name, place, notes, image and
 * formatted rental rates, sending a loaded event on its first run. The kits flow maps item lists
 * for display and updates the item-count and empty-state flags each time it emits. On every
 * resume, visibility is refreshed from permissions and, when the feature flag allows, a remote
 * check disables the transfer, change-items and disassemble buttons while the kit is part of an
 * upcoming transfer.
 */
package onekey.kits.detail

import androidx.lifecycle.ViewModelProvider
import bulk.MobileBulkSettings
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import core.ViewModelDependencies
import alertdialog.DialogButton
import dialogs.DialogModel
import factories.AssistedViewModelFactory
import features.FeatureFlags
import flows.shareInScope
import helpers.ViewModelHelperFactory
import inventory.KitRepository
import items.KitItem
import kitdetail.KitDetailViewState
import kitmodel.KitDetail
import kits.KitDetailRepository
import kits.KitListItem
import kits.KitTransferRepository
import kits.toKitPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loading.LoadingState
import mappers.toKitListItems
import network.ApiResult
import network.ImageUrls
import onekey.places.data.PlaceImpl
import permissions.UserPermissions
import places.PlaceRepository
import results.ResultEvent
import results.ResultSink
import transfers.KitInvolvementRepository
import app.viewmodel.BaseViewModel
import viewmodel.ObservableViewModel
import java.text.NumberFormat

class KitDetailViewModel(
    dependencies: ViewModelDependencies,
    private val kitRepository: KitRepository,
    private val locationRepository: KitDetailRepository,
    private val mobileBulk: MobileBulkSettings,
    private val placeRepository: PlaceRepository,
    private val permissions: UserPermissions,
    val navigation: KitDetailNavigation,
    private val resources: ResourceProvider,
    private val resultSink: ResultSink,
    private val transferRepository: KitTransferRepository,
    private val featureFlags: FeatureFlags,
    private val kitInvolvementRepository: KitInvolvementRepository,
    viewModelHelper: ViewModelHelperFactory,
    val kitId: Long,
    val readOnly: Boolean,
) : BaseViewModel<ObservableViewModel.ViewState>(dependencies) {

    /**
     * Single mutable state instance exposed as viewState; every setter below writes into it, so
     * the screen sees changes without a new object.
     */
    private val state = KitDetailState()
    override val viewState: ObservableViewModel.ViewState
        get() = state

    /**
     * Set only when the kit has a place id, and passed to toKitPlace in the loaded event.
     */
    private var place: PlaceImpl? = null
    /**
     * Last kit seen by applyKitData; its null-ness is what marks the first run.
     */
    private var kitDetail: KitDetail? = null
    private val viewModelHelper = viewModelHelper.create(this)
    /**
     * Reruns the upcoming-transfer check in the view model's scope, so callers can refresh the
     * button state without waiting for the next resume.
     */
    val resetAction: () -> Unit = {
        launch {
            setIsKitInvolvedInUpcomingTransfer()
        }
    }

    /**
     * Item counts and empty-state flags are written as a side effect of mapping, so they only
     * update while something collects this shared flow.
     */
    val kits: SharedFlow<List<KitListItem>> = KitListFlow(
        kitRepository.observeKitItems(kitId),
        this@KitDetailViewModel,
    ).shareInScope(this)

    /**
     * Read once at construction; later flag changes do not affect this instance.
     */
    @JvmField
    val upcomingTransferAllowed = featureFlags.isUpcomingTransfersEnabled()

    init {
        // Collection starts as soon as the view model is built and runs in its scope, so
        // applyKitData sees every detail emission, including null ones.
        locationRepository.observeKitDetail(kitId)
            .onEach { applyKitData(it) }
            .launchIn(this)
    }

    override suspend fun onResume() {
        super.onResume()

        // Both the change-items and the disassemble visibility follow the same kit management
        // permission and are re-read on each resume.
        val canChangeItems = permissions.canManageKits()
        state.changeItemsVisible = canChangeItems

        val canDisassemble = permissions.canManageKits()
        state.disassembleVisible = canDisassemble

        // Runs again on every resume so the button state follows transfers created or finished
        // while the screen was away.
        setIsKitInvolvedInUpcomingTransfer()
    }

    private suspend fun applyKitData(kit: KitDetail?) {
        // Computed before kitDetail is overwritten; if the first emission is null, kitDetail stays
        // null and the next emission is also treated as a first run.
        val firstRun = kitDetail == null

        kitDetail = kit

        var dailyRate: Number? = kit?.dailyRate
        var weeklyRate: Number? = kit?.weeklyRate
        var monthlyRate: Number? = kit?.monthlyRate

        // A rate row needs the rental-rates flag, the view permission and a non-null rate all at
        // once.
        val rentalRentalEnabled = featureFlags.isRentalRatesEnabled() && permissions.canViewRentalRates()

        val dailyRentalVisible = dailyRate != null && rentalRentalEnabled
        val weeklyRentalVisible = weeklyRate != null && rentalRentalEnabled
        val monthlyRentalVisible = monthlyRate != null && rentalRentalEnabled

        // Formatted with the device's default-locale currency format, so 12.5 becomes "$12.50" in
        // a US locale; a null rate stays null.
        val dailyRateValue = dailyRate?.let {
            NumberFormat.getCurrencyInstance().format(it.toDouble())
        }
        val weeklyRateValue = weeklyRate?.let {
            NumberFormat.getCurrencyInstance().format(it.toDouble())
        }
        val monthlyRateValue = monthlyRate?.let {
            NumberFormat.getCurrencyInstance().format(it.toDouble())
        }

        state.dailyRateValue = dailyRateValue
        state.dailyRateVisible = dailyRentalVisible
        state.weeklyRateValue = weeklyRateValue
        state.weeklyRateVisible = weeklyRentalVisible
        state.monthlyRateValue = monthlyRateValue
        state.monthlyRateVisible = monthlyRentalVisible

        // The whole rental section shows if any one of the three rate rows is visible.
        state.rentalRatesVisible = state.dailyRateVisible ||
            state.weeklyRateVisible ||
            state.monthlyRateVisible

        // A null kit changes only the rate fields above, leaving name, place, notes and image as
        // they were.
        if (kit != null) {
            state.kitNumber = kit.number
            state.kitName = kit.name ?: ""

            // Without a place id the stored place is left as it was
            val placeName = when (val placeId = kit.placeId) {
                null -> resources.getString(R.string.place_home_title)
                else -> {
                    // The id is narrowed to Int for the lookup; if no place comes back, the home
                    // title is shown instead.
                    place = placeRepository.getPlace(placeId.toInt())
                    place?.name ?: resources.getString(R.string.place_home_title)
                }
            }

            // The place name is passed as the format argument of the resource string, not shown on
            // its own.
            state.placeName = resources.getString(R.string.quantity_1, placeName)
            state.notesState = run {
                // An empty or null note shows the add state to users who can manage kits and the
                // empty state to those who cannot; any non-empty note is shown as filled.
                if (kit.note.isNullOrEmpty() && permissions.canManageKits()) {
                    KitDetailNotesState.Add
                } else if (kit.note.isNullOrEmpty() && !permissions.canManageKits()) {
                    KitDetailNotesState.Empty
                } else {
                    KitDetailNotesState.Filled
                }
            }
            state.note = kit.note ?: ""
            state.imageUrl = ImageUrls.build(kit.image)
        }

        // Only the first emission reports the transfer count back
        if (firstRun) {
            // The transfer count is fetched here, so the event waits on that call before it is
            // sent.
            resultSink.send(
                ResultEvent.KitEvent.KitLoaded(
                    transferRepository.getTransferCount(kitId),
                    toKitPlace(place),
                ),
            )
        }
    }

    private suspend fun setIsKitInvolvedInUpcomingTransfer() {
        // With the feature off, the buttons keep their current state, which is enabled by default.
        if (!upcomingTransferAllowed) {
            return
        }
        // Loading is shown around the remote call and cleared to idle afterwards.
        setLoadingState(LoadingState.Loading(null))
        val result = kitInvolvementRepository.getKitsInvolvedInTransfer(kitId.toString())
        // Any non-success result counts as not involved, so a failed request leaves all actions
        // enabled; kit 42 is involved only if a returned kit id equals 42.
        val isInvolved = result is ApiResult.Success &&
            result.data.kits.map { it.kitId }.contains(kitId.toInt())

        // Enabled and clickable are kept equal for each of the three buttons, and the banner is
        // shown exactly when they are disabled.
        val actionsEnabled = !isInvolved
        state.transferButtonEnabled = actionsEnabled
        state.transferButtonClickable = actionsEnabled
        state.changeItemsButtonEnabled = actionsEnabled
        state.changeItemsButtonClickable = actionsEnabled
        state.disassembleButtonEnabled = actionsEnabled
        state.disassembleButtonClickable = actionsEnabled
        state.kitIsInAnUpcomingTransferVisible = isInvolved
        setLoadingState(LoadingState.Idle)
    }

    /**
     * Builds an error dialog with a single OK button; a null message falls back to a string read
     * from the resource provider.
     */
    fun buildMessageDialog(message: String?): DialogModel {
        val title = resources.getString(R.string.error)
        val text = message ?: resources.getString(2131888742)
        val buttons = arrayOf(DialogButton(resources.getString(R.string.ok)))
        return DialogModel(title, text, buttons)
    }

    /**
     * Inner so that defaults can read resources. Buttons start enabled and the empty state starts
     * visible until the involvement check and the first item list change them.
     */
    inner class KitDetailState : KitDetailViewState {
        override var kitNumber: String by StateProperty("")
        override var kitName: String by StateProperty("")
        override var placeName: String by StateProperty("")
        override var actionBarVisible: Boolean by StateProperty(false)
        override var emptyStateVisible: Boolean by StateProperty(true)
        override var itemCountText: String by StateProperty("")
        override var itemCountVisible: Boolean by StateProperty(false)
        override var transferButtonEnabled: Boolean by StateProperty(true)
        override var transferButtonClickable: Boolean by StateProperty(true)
        override var changeItemsVisible: Boolean by StateProperty(true)
        override var changeItemsButtonEnabled: Boolean by StateProperty(true)
        override var changeItemsButtonClickable: Boolean by StateProperty(true)
        override var disassembleVisible: Boolean by StateProperty(true)
        override var disassembleButtonEnabled: Boolean by StateProperty(true)
        override var disassembleButtonClickable: Boolean by StateProperty(true)
        override var kitIsInAnUpcomingTransferVisible: Boolean by StateProperty(false)
        override var kitIsInAnUpcomingTransferText: String by StateProperty(resources.getString(R.string.kit_in_upcoming_transfer))
        override var notesState: KitDetailNotesState by StateProperty<KitDetailNotesState>(KitDetailNotesState.Add)
        override var note: String by StateProperty("")
        override var imageUrl: String? by StateProperty<String?>(null)
        override var rentalRatesVisible: Boolean by StateProperty(false)
        override var dailyRateValue: String? by StateProperty<String?>(null)
        override var dailyRateVisible: Boolean by StateProperty(false)
        override var weeklyRateValue: String? by StateProperty<String?>(null)
        override var weeklyRateVisible: Boolean by StateProperty(false)
        override var monthlyRateValue: String? by StateProperty<String?>(null)
        override var monthlyRateVisible: Boolean by StateProperty(false)
    }

    /**
     * Wraps the repository's item flow so each collection passes through KitListCollector, which
     * maps items and updates the view model's count state.
     */
    inner class KitListFlow(
        private val flow: Flow<List<KitItem>>,
        private val viewModel: KitDetailViewModel,
    ) : Flow<List<KitListItem>> {
        override suspend fun collect(collector: FlowCollector<List<KitListItem>>) {
            flow.collect(KitListCollector(collector, viewModel))
        }

        inner class KitListCollector(
            private val collector: FlowCollector<List<KitListItem>>,
            private val viewModel: KitDetailViewModel,
        ) : FlowCollector<List<KitItem>> {
            /**
             * With 0 items the count and action bar are hidden and the empty state shown; with 3
             * items the plural string gets 3 as both the quantity and the format argument.
             */
            override suspend fun emit(value: List<KitItem>) {
                val itemCount = value.size
                viewModel.state.itemCountText = resources.getQuantityString(R.plurals.kit_item_count, itemCount, itemCount)
                viewModel.state.itemCountVisible = itemCount > 0
                viewModel.state.actionBarVisible = itemCount > 0
                viewModel.state.emptyStateVisible = itemCount <= 0

                // The view more or less link is shown only when item detail is enabled for this
                // user, and toKitListItems receives that choice.
                val showViewMoreLessLink = viewModel.permissions.isItemDetailEnabled()
                val kitListItems = toKitListItems(value, resources, showViewMoreLessLink)

                // Emits downstream only after the state fields are updated, so the counts are
                // already set when the mapped list arrives.
                collector.emit(kitListItems)
            }
        }
    }

    /**
     * Assisted factory: kitId and readOnly are given when the screen creates the view model, while
     * the other dependencies come from injection.
     */
    interface KitDetailViewModelFactory : AssistedViewModelFactory<KitDetailViewModel> {
        fun create(
            kitId: Long,
            readOnly: Boolean,
        ): ViewModelProvider.Factory
    }
}
