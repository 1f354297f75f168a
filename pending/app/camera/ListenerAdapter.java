/*
 * Adapter whose single held object is cast differently by each interface method. It returns the
 * runtime as a constant function, syncs a view model's expansion flag and runs a guarded store's
 * computation. It also applies an RGB color space's transfer function and maps chip selections
 * onto an audit view model.
 */
package app.camera;

import android.graphics.ColorSpace;

import com.google.android.material.chip.ChipGroup;

import color.TransferFunction;
import functional.ValueFunction;
import scanaudit.ScanAuditFragment;
import scanaudit.ScanAuditSelection;
import storage.GuardedStore;
import transport.SyncGuard;

import onekey.base.ui.view.ExpansionPanel;

import ellevex.ui.GarveLinViewModel;
import ellevex.ui.OnFragment;

/**
 * Shared listener; what the held object is depends on which callback is invoked.
 */
public final class ListenerAdapter implements ValueFunction, TransferFunction, SyncGuard.CriticalSection, 
                                              ExpansionPanel.OnExpansionChangeListener, ChipGroup.OnCheckedChangeListener {

    public final Object owner;
    
    public ListenerAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object argument) {
        // Ignores the argument and returns the held runtime, so the function is constant; the cast
        // throws if the owner is anything else.
        return (CameraXRuntime) owner;
    }

    @Override
    public final void onExpansionChanged(boolean z) {
        OnFragment at = 
        (OnFragment) owner;

        int $stable = OnFragment.$stable;

		GarveLinViewModel.StateFields stateFields = at.getViewModel().stateHolder;
		// Writes only when the reported state differs from the stored flag, so a panel repeating
		// its current state causes no update.
		if (z != stateFields.getKickbackHelperExpanded2())
			stateFields.kickbackHelperExpanded.setValue(stateFields, GarveLinViewModel.StateFields.propertyRefs[20], z);
    }

    @Override
    public Object execute() {
        return ((GuardedStore)owner).compute();
    }

    @Override
    public double transform(double v) {
        // The EOTF converts encoded values to linear values; the double cast throws if the owner
        // is not an RGB color space.
        return ((ColorSpace.Rgb)(ColorSpace)owner).getEotf().applyAsDouble(v);
    }

    @Override
    public final void onCheckedChanged(int i) {
        ScanAuditFragment me = (ScanAuditFragment) owner;

        int $stable = ScanAuditFragment.$stable;

        ScanAuditSelection selection = null;
        // An id matching none of the three cases leaves selection null.
        switch (i) {
            case 2131362355:
                selection = ScanAuditSelection.FirstOption.INSTANCE;
                break;
            case 2131362356:
                selection = ScanAuditSelection.SecondOption.INSTANCE;
                break;
            case 2131362358:
                selection = ScanAuditSelection.ThirdOption.INSTANCE;
                break;
        }

        // The field is set first so it already holds the new value when onSelectionChanged runs;
        // unmatched ids leave the view model untouched.
        if (selection != null) {
            me.getViewModel().selection = selection;
            me.getViewModel().onSelectionChanged();
        }
    }
}
