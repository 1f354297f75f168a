/*
 * Note screen fragment that inflates its binding, gets its view model from the injected factory
 * and wires two buttons to navigation effects. Clicks hand the view model's pop or finish effect
 * to sendViewEffect, and state updates go to ViewModelHost's own handling.
 */
package app.notes.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import databinding.NoteBinding
import javax.inject.Inject
import ui.screen.ViewModelHost

class NoteFragment @Inject constructor(
    factory: NoteViewModel.NoteViewModelFactory,
) : BaseBindingFragment<NoteBinding>(),

    ViewModelHost<NoteBinding, NoteViewModel, NoteViewState>

{

    /**
     * Created lazily on first access and kept in this fragment's view model store; the extras are
     * empty, so the factory gets no arguments or saved state.
     */
    override val viewModel: NoteViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { factory.create() },
    )

    override fun onViewModelInitialized() {

    }

    override fun NoteBinding.addViewListeners() {
        // Listeners are set on the fragment's current binding, only while one is attached
        (viewBinding.binding as NoteBinding?)?.run {

            // Clicking sends the pop effect, not a scan action; navigation runs through the view
            // model, not here.
            btnStartScan.setOnClickListener {
                viewModel.sendViewEffect(viewModel.navigation.pop)
            }

            // Sends the finish effect from the same navigation object.
            btnSettings.setOnClickListener {
                viewModel.sendViewEffect(viewModel.navigation.finish)
            }
        }
    }

    override fun updateView(viewState: NoteViewState) {
        // The qualified call runs ViewModelHost's implementation of this method.
        super<ViewModelHost>.updateView(viewState)
    }

    override fun NoteBinding.updateView(viewState: NoteViewState) {

    }

    /**
     * The base class decides attachToParent; inflation is left to the generated NoteBinding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = NoteBinding.inflate(inflater, container, attachToParent)

}
