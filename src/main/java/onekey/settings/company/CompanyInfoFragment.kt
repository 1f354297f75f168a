/*
 * Runs the company information form: it shows country, region and six text fields from each state
 * update, and copies edits back into the view model's stateHolder. Typed text reaches stateHolder
 * only when a field loses focus, so submitting and pausing clear focus first to flush the focused
 * field. Country and region choices come back from pickers through result collectors registered in
 * init. A new country resets the region and loads that country's regions, while a region result
 * only sets the region.
 */
package onekey.settings.company

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import companyinfo.CompanyInfoState
import databinding.CompanyInfoBinding
import app.util4.BaseBindingFragment
import kotlinx.coroutines.launch
import onekey.settings.company.CompanyInfoNavigation.CompanyInfoResults
import onekey.settings.company.CompanyInfoNavigation.CompanyInfoResults.CountrySummaryResult
import onekey.settings.company.CompanyInfoNavigation.CompanyInfoResults.RegionSummaryResult
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import ui.onTextFieldFocusLost

class CompanyInfoFragment internal constructor(
    viewModelFactory: CompanyInfoViewModel.Factory,
    override val results: Results,
) : BaseBindingFragment<CompanyInfoBinding>(),
    ViewModelHost<CompanyInfoBinding, CompanyInfoViewModel, CompanyInfoState>,
    AcceptsResult<CompanyInfoResults<*>>
{
    /**
     * The view model is created by the injected factory and given empty creation extras.
     */
    override val viewModel: CompanyInfoViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create() },
    )

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean,
    ): CompanyInfoBinding = CompanyInfoBinding.inflate(inflater, group, attach)

    /**
     * Registered at construction, so the result handlers exist before any view is created.
     */
    init {
        collectResults {
            collect(CountrySummaryResult) { summary ->
                // A new country clears the previously selected region
                viewModel.request = viewModel.request?.copy(regionId = "", countryId = summary.id)
                // The region name is blanked to match the cleared regionId, and then regions for
                // the new country are loaded by its id.
                viewModel.stateHolder.country = summary.name
                viewModel.stateHolder.region = ""
                viewModel.regionLoader.load(summary.id)
            }
            collect(RegionSummaryResult) { summary ->
                viewModel.stateHolder.region = summary.name
                // As with the country result, a null request stays null, but the displayed region
                // name is still updated.
                viewModel.request = viewModel.request?.copy(regionId = summary.id)
            }
        }
    }

    override fun CompanyInfoBinding.addViewListeners() {
        val binding = this as CompanyInfoBinding

        // Navigation buttons
        binding.regionButton.setOnClickListener {
            viewModel.onRegionButtonAction()
        }
        binding.countryButton.setOnClickListener {
            viewModel.onCountryButtonAction()
        }

        // Text views focus lost listener
        binding.teCompanyName.onTextFieldFocusLost { viewModel.stateHolder.companyName = it }
        // Each field writes its current text into the matching stateHolder property only when it
        // loses focus.
        binding.teStreet1.onTextFieldFocusLost { viewModel.stateHolder.street1 = it }
        binding.teStreet2.onTextFieldFocusLost { viewModel.stateHolder.street2 = it }
        binding.teCity.onTextFieldFocusLost { viewModel.stateHolder.city = it }
        binding.teZipPostal.onTextFieldFocusLost { viewModel.stateHolder.zipPostal = it }
        binding.tePhone.onTextFieldFocusLost { viewModel.stateHolder.phone = it }
    }

    // **********************************************************************************************
    // * LIFE CYCLE CALLBACKS
    // **********************************************************************************************
    override val title: String
        get() = getString(R.string.company_information)

    override fun onCreateMenu(
        menu: Menu, menuInflater: MenuInflater
    ) {
        menuInflater.inflate(R.menu.menu_submit, menu)
        // The submit item is inflated before delegating to the base implementation.
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onMenuItemSelected(
        item: MenuItem
    ): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up navigation sends the finish effect rather than being handled by the base
            // implementation.
            viewModel.sendViewEffect(viewModel.effects.finish)
            true
        }

        R.id.menu_submit -> {
            (newBinding as CompanyInfoBinding?)?.root?.clearFocus()
            // Clearing focus beforehand fires the focused field's focus-lost listener, so its
            // latest text is in stateHolder before submitAction runs in the coroutine launched
            // through the view model.
            viewModel.launch {
                viewModel.stateHolder.submitAction(viewModel)
            }
            true
        }

        else -> super.onMenuItemSelected(item)
    }

    override fun onViewModelInitialized() {}

    /**
     * Clearing focus here saves the focused field's text into stateHolder before the fragment
     * pauses.
     */
    override fun onPause() {
        (newBinding as CompanyInfoBinding?)?.root?.clearFocus()
        super.onPause()
    }

    // **********************************************************************************************
    // * VIEW CONTROLS
    // **********************************************************************************************
    override fun CompanyInfoBinding.updateView(
        viewState: CompanyInfoState
    ) {
        val binding = this
        val state = viewState

        // Delegates to the private overload, which is named updateBinding on the JVM.
        updateView(binding, state)
    }

    override fun updateView(viewState: CompanyInfoState) {
        // The qualified super call selects the ViewModelHost default implementation.
        super<ViewModelHost>.updateView(viewState)
    }

    /**
     * The member extension updateView also compiles to a method taking (CompanyInfoBinding,
     * CompanyInfoState), so this overload needs a different JVM name to avoid a signature clash.
     */
    @JvmName("updateBinding")
    private fun updateView(
        binding: CompanyInfoBinding,
        viewState: CompanyInfoState
    ) {
        // The arrow drawable is fetched once and set as the background of both button arrows; if
        // getDrawable returns null, the arrows keep their current background.
        val colorState =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_right_arrow
            )
        val countryLabel = context?.getString(R.string.country)
        binding.countryButton.apply {
            buttonLabel = countryLabel
            buttonValue = viewState.country

            colorState?.let {
                binding.countryButton.binding.arrow.background = it
            }
        }
        val regionLabel = context?.getString(R.string.region)
        binding.regionButton.apply {
            buttonLabel = regionLabel
            buttonValue = viewState.region

            colorState?.let {
                binding.regionButton.binding.arrow.background = it
            }
        }
        // Every state update rewrites all six text fields, so the displayed text is always what
        // the latest state holds.
        binding.teCompanyName.setText(viewState.companyName)
        binding.teStreet1.setText(viewState.street1)
        binding.teStreet2.setText(viewState.street2)
        binding.teCity.setText(viewState.city)
        binding.teZipPostal.setText(viewState.zipPostal)
        binding.tePhone.setText(viewState.phone)
    }
}
