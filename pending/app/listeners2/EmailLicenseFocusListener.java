/*
 * Reacts to focus changes on a view by attaching a change handler to one field of a screen, with
 * the screen chosen by the integer given at construction. The constructor stores a target, an
 * owning fragment and the selector. onFocusChange casts target and owner to the types for that
 * selector. It then hands the field to EditTextUtils.onTextChanged or, for the item form, to the
 * field's own setOnChangeListener. The focus flag is not read, so the same attachment runs
 * whenever focus is gained or lost.
 */
package app.listeners2;

import app.util4.BaseScreenFragment;

import com.ralvalia.mymilwaukee.databinding.FragmentPersonManagementBinding;
import com.ralvalia.mymilwaukee.databinding.FragmentVehicleDetailsBinding;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment;
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment.EmailChangeHandler;
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment;
import com.ralvalia.mymilwaukee.places.list.addplace.vehicle.VehicleDetailsFragment.LicenseChangeListener;
import com.ralvalia.onekey.core.util.extension.view.EditTextUtils;

import itemform.AddItemFormBinding;
import itemhandlers.ThirdInputListener;

import onekey.addflow.add.item.AddItemFragment;

public final class EmailLicenseFocusListener implements android.view.View.OnFocusChangeListener {

    public EmailLicenseFocusListener(z2.a_2 target, BaseScreenFragment owner, int selector) {
        this.selector = selector;
        this.target = target;
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(android.view.View view, boolean z) {
        // selector tells which screen's binding and fragment this listener was built for
        switch (selector) {
            // Selector 0 pairs a FragmentPersonManagementBinding with a PersonManagementFragment;
            // if the constructor got other types, these casts throw ClassCastException before any
            // handler is built.
            case 0: {
                FragmentPersonManagementBinding $this$addViewListeners = (FragmentPersonManagementBinding) this.target;
                PersonManagementFragment this$0 = (PersonManagementFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.etEmail.getTextField(),
                        new EmailChangeHandler(this$0));
            }
            break;
            case 1: {
                FragmentVehicleDetailsBinding $this$addViewListeners = (FragmentVehicleDetailsBinding) this.target;
                VehicleDetailsFragment this$0 = (VehicleDetailsFragment) this.owner;

                EditTextUtils.onTextChanged(
                        $this$addViewListeners.license.getTextField(),
                        new LicenseChangeListener(this$0));
            }
            break;
            // Any selector other than 0 or 1, negatives included, lands here and must come with an
            // AddItemFormBinding and an AddItemFragment.
            default: {
                AddItemFormBinding $this$invoke = (AddItemFormBinding) this.target;
                AddItemFragment this$0 = (AddItemFragment) this.owner;

                // A new listener object is created on every focus event and replaces whatever
                // change listener the third input held through this call.
                final ThirdInputListener listener
                        = new ThirdInputListener(this$0);
                $this$invoke.thirdInput.setOnChangeListener(listener);
            }
        }
    }

    public final int selector;
    public final z2.a_2 target;
    public final BaseScreenFragment owner;
}
