/*
 * One click listener class serves several screens: kind picks the action and fixes how target and
 * argument are cast, so the three constructor values must match. Kind 0 hides the keyboard and
 * dismisses the manual-barcode dialog. Kind 1 forwards an item-group selection to the transfer
 * adapter's view model, kind 2 records a nearby-tool selection and navigates with its mpbid, and
 * kind 3 applies a filter option. Any other kind opens an audit item's detail. Each branch
 * null-checks both cast objects before using them.
 */
package ui.fragment.actions;

import android.view.View;

import app.keyboard.KeyboardUtilsKt;

import audit.PersonalAuditFragment;
import audit.PersonalAuditViewModel;

import com.ralvalia.mymilwaukee.databinding.DialogFragmentAuditManualBarcodeBinding;
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeDialogFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListAdapter;

import events.AppEvent;

import filters.FilterOption;
import filters.FilterSheet;

import onekey.addflow.claimownership.ClaimOwnershipParams;
import onekey.addflow.nearby.AddNearbyToolListFragment;
import onekey.addflow.nearby.AddNearbyToolListViewModel;
import onekey.data.primitive.Mpbid;
import onekey.inventory.data.InventoryItemGroupSummary;
import onekey.people.audit.data.AssignedPersonalAuditInventoryItemSummary;

import runtime.ParameterChecks;

import scanning.NearbyTool;

public final class ClickActionListener implements View.OnClickListener {

	/**
	 * Second object of the pair; its type depends on kind, such as an InventoryItemGroupSummary
	 * for kind 1 or the fragment itself for kind 0.
	 */
	public final Object argument;

	/**
	 * First object of the pair, which is a binding, adapter, item or fragment depending on kind.
	 */
	public final Object target;

	/**
	 * Selects the branch in onClick; any value outside 0 to 3 goes to the personal-audit branch,
	 * whose casts fail if the objects are of other types.
	 */
	public final int kind;

	public ClickActionListener(int kind, Object target, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void onClick(View view) {
		int stable;

		Object fragment = target;
		Object arg = argument;

		switch(kind) {
			case 0:
				stable = AuditManualBarcodeDialogFragment.$stable;
				DialogFragmentAuditManualBarcodeBinding barcodeBinding = (DialogFragmentAuditManualBarcodeBinding) fragment;
				AuditManualBarcodeDialogFragment dialogFragment = (AuditManualBarcodeDialogFragment) arg;
				ParameterChecks.checkNotNull(barcodeBinding, "$this_invoke");
				ParameterChecks.checkNotNull(dialogFragment, "this$0");
				// The keyboard is hidden from the barcode field first, while the dialog is still
				// showing.
				KeyboardUtilsKt.hideKeyboard(barcodeBinding.etBarcode);
				dialogFragment.dismiss();
				break;
			case 1:
				TransferInventoryItemsListAdapter adapter = (TransferInventoryItemsListAdapter) fragment;
				InventoryItemGroupSummary itemGroupSummary = (InventoryItemGroupSummary) arg;
				TransferInventoryItemsListAdapter.Companion companion = TransferInventoryItemsListAdapter.Companion;
				ParameterChecks.checkNotNull(adapter, "this$0");
				ParameterChecks.checkNotNull(itemGroupSummary, "$itemGroupSummary");
				adapter.viewModel.transferInventoryItemGroupSelectorClicked$METOpenLink_externalRelease(itemGroupSummary);
				break;
			case 2:
				NearbyTool item = (NearbyTool) fragment;
				AddNearbyToolListFragment listFragment = (AddNearbyToolListFragment) arg;
				stable = AddNearbyToolListFragment.DeviceViewHolder.STABLE;
				ParameterChecks.checkNotNull(item, "$item");
				ParameterChecks.checkNotNull(listFragment, "this$0");
				AddNearbyToolListViewModel viewModel = listFragment.getViewModel();
				Mpbid mpbid = item.mpbid;
				// Checked apart from item because a non-null item does not ensure a non-null mpbid
				// field.
				ParameterChecks.checkNotNull(mpbid, "mpbid");
				// The selection event is emitted before navigation starts.
				viewModel.listConverter.emit(AppEvent.AddFlow.NearbyToolSelected.INSTANCE);
				// Besides the mpbid, every argument is passed as a fixed value, and
				// ClaimOwnershipParams decides what they mean.
				ClaimOwnershipParams briveVexParams = new ClaimOwnershipParams(null, mpbid, null, false, null, 61);
				viewModel.navigate(viewModel.navigation.briveVex(briveVexParams));
				break;
			case 3:
				FilterSheet filterSheet = (FilterSheet) fragment;
				FilterOption option = (FilterOption) arg;
				stable = FilterSheet.OptionViewHolder.STABLE;
				ParameterChecks.checkNotNull(filterSheet, "this$0");
				ParameterChecks.checkNotNull(option, "$item");
				// The option is stored through the first delegated-property descriptor before
				// applySelection(true), so the new option is the one applied.
				filterSheet.selectedOption.setValue(filterSheet, FilterSheet.DELEGATED_PROPERTIES[0], option);
				filterSheet.applySelection(true);
				break;
			default:
				PersonalAuditFragment auditFragment = (PersonalAuditFragment) fragment;
				AssignedPersonalAuditInventoryItemSummary auditItem = (AssignedPersonalAuditInventoryItemSummary) arg;
				stable = PersonalAuditFragment.ItemViewHolder.STABLE;
				ParameterChecks.checkNotNull(auditFragment, "this$0");
				ParameterChecks.checkNotNull(auditItem, "$item");
				// The lazily held view model is cast to PersonalAuditViewModel; navigation needs
				// only the item's itemId.
				PersonalAuditViewModel auditViewModel = (PersonalAuditViewModel) auditFragment.viewModelLazy.getValue();
				auditViewModel.navigate(auditViewModel.navigation.itemDetail(auditItem.itemId));
				break;
		}
	}
}
