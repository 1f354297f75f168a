/*
 * Click handler shared by two screens, with kind choosing the branch and how binding and fragment
 * are cast. Kind 0 hides the keyboard from the manual barcode field and tells the dialog's view
 * model that Add was clicked. Any other kind clears focus from the account profile edit field,
 * then navigates to a destination built by LaunchUtils.create. That destination gets a
 * pending-email change handler and, only when the user request has a non-empty account image, a
 * clear action.
 */
package ui.fragment.actions;

import accountprofile.ClearPendingEmailAction;
import accountprofile.PendingEmailChangeHandler;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.keyboard.KeyboardUtilsKt;

import com.ralvalia.mymilwaukee.databinding.DialogFragmentAuditManualBarcodeBinding;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeDialogFragment;

import launch.LaunchUtils;

import layouts.LayoutBinding;

import onekey.data.UserRequest;
import onekey.settings.accountprofile.AccountProfileFragment;
import onekey.settings.accountprofile.AccountProfileViewModel;

import profilebinding.AccountProfileBinding;

import runtime.ParameterChecks;

public final class ViewClickListener implements View.OnClickListener {
	public final LayoutBinding binding;
	public final Fragment fragment;

	/**
	 * 0 selects the barcode branch; every other value selects the account profile branch and needs
	 * an AccountProfileBinding and AccountProfileFragment.
	 */
	public final int kind;

	public ViewClickListener(LayoutBinding binding, Fragment fragment, int kind) {
		this.kind = kind;
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Fragment fragment = this.fragment;
		LayoutBinding binding = this.binding;
		int stable;
		switch (kind) {
			case 0:
				DialogFragmentAuditManualBarcodeBinding barcodeBinding = (DialogFragmentAuditManualBarcodeBinding) binding;
				AuditManualBarcodeDialogFragment barcodeFragment = (AuditManualBarcodeDialogFragment) fragment;
				stable = AuditManualBarcodeDialogFragment.$stable;
				ParameterChecks.checkNotNull(barcodeBinding, "$this_addViewListeners");
				ParameterChecks.checkNotNull(barcodeFragment, "this$0");
				// The keyboard is hidden before the view model handles the click.
				KeyboardUtilsKt.hideKeyboard(barcodeBinding.etBarcode);
				barcodeFragment.getViewModel().onAddClicked$METOpenLink_externalRelease();
				break;
			default:
				AccountProfileBinding profileBinding = (AccountProfileBinding) binding;
				AccountProfileFragment profileFragment = (AccountProfileFragment) fragment;
				stable = AccountProfileFragment.STABLE;
				ParameterChecks.checkNotNull(profileBinding, "$this_addViewListeners");
				ParameterChecks.checkNotNull(profileFragment, "this$0");
				// Focus leaves the edit field before the view model navigates away.
				profileBinding.editField.clearFocus();
				AccountProfileViewModel viewModel = profileFragment.getViewModel();
				String accountImage = null;
				PendingEmailChangeHandler changeHandler = new PendingEmailChangeHandler(viewModel);
				ClearPendingEmailAction clearAction = null;
				// A missing user request leaves accountImage null, so no clear action is made.
				UserRequest userRequest = viewModel.userRequest;
				if (userRequest != null) {
					accountImage = userRequest.getAccountImage();
				}
				// Example: a null or empty accountImage keeps clearAction null, while any
				// non-empty value such as "a" creates a ClearPendingEmailAction.
				if (!(accountImage == null || accountImage.length() == 0)) {
					clearAction = new ClearPendingEmailAction(viewModel);
				}
				// The change handler is always passed; only the second argument varies with the
				// image check.
				viewModel.navigate(LaunchUtils.create(changeHandler, clearAction, true, false, 8));
				break;
		}
	}
}
