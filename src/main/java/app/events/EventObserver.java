/*
 * Handles live events for two owners, chosen by kind, with the owner cast on every event to match
 * the kind. Kind 0 unboxes the payload as a Boolean and calls the controller only when it is true.
 * Other kinds ignore the payload and pass the result of popping the view model's navigation to
 * navigate.
 */
package app.events;

import android.content.ComponentCallbacks;

import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver;

import onekey.places.removeperson.RemovePersonFragment;
import onekey.places.removeperson.RemovePersonViewModel;

/**
 * Kind 0 reacts to a location permission result; any other kind navigates
 * on from the remove-person screen.
 */
public final class EventObserver implements LiveEventObserver {
    public final int kind;
    public final ComponentCallbacks owner;

    /**
     * Arguments come owner first, kind second, the reverse of the field order.
     */
    public EventObserver(ComponentCallbacks owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                DeviceStateController controller = (DeviceStateController) this.owner;
                // A null payload fails here with NullPointerException during unboxing.
                boolean granted = (Boolean) obj;
                if (granted) {
                    controller.onLocationPermissionGranted();
                }
                return;
            }
            default: {
                RemovePersonFragment fragment = (RemovePersonFragment) this.owner;
                RemovePersonViewModel viewModel = fragment.getViewModel();
                viewModel.navigate(viewModel.navigation.pop());
                return;
            }
        }
    }
}
