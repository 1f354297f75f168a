/*
 * Runs one screen-specific action whenever an observed live event fires; the selector given at
 * construction chooses the action, and the event value is ignored. The stored target is a plain
 * Object, cast differently in each branch. It may be a person-management binding whose root is
 * used to hide the keyboard, or one of two fragments whose view models are asked to navigate back.
 * Otherwise it is a Navigator whose view model navigates to the pop destination.
 */
package app.listeners2;

import com.ralvalia.mymilwaukee.databinding.FragmentPersonManagementBinding;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment;
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver;

import navigation.ButtonStyle;
import navigation.Navigator;

import app.keyboard.KeyboardUtils;

public final class LiveEventDispatchObserver implements LiveEventObserver {

    public LiveEventDispatchObserver(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override // com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver
    public final void onChanged(Object obj) {
        // selector tells which screen this observer reacts for; the event value itself is not used
        switch (selector) {
            // If the target does not match the type this selector expects, the cast throws
            // ClassCastException when the first event arrives, not at construction.
            case 0: {
                FragmentPersonManagementBinding $this$invoke = (FragmentPersonManagementBinding) this.target;

                KeyboardUtils.hideKeyboard($this$invoke.getRoot());
            }
            break;
            case 1: {
                AuditBarcodeFragment this$0 = (AuditBarcodeFragment) this.target;

                this$0.getViewModel()
                        .onNavigateBack$METOpenLink_externalRelease();
            }
            break;
            case 2: {
                PlaceLocationFragment this$0 = (PlaceLocationFragment) this.target;

                this$0.getViewModel().onNavigateBack();
            }
            break;
            // Any selector other than 0, 1 or 2 lands here; the pop destination is read from the
            // view model's navigation field each time an event arrives.
            default: {
                Navigator this$0 = (Navigator) this.target;

                ButtonStyle viewModel = this$0.getViewModel();
                viewModel.navigate(viewModel.navigation.getPop());
            }
        }
    }

    public final int selector;
    public final Object target;
}
