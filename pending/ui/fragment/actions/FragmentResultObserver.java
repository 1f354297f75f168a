/*
 * Handles live-event results for four fragments, with kind choosing the branch and the casts of
 * both fragment and payload. Kind 0 stores the Integer payload in the manual-barcode dialog's
 * results under its result key and dismisses the dialog. Kind 1 beeps and vibrates through
 * BarcodeScreen defaults, and kind 2 refreshes the place-info view model. Any other kind navigates
 * the profile screen back using its pop destination.
 */
package ui.fragment.actions;

import addflow.trackingtag.TrackingTagScanFragment;

import androidx.fragment.app.Fragment;

import barcode.BarcodeScreen;

import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeDialogFragment;
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver;

import places.PlaceInfoFragment;

import profile.ProfileFragment;
import profile.ProfileViewModel;

import runtime.ParameterChecks;

public final class FragmentResultObserver implements LiveEventObserver {
	public final Fragment fragment;

	public final int kind;

	public FragmentResultObserver(Fragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object o) {
		Fragment target = this.fragment;
		int stable;
		switch (kind) {
			case 0:
				AuditManualBarcodeDialogFragment fragment = (AuditManualBarcodeDialogFragment) target;
				Integer num = (Integer) o;
				stable = AuditManualBarcodeDialogFragment.$stable;
				ParameterChecks.checkNotNull(fragment, "this$0");
				// The result is stored before dismiss, so it is in place by the time the dialog
				// closes.
				fragment.getResults().put(fragment.getResultKey(), num);
				fragment.dismiss();
				break;
			case 1:
				TrackingTagScanFragment scanFragment = (TrackingTagScanFragment) target;
				// Unboxing checks that the payload is a non-null Boolean; its value is not used.
				boolean value = ((Boolean) o).booleanValue();
				stable = TrackingTagScanFragment.STABLE;
				ParameterChecks.checkNotNull(scanFragment, "this$0");
				BarcodeScreen.Defaults.playBeepAndVibrate(scanFragment, scanFragment.barcodeScreenDelegate.config);
				break;
			case 2:
				PlaceInfoFragment fragment2 = (PlaceInfoFragment) target;
				// Unboxed only as a check; the refresh does not depend on the number.
				int intValue = ((Integer) o).intValue();
				stable = PlaceInfoFragment.STABLE;
				ParameterChecks.checkNotNull(fragment2, "this$0");
				fragment2.getViewModel().refresh();
				break;
			default:
				ProfileFragment fragment3 = (ProfileFragment) target;
				((Integer) o).getClass();
				stable = ProfileFragment.STABLE;
				ParameterChecks.checkNotNull(fragment3, "this$0");
				ProfileViewModel viewModel = fragment3.getViewModel();
				viewModel.navigate(viewModel.navigation.getPop());
				break;
		}
	}
}
