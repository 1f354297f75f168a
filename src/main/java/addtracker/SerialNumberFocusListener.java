/*
 * Serves two screens from one focus-change listener, with the behaviour chosen by kind at
 * construction. Both primary and secondary are cast on every call according to kind, so objects
 * passed in the wrong order or for the wrong kind throw ClassCastException on the first focus
 * change. Kind 0 writes the serial number into the add-flow view model and its information state
 * when focus leaves the field. Other kinds hand the kit description field and a
 * KitDescriptionInputHandler to EditTextUtils.onTextChanged on the first focus change, whether
 * focus is gained or lost.
 */
package addtracker;

import android.view.View;

import com.ralvalia.onekey.core.util.extension.view.EditTextUtils;

import kitbinding.CreateKitBinding;
import createkit.KitDescriptionInputHandler;
import onekey.addflow.selecttracker.AddFlowSelectViewModel;
import onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment;
import onekey.inventory.data.InventoryItemRequest;
import onekey.kits.create.CreateKitFragment;
import trackerbinding.TrackerInformationBinding;

/**
 * Kind 0 stores the serial number once its field loses focus; any other kind
 * starts watching the text of the kit description field.
 */
public final class SerialNumberFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    /**
     * Flips to true after the first registration, so later focus changes on the same instance
     * register nothing more.
     */
    private boolean descriptionWatcherAttached;

    public SerialNumberFocusListener(int kind, Object primary, Object secondary) {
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
                    String serialNumber = binding.serialNumberInput.getText().toString();
                    // Only the serial number is passed as a value, and the call's result replaces
                    // viewModel.itemRequest.
                    viewModel.itemRequest = InventoryItemRequest.copyWith(viewModel.itemRequest, null, null, null, null, null, null, null,
                            null, null, serialNumber, null, null, null, null, null, null, null, null, null, null, null,
                            33553919);
                    AddFlowSelectViewModel.InformationState state = viewModel.informationState;
                    // Entry 9 of delegatedProperties is the one paired with the serial number.
                    state.serialNumberDelegate.setValue(state, AddFlowSelectViewModel.InformationState.delegatedProperties[9], serialNumber);
                }
                return;
            }
            default: {
                CreateKitBinding binding = (CreateKitBinding) this.primary;
                CreateKitFragment fragment = (CreateKitFragment) this.secondary;
                if (!descriptionWatcherAttached) {
                    descriptionWatcherAttached = true;
                    EditTextUtils.onTextChanged(binding.descriptionField.getTextField(), new KitDescriptionInputHandler(fragment));
                }
                return;
            }
        }
    }
}
