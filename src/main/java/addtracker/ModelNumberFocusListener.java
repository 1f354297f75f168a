/*
 * Saves the model number into the add-flow view model when the user leaves its field. On each
 * focus loss the fragment's view model is fetched, the field's text goes into the item request
 * through copyWith, and the same string is then set through the information state's model number
 * delegate, so the request and the state agree.
 */
package addtracker;

import android.view.View;

import onekey.addflow.selecttracker.AddFlowSelectViewModel;
import onekey.addflow.selecttracker.TrackingTagOptionalInformationFragment;
import onekey.inventory.data.InventoryItemRequest;
import trackerbinding.TrackerInformationBinding;

/** Stores the model number once its field loses focus. */
public final class ModelNumberFocusListener implements View.OnFocusChangeListener {
    public final TrackingTagOptionalInformationFragment fragment;
    public final TrackerInformationBinding binding;

    public ModelNumberFocusListener(TrackingTagOptionalInformationFragment fragment, TrackerInformationBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only a loss of focus writes, once per exit from the field; gaining focus does nothing.
        if (!hasFocus) {
            AddFlowSelectViewModel viewModel = this.fragment.getViewModel();
            String modelNumber = this.binding.modelNumberInput.getText().toString();
            viewModel.itemRequest = InventoryItemRequest.copyWith(viewModel.itemRequest, null, null, null, null, null, modelNumber, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 33554399);
            AddFlowSelectViewModel.InformationState state = viewModel.informationState;
            // Entry 3 of delegatedProperties is the one paired with the model number; each field's
            // listener uses its own index.
            state.modelNumberDelegate.setValue(state, AddFlowSelectViewModel.InformationState.delegatedProperties[3], modelNumber);
        }
    }
}
