/*
 * On focus change, attaches a handler to a field on one of four screens: the phone field of person
 * management, the year field of vehicle details, or the second input of the add-item form or of
 * place edit. The selector set in the constructor picks the branch, which casts the stored target
 * and owner accordingly. The person, vehicle and place branches go through
 * EditTextUtils.onTextChanged, while the add-item branch sets the listener directly on the field.
 * Gaining and losing focus are treated the same, since the flag is never read.
 */
package app.listeners2;

import app.util4.BaseScreenFragment;

import com.ralvalia.mymilwaukee.databinding.FragmentPersonManagementBinding;
import com.ralvalia.mymilwaukee.databinding.FragmentVehicleDetailsBinding;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment.PhoneChangeHandler;
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment;
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment.YearChangeListener;
import com.ralvalia.onekey.core.util.extension.view.EditTextUtils;

import itemform.AddItemFormBinding;
import itemhandlers.SecondInputListener;

import onekey.addflow.add.item.AddItemFragment;
import onekey.places.edit.PlaceEditFragment;

import placeform.PlaceEditBinding;
import placehandlers.PlaceSecondInputHandler;

public final class PhoneYearFocusListener implements android.view.View.OnFocusChangeListener {

    public PhoneYearFocusListener(z2.a_2 target, BaseScreenFragment owner, int selector) {
        this.selector = selector;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(android.view.View view, boolean z) {
        // selector tells which screen's binding and fragment this listener was built for
        switch (selector) {
            // Each branch builds a new handler per focus event, so repeated focus changes repeat
            // the attachment with distinct handler objects.
            case 0: {
                FragmentPersonManagementBinding $this$addViewListeners = (FragmentPersonManagementBinding) this.target;
                PersonManagementFragment this$0 = (PersonManagementFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.etPhone.getTextField(),
                        new PhoneChangeHandler(this$0));
            }
            break;
            case 1: {
                FragmentVehicleDetailsBinding $this$addViewListeners = (FragmentVehicleDetailsBinding) this.target;
                VehicleDetailsFragment this$0 = (VehicleDetailsFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.year.getTextField(),
                        new YearChangeListener(this$0));
            }
            break;
            // This branch does not use EditTextUtils; it calls setOnChangeListener on the form's
            // own input view, with a handler given only the fragment.
            case 2: {
                AddItemFormBinding $this$invoke = (AddItemFormBinding) this.target;
                AddItemFragment this$0 = (AddItemFragment) this.owner;

                final SecondInputListener listener
                        = new SecondInputListener(this$0);
                $this$invoke.secondInput.setOnChangeListener(listener);
            }
            break;
            // Selector 3 and all unmatched values go here and require a PlaceEditBinding with a
            // PlaceEditFragment.
            default: {
                PlaceEditBinding $this$addViewListeners = (PlaceEditBinding) this.target;
                PlaceEditFragment this$0 = (PlaceEditFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.secondInput.getTextField(),
                        new PlaceSecondInputHandler(this$0));
            }
        }
    }

    public final int selector;
    public final z2.a_2 target;
    public final BaseScreenFragment owner;
}
