package profileedit

import alertdialog.DialogButton
import alertdialog.DialogState
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import databinding.ProfileEditBinding
import device.connection.CommandType
import modeaddress.ModeAddress2
import observers.setVisible
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import ui.screen.ViewModelHost

/**
 * The edit of a mode's profile, opened for one mode (its arguments, under its [BUNDLE_KEY]) of the tool that its
 * activity (a [ConnectedActivity]) is connected to: the tool's setups, the chosen one's screen below them (a child of
 * this screen) or in its place, the profile's name, and its controls: the profile written to the tool and kept in the
 * mode library, the mode written again, the choice reset.
 */
class ProfileEditFragment(
    private val factory: ProfileEditViewModelProviderFactory,
) : BindingArgsFragment<ProfileEditBinding, ModeAddress2>(),
    ViewModelHost<ProfileEditBinding, ProfileEditViewModel, ProfileEditViewModel.State> {

    private val mode: ModeAddress2 by arg()

    private val tool: ModedTool<*> get() = (activity as ConnectedActivity).viewModel.tool() as ModedTool<*>

    override val viewModel: ProfileEditViewModel by viewModels { factory.get().create(tool, mode) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        ProfileEditBinding.inflate(inflater, parent, attachToRoot)

    override fun ProfileEditBinding.addViewListeners() {
        setupList.adapter = NordaBexListAdapter(viewModel)
        profileName.doAfterTextChanged { viewModel.view.text = it?.toString().orEmpty() }
        saveProfile.setOnClickListener {
            val entity = viewModel.profileEntity() ?: return@setOnClickListener
            if (NotInValuesFilter(viewModel)(entity.name)) DisplayValueHandler(viewModel)(entity.name)
            ToolProfileWriteAction(tool, viewModel, entity)()
        }
        updateModeLibrary.setOnClickListener { UpdateModeLibraryAction(viewModel)() }
        resetSelection.setOnClickListener { ResetSelectionAction(viewModel)() }
        // A mode that the tool did not take is recovered from what the tool held, and the profile kept again.
        tool.writeError.observe(viewLifecycleOwner) { command ->
            val entity = viewModel.profileEntity()
            if (command == CommandType.WRITE_MEMORY_ADDRESS && entity != null) {
                val recover = DialogButton(getString(R.string.mode_write_error_recover), AdaptiveRecoveryCheck(tool, viewModel, entity))
                onNewViewEffect(DialogState(message = getString(R.string.mode_write_error_title), buttons = listOf(recover)))
            }
        }
    }

    override fun ProfileEditBinding.updateView(viewState: ProfileEditViewModel.State) {
        profileTitle.text = viewState.title
        profileSubtitle.text = viewState.subtitle
        profileSubtitle.setVisible(viewState.subtitle != null)
        NameField(profileName).let { field ->
            if (field.text != viewState.text) {
                field.text = viewState.text
                field.setCursor(field.length)
            }
        }
        (setupList.adapter as NordaBexListAdapter).notifyDataSetChanged()
        updateModeLibrary.isEnabled = viewState.isModified
    }

    override fun onViewModelInitialized() {}

    /** The profile's name field, as the view state's text is put in it. */
    private class NameField(private val editText: EditText) : ProfileEditViewState {
        override fun setSelection(index: Int) = editText.setSelection(index)

        override fun setCursor(index: Int) = editText.setSelection(index)

        override var text: String?
            get() = editText.text?.toString()
            set(value) = editText.setText(value)

        override val start: Int get() = editText.selectionStart
        override val end: Int get() = editText.selectionEnd
        override val length: Int get() = editText.length()
        override val count: Int get() = editText.lineCount
    }
}
