/*
 * Saves the description text into the add-flow view model when the user leaves its field. On each
 * focus loss the fragment's view model is fetched, the field's text goes into the item request
 * through copyWith, and the same string is then set through the information state's description
 * delegate, so the request and the state hold the same value.
 */
package addtracker;

import android.view.View;

import onekey.addflow.selecttracker.AddFlowSelectViewModel;
import onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment;
import onekey.inventory.data.InventoryItemRequest;
import trackerbinding.TrackerInformationBinding;

/** Stores the description once its field loses focus. */
public final class DescriptionFocusListener implements View.OnFocusChangeListener {
    public final TrackingTagOptionalInformationFragment fragment;
    public final TrackerInformationBinding binding;

    public DescriptionFocusListener(TrackingTagOptionalInformationFragment fragment, TrackerInformationBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored, so the value is written once each time the user leaves the
        // field, not on every keystroke.
        if (!hasFocus) {
            AddFlowSelectViewModel viewModel = this.fragment.getViewModel();
            String description = this.binding.descriptionInput.getText().toString();
            viewModel.itemRequest = InventoryItemRequest.copyWith(viewModel.itemRequest, null, null, null, null, null, null, description, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 33554367);
            AddFlowSelectViewModel.InformationState state = viewModel.informationState;
            // The delegate gets the state object and entry 2 of delegatedProperties, the entry
            // paired with the description here.
            state.descriptionDelegate.setValue(state, AddFlowSelectViewModel.InformationState.delegatedProperties[2], description);
        }
    }
}
