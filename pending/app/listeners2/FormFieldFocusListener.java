/*
 * Attaches a change handler to one text field on focus change, with six screen layouts picked by
 * the selector passed to the constructor: person management, vehicle details, add item, purchase
 * info, notes and place edit. Each branch casts the stored target and owner to that screen's types
 * and builds a handler bound to the owner. Most branches give the field and handler to
 * EditTextUtils.onTextChanged; the add-item branch calls setOnChangeListener on the field instead.
 * The focus flag is ignored, so every focus event repeats the attachment with a fresh handler
 * object.
 */
package app.listeners2;

import app.util4.BaseScreenFragment;

import com.ralvalia.mymilwaukee.databinding.FragmentPersonManagementBinding;
import com.ralvalia.mymilwaukee.databinding.FragmentVehicleDetailsBinding;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment.LastNameChangeHandler;
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment;
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment.ModelChangeListener;
import com.ralvalia.onekey.core.util.extension.view.EditTextUtils;

import itemform.AddItemFormBinding;
import itemhandlers.FirstInputListener;

import notesedit.AddEditItemsViewModel;
import notesedit.LoginViewModel;
import notesform.NotesFormBinding;

import onekey.addflow.add.item.AddItemFragment;
import onekey.places.edit.PlaceEditFragment;

import placeform.PlaceEditBinding;
import placehandlers.PlaceFirstInputHandler;

import purchaseform.PurchaseInfoBinding;
import addflow.purchaseinfo.OrderDetailUpdater;
import addflow.purchaseinfo.PurchaseFragment;

public final class FormFieldFocusListener implements android.view.View.OnFocusChangeListener {

    public FormFieldFocusListener(z2.a_2 target, BaseScreenFragment owner, int selector) {
        this.selector = selector;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(android.view.View view, boolean z) {
        // selector tells which screen's binding and fragment this listener was built for
        switch (selector) {
            // Selectors 0 to 4 each need a matching target and owner; a mismatched pair makes the
            // casts throw ClassCastException before any handler is built.
            case 0: {
                FragmentPersonManagementBinding $this$addViewListeners = (FragmentPersonManagementBinding) this.target;
                PersonManagementFragment this$0 = (PersonManagementFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.etLastName.getTextField(),
                        new LastNameChangeHandler(this$0));
            }
            break;
            case 1: {
                FragmentVehicleDetailsBinding $this$addViewListeners = (FragmentVehicleDetailsBinding) this.target;
                VehicleDetailsFragment this$0 = (VehicleDetailsFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.model.getTextField(),
                        new ModelChangeListener(this$0));
            }
            break;
            case 2: {
                AddItemFormBinding $this$invoke = (AddItemFormBinding) this.target;
                AddItemFragment this$0 = (AddItemFragment) this.owner;

                // Only this handler is given the binding as well as the owner.
                final FirstInputListener listener
                        = new FirstInputListener(this$0, $this$invoke);
                $this$invoke.firstInput.setOnChangeListener(listener);
            }
            break;
            case 3: {
                PurchaseInfoBinding $this$invoke = (PurchaseInfoBinding) this.target;
                PurchaseFragment this$0 = (PurchaseFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$invoke.orderDetailInput.getTextField(),
                        new OrderDetailUpdater(this$0));
            }
            break;
            case 4: {
                // Here the owner is cast to LoginViewModel rather than to a fragment type, and the
                // field comes from getEtNotesField instead of getTextField.
                NotesFormBinding $this$addViewListeners = (NotesFormBinding) this.target;
                LoginViewModel this$0 = (LoginViewModel) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.notesInput.getEtNotesField(),
                        new AddEditItemsViewModel(this$0));
            }
            break;
            // Selector 5 and any other value not matched above, negatives included, fall here and
            // expect a PlaceEditBinding with a PlaceEditFragment.
            default: {
                PlaceEditBinding $this$addViewListeners = (PlaceEditBinding) this.target;
                PlaceEditFragment this$0 = (PlaceEditFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.firstInput.getTextField(),
                        new PlaceFirstInputHandler(this$0));
            }
        }
    }

    public final int selector;
    public final z2.a_2 target;
    public final BaseScreenFragment owner;
}
