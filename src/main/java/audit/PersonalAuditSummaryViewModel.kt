/*
 * Holds a personal audit's summary. On resume it fills the view state from the params and takes
 * the place's name from the repository. It turns the fragment's clicks into effects. A found or
 * not-found tap opens the item summary with a title and those ids. The report button asks the web
 * report service for a PDF, writes it to the given file and asks for a PDF viewer, or shows an
 * error dialog when the call fails.
 */
package audit

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.core.Result
import app.places.local.PlacesRepository
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import alertdialog.DialogFactory
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import effects.LoadState
import java.io.File
import java.util.TimeZone
import kotlinx.coroutines.launch
import onekey.audit.data.SeldeRaRequest
import onekey.people.audit.PersonalAuditItemSummaryParams
import onekey.people.audit.SummaryParams

/**
 * A person's audit's summary ([params]): the person and the place, the items found and those not, each opening their
 * items, and the audit's report, which the backend makes as a PDF and a viewer opens.
 */
class PersonalAuditSummaryViewModel(
    coroutineScope: CoroutineScope2,
    private val places: PlacesRepository,
    private val reports: WebReportService,
    private val resourceProvider: ResourceProvider,
    private val navigation: PersonalAuditNavigation,
    private val params: SummaryParams,
) : ActivityAwareViewModel<PersonalAuditSummaryViewModel.PersonalAuditSummaryViewState>(coroutineScope) {

    override val viewState = PersonalAuditSummaryViewState()

    override suspend fun onResume() {
        viewState.personName = params.personName
        // The place id is narrowed to Int for the repository; a missing place or name leaves the
        // name empty.
        viewState.placeName = places.loadPlace(params.placeId.toInt())?.name.orEmpty()
        // The counts are the sizes of the id lists as given.
        viewState.foundCount = params.foundItemIds.size
        viewState.notFoundCount = params.notFoundItemIds.size
    }

    fun onFoundClicked() = showItems(R.string.audit_items_detected, params.foundItemIds)

    fun onNotFoundClicked() = showItems(R.string.audit_items_not_detected, params.notFoundItemIds)

    /** A list without items opens nothing. */
    private fun showItems(titleRes: Int, itemIds: List<Long>) {
        // The ids go on as a LinkedHashSet, which keeps their first order and drops repeats: ids
        // 5, 5, 8 show two items.
        if (itemIds.isNotEmpty()) sendViewEffect(navigation.itemSummary(PersonalAuditItemSummaryParams(titleRes, LinkedHashSet(itemIds))))
    }

    /** The report, written to [file], whose [uri] a PDF viewer opens. */
    fun onViewReportClicked(file: File, uri: Uri) = launch {
        // onViewReportClicked returns at once; this work runs in a coroutine of the view model's
        // scope, starting with a text message while the report is made.
        sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.generating_report)))
        // getOffset gives the default zone's offset from UTC in milliseconds at this moment,
        // daylight saving included; dividing by 60,000 gives minutes, so UTC+2 gives 7,200,000 /
        // 60,000 = 120.
        val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
        // The place name sent is the one that onResume loaded, so it is empty if that has not run
        // yet.
        val request = SeldeRaRequest(viewState.placeName, "", offset, params.foundItemIds, params.notFoundItemIds)
        val result = reports.sendPersonalAudit(request)
        // This progress effect is sent once the call returns, whether or not it succeeded.
        sendViewEffect(LoadState.ProgressMessageType.LOADING)
        if (result is Result.Success) {
            // On success the PDF buffer's bytes replace anything already in the file.
            file.writeBytes(result.data.pdfBuffer.toByteArray())
            sendViewEffect(navigation.openPdfChooser(uri, resourceProvider.getString(R.string.personal_audit_pick_a_pdf_viewer),
                resourceProvider.getString(R.string.personal_audit_no_pdf_viewer)))
        } else {
            // Any result other than Success shows an error dialog, and the file is not written.
            sendViewEffect(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.an_error_occurred_while_accessing_the_audit_report)))
        }
    }

    /** Done goes back to the person's detail. */
    fun onDoneClicked() = sendViewEffect(navigation.rollupToBase)

    /**
     * Up uses pop, where Done uses rollupToBase.
     */
    fun onNavigateBack() = sendViewEffect(navigation.pop)

    inner class PersonalAuditSummaryViewState : BaseViewModel.ViewState {
        // Each field starts empty or at zero until onResume sets it.
        var personName: String by ObservableViewState("")
        var placeName: String by ObservableViewState("")
        var foundCount: Int by ObservableViewState(0)
        var notFoundCount: Int by ObservableViewState(0)
    }

    /**
     * Builds the factory for one set of params; the fragment calls it when its view model is first
     * needed.
     */
    fun interface Source {
        fun create(params: SummaryParams): ViewModelProvider.Factory
    }
}
