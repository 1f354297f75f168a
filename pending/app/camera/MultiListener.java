/*
 * Multipurpose listener whose kind field matters only for chip-group changes; every other callback
 * casts the owner to its own expected type whatever the kind. Chip changes either map three option
 * ids to an audit selection or, for kind 3, map five ids to alert intervals. Other callbacks queue
 * CameraX shutdown behind initialization and update a drill panel's expanded flag. They also turn
 * scanned route parameters into check-in events or barcode strings, and count down a latch when a
 * task finishes.
 */
package app.camera;

import com.google.android.material.chip.ChipGroup;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import onekey.base.ui.view.ExpansionPanel;
import onekey.data.routing.IntentClassification;
import onekey.openlink.toolcontrol.ui.light.editschedule.AlertIntervalSelector;

import app.core.RouteHandler;
import concurrent.CallbackFutures;
import drillsettings.DrillFragment;
import drillsettings.DrillViewModel;
import features.Checks;
import logging.Logger2;
import schedule.AlertInterval;
import tasks.PendingTask;
import tasks.TaskContinuation;
import text.SqlText;

public final class MultiListener implements 
                CallbackFutures.Resolver, TaskContinuation,
                RouteHandler, ChipGroup.OnCheckedChangeListener, ExpansionPanel.OnExpansionChangeListener {

    /**
     * Read only by onCheckedChanged: 3 selects the alert-interval branch, and any other value
     * selects the audit-selection branch.
     */
    public final int kind;
    public final Object owner;
    
    public MultiListener(int kind, Object owner) {
        
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(int i) {
        switch (this.kind) {
            // Although listed first, this branch catches only kinds other than 3.
            default: {
            
                onekey.people.audit.SeldeRaScanFragment paF = 
                    (onekey.people.audit.SeldeRaScanFragment) this.owner;

                int $stable = onekey.people.audit.SeldeRaScanFragment.DEFAULT_ZERO;

                onekey.people.audit.AuditSelection selection = null;
                switch (i) {
                    case 2131362355:
                        selection = onekey.people.audit.AuditSelection.FirstOption.INSTANCE;
                        break;
                    case 2131362356:
                        selection = onekey.people.audit.AuditSelection.SecondOption.INSTANCE;
                        break;
                    case 2131362358:
                        selection = onekey.people.audit.AuditSelection.ThirdOption.INSTANCE;
                        break;
                }
        
                // Unmatched ids keep the previous selection.
                if (selection != null) {
                    onekey.people.audit.SeldeRaScanViewModel me = paF.getViewModel();
                    me.selection = selection;
                    me.onSelectionChanged();
                }
        
                return;
            }
        
            case 3: {
            
                AlertIntervalSelector selector =
                    (AlertIntervalSelector) this.owner;

                AlertInterval interval = null;
                switch (i) {
                    case 2131362139:
                        interval = AlertInterval.NONE;
                        break;
                    case 2131362087:
                        interval = AlertInterval.FIVE_MINUTES;
                        break;
                    case 2131362208:
                        interval = AlertInterval.TEN_MINUTES;
                        break;
                    case 2131362085:
                        interval = AlertInterval.FIFTEEN_MINUTES;
                        break;
                    case 2131362225:
                        interval = AlertInterval.TWENTY_MINUTES;
                        break;
                }
        
                // Unlike the audit branch, an id outside the five intervals resets the selector
                // rather than keeping the earlier choice.
                if (interval != null) {
                    
                    selector.setAlertInterval(interval);
                } else {
                    selector.reset();
                }
                return;
            }

        }
    }

    @Override
    public String attachCompleter(CallbackFutures.Completer completer) {
        // Under the instance lock, shutdown is queued as a listener on the current initialization
        // future, so it waits for initialization to settle. A kind-0 TaskRunnable2 then performs
        // the shutdown and resolves the completer.
        synchronized (CameraXRuntime.INSTANCE_LOCK) {
        CameraXRuntime.initializeFuture.addListener(new TaskRunnable2(0, (CameraXRuntime)
              this.owner, completer), Checks.executor());
                    return "CameraX shutdown";

            }

    }

    @Override
    public final void onExpansionChanged(boolean z) {
        DrillFragment absFragmentDrill = (DrillFragment) this.owner;
        int $stable = DrillFragment.$stable;
		
        
        DrillViewModel gunFrag = absFragmentDrill.getViewModel();


		DrillViewModel.State gunCheckbox = gunFrag.state;
				
            // Sets the expanded property through its setter, passing the owning state and the
            // property reference at index 2.
            gunCheckbox.expanded.setValue(
                gunCheckbox, DrillViewModel.State.propertyRefs[2], 
                Boolean.valueOf(z));
    }


    @Override
    public Object handle(String scan, Map map) {
        onekey.inventory.list.InventoryListViewModel ilvm = (onekey.inventory.list.InventoryListViewModel) this.owner;

		String eventName = (String) map.get("eventName"); //$NON-NLS-1$
		String checkin = (String) map.get("station"); //$NON-NLS-1$
		// Both station and eventName must be present and non-blank, and then the scan becomes a
		// routed check-in event and null is returned. For example, eventName "x" with station " "
		// falls through because the station is blank.
		if ((checkin != null && !SqlText.isBlank(checkin)) && (eventName != null && !SqlText.isBlank(eventName))) {

            IntentClassification.EventCheckIn event = new IntentClassification.EventCheckIn(eventName, checkin, scan);
            
			ilvm.send(ilvm.router.route(event));
			return null;
		} else {
            // Otherwise the barcode comes from parameter a, then m; if neither exists, the raw
            // scan text is logged and returned unchanged.
            String barcode = (String) map.get("a"); //$NON-NLS-1$
            if (barcode == null) {
                barcode = (String) map.get("m"); //$NON-NLS-1$
                if (barcode == null) {
                    if (Logger2.isLoggable(5, null)) {
                        Logger2.log(5, "Got Scan \"" + scan + "\" without usable params", null);
                    }
                    return scan;
                } else {
                    return barcode;
                }
            } else {
                return barcode;
            }
		}
    }

   
	@Override
	public Object then(PendingTask task) {
		// Each finished task lowers the latch by one; the task's result is ignored and the
		// continuation yields null.
		CountDownLatch latch = (CountDownLatch) this.owner;
		latch.countDown();
		return null;
	}

}
