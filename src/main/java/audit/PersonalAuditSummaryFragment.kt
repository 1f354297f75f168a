/*
 * Shows a personal audit's summary: the person, the place, the counts of items found and not
 * found, and buttons for the report and Done. The view model is built from the params kept in the
 * arguments under BUNDLE_KEY. updateView draws the view state, and each click goes to the view
 * model. The report button works out the file and its content URI here, since both need a Context,
 * and leaves the download, the writing and the viewer to the view model.
 */
package audit

import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPersonalAuditSummaryBinding
import com.ralvalia.onekey.core.util.extension.DateUtils
import java.io.File
import java.util.Date
import onekey.people.audit.SummaryParams
import ui.screen.ViewModelHost
import util.ContextUtils

/**
 * A person's audit's summary, which the audit opens (seldera.di.SeldeRaSummaryAction) with its params under
 * [BUNDLE_KEY]: the items found and not, each opening their items, the audit's report and Done.
 */
class PersonalAuditSummaryFragment(
    viewModelSource: PersonalAuditSummaryViewModel.Source,
) : BaseBindingFragment<FragmentPersonalAuditSummaryBinding>(), BundleKeyProvider<SummaryParams>,
    ViewModelHost<FragmentPersonalAuditSummaryBinding, PersonalAuditSummaryViewModel, PersonalAuditSummaryViewModel.PersonalAuditSummaryViewState> {

    override val BUNDLE_KEY: BundleKey<SummaryParams> = BundleKey(PersonalAuditSummaryFragment::class.java.name)

    /**
     * The factory is made on first access to viewModel; reading it with no params under BUNDLE_KEY
     * throws.
     */
    override val viewModel: PersonalAuditSummaryViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create(BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, SummaryParams::class.java)!!) },
    )

    override val title: String
        get() = getString(R.string.summary)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentPersonalAuditSummaryBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentPersonalAuditSummaryBinding.addViewListeners() {
        // Both counts open the item summary through the view model, which opens nothing for an
        // empty list.
        tvFound.setOnClickListener { viewModel.onFoundClicked() }
        tvNotFound.setOnClickListener { viewModel.onNotFoundClicked() }
        btnViewReport.setOnClickListener {
            // The report goes to the app's downloads, where the file provider shares it with the viewer; slashes of the date would make folders.
            val date = DateUtils.getFormattedShortDateString(Date()).replace("/", "-")
            // The file's name is the report title resource filled with the person's name and the
            // dashed date.
            val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.personal_audit_report_title, viewModel.viewState.personName, date))
            // The content URI comes through the app's FileProvider authority, so another app can
            // open the file; the view model writes the bytes to the file later.
            viewModel.onViewReportClicked(file, FileProvider.getUriForFile(requireContext(), ContextUtils.getFileProviderAuthority(requireContext()), file))
        }
        btnDone.setOnClickListener { viewModel.onDoneClicked() }
    }

    /**
     * No observers are set up here; the texts come from the view state in updateView.
     */
    override fun onViewModelInitialized() = Unit

    override fun FragmentPersonalAuditSummaryBinding.updateView(viewState: PersonalAuditSummaryViewModel.PersonalAuditSummaryViewState) {
        // The person's and place's names start empty until the view model's onResume fills them.
        tvPersonName.text = viewState.personName
        tvPlaceName.text = viewState.placeName
        // Each count fills its format string: a foundCount of 3 goes into the detected text as 3.
        tvFound.text = getString(R.string.detected_count, viewState.foundCount)
        tvNotFound.text = getString(R.string.not_detected_count, viewState.notFoundCount)
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow leaves through the view model's pop; any other item falls to the base
        // class.
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }
}
