/*
 * Serves two screens from one focus-change listener, with the behaviour chosen by kind at
 * construction. Both primary and secondary are cast on every call according to kind, so objects
 * passed in the wrong order or for the wrong kind throw ClassCastException on the first focus
 * change. Kind 0 writes the tool number into the add-flow view model and its information state
 * when focus leaves the field. Other kinds hand the kit notes field and a KitNotesInputHandler to
 * EditTextUtils.onTextChanged on the first focus change, gained or lost.
 */
package addtracker;

import android.view.View;

import com.ralvalia.onekey.core.util.extension.view.EditTextUtils;

import kitbinding.CreateKitBinding;
import createkit.KitNotesInputHandler;
import onekey.addflow.selecttracker.AddFlowSelectViewModel;
import onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment;
import onekey.inventory.data.InventoryItemRequest;
import onekey.kits.create.CreateKitFragment;
import trackerbinding.TrackerInformationBinding;

/**
 * Kind 0 stores the tool number once its field loses focus; any other kind
 * starts watching the text of the kit notes field.
 */
public final class ToolNumberFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * Set to true on the first registration, so later focus changes on this instance add no second
     * handler.
     */
    private boolean notesWatcherAdded;

    public ToolNumberFocusListener(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                TrackingTagOptionalInformationFragment fragment = (TrackingTagOptionalInformationFragment) this.primary;
                TrackerInformationBinding binding = (TrackerInformationBinding) this.secondary;
                if (!hasFocus) {
                    AddFlowSelectViewModel viewModel = fragment.getViewModel();
                    String toolNumber = binding.toolNumberInput.getText().toString();
                    // Only the tool number is passed as a value, and the call's result replaces
                    // viewModel.itemRequest.
                    viewModel.itemRequest = InventoryItemRequest.copyWith(viewModel.itemRequest, null, null, null, null, null, null, null,
                            null, null, null, toolNumber, null, null, null, null, null, null, null, null, null, null,
                            33553407);
                    AddFlowSelectViewModel.InformationState state = viewModel.informationState;
                    // Entry 8 of delegatedProperties is the one paired with the tool number.
                    state.toolNumberDelegate.setValue(state, AddFlowSelectViewModel.InformationState.delegatedProperties[8], toolNumber);
                }
                return;
            }
            default: {
                CreateKitBinding binding = (CreateKitBinding) this.primary;
                CreateKitFragment fragment = (CreateKitFragment) this.secondary;
                if (!this.notesWatcherAdded) {
                    this.notesWatcherAdded = true;
                    EditTextUtils.onTextChanged(binding.notesField.getEtNotesField(), new KitNotesInputHandler(fragment));
                }
                return;
            }
        }
    }
}
