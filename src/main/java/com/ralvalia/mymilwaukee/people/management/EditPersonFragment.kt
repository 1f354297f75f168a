package com.ralvalia.mymilwaukee.people.management

import alertdialog.ScreenWithOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialogs.BaseDialogFragment
import app.results.Results
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation.PersonManagementResults
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation.PersonManagementResults.ChangeEmailResult
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation.PersonManagementResults.DivisionIdResult
import defaults.scopeDefaults
import scopes.LifecycleScope
import tangle.viewmodel.fragment.tangleViewModel
import ui.screen.AcceptsResult

/**
 * Results arrives through the constructor; the edit params arrive as fragment arguments.
 */
class EditPersonFragment(
    override val results: Results
) : BaseDialogFragment(), AcceptsResult<PersonManagementResults<*>> {
    
    // Mostly Boilerplate:
    // 1. define viewModel property.
    // 2. Use viewModel as per normal in the @Composable 'ui'
    //
    // 3. The factory interface creates the fragment with its params.
    
    override val coroutineScope: LifecycleScope = LifecycleScope(lifecycle, scopeDefaults().context)
    
    // RULE: use lazy so viewModel is only created if it is used
    val viewModel: EditPersonViewModel by tangleViewModel()
    
    
    /**
     * Callers pass the edit params here, and the implementation stores them in the fragment's
     * arguments instead of the constructor.
     */
    interface Factory {
        fun create(params: PersonManagementParams.EditPerson): EditPersonFragment
    }
    
    
    /**
     * The top bar actions and the screen content both receive this fragment as their component.
     */
    override val ui: @Composable () -> Unit = {
        ScreenWithOptions(
            viewModel = viewModel,
            title = stringResource(R.string.edit_person),
            options = SaveAction(viewModel),
            topBarActions = { EditPersonTopBarActions(component = this) },
            screenContent = { EditPersonScreenContent(this)(it) }
        )
    }
    
    
    // Forwards navigation results to the view model
    val resultJob: AcceptsResult.DelegatingJob = collectResults {
        // A division chosen on another screen is handed to the view model.
        collect(DivisionIdResult) {
            viewModel.onDivisionSelected(it)
        }
        
        // An email change result from another screen is also forwarded to the view model.
        collect(ChangeEmailResult) {
            viewModel.onChangeEmailEvent(it)
        }
    }
    
}
