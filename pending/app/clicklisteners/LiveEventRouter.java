/*
 * Dispatches a live event's payload to one of six handlers, picked by the integer id given at
 * construction, and each handler casts the stored target and the payload to the types it expects.
 * Ids 0 to 4 open a URI in a viewer activity, handle filter dialog events, dismiss a coaching
 * dialog on true, or forward a GPS toggle. Any other id notifies an EventOwner.
 */
package app.clicklisteners;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment;
import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment;
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment;
import com.ralvalia.mymilwaukee.util.NewNotificationUtil;
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver;

import N9.q_2;
import events.EventOwner;
import expandable.ExpandableItem;
import filtering.FilterEvent;
import kit.filter.FilterDialogFragment;

import java.util.ArrayList;

/** Live event observer that runs one of several handlers, chosen by {@link #id}. */
public final class LiveEventRouter implements LiveEventObserver {
    /**
     * Selects the handler in onChanged. Ids 0 to 4 have their own case, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int id;
    /**
     * Must be an instance of the type the chosen case casts to, or onChanged throws
     * ClassCastException.
     */
    public final Object target;

    public LiveEventRouter(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                {
                    Fragment fragment = (PeopleDetailFragment) target;
                    Uri uri = (Uri) obj;
                    int i = PeopleDetailFragment.$stable;
                    // Opens the URI with whichever activity handles ACTION_VIEW for it. setData
                    // then sets the same URI again.
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setData(uri);
                    fragment.startActivity(intent);
                    return;
                }
            case 1:
                {
                    PlacesListFilterDialogFragment placesListFilterDialogFragment = (PlacesListFilterDialogFragment) target;
                    FilterEvent filterEvent = (FilterEvent) obj;
                    int i = PlacesListFilterDialogFragment.$stable;
                    // Ordinal 0 dismisses the dialog, ordinal 1 collapses the sections and
                    // refreshes the adapter, and any other ordinal is ignored.
                    int ordinal = filterEvent.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // Collapses every filter section.
                            ArrayList items = placesListFilterDialogFragment.filterItems;
                            ArrayList list = new ArrayList<>(q_2.S(items, 10));
                            for (ExpandableItem expandableItem : (ArrayList<ExpandableItem>) items) {
                                expandableItem.setExpanded(false);
                                list.add(M9.q_2.a);
                            }
                            // The whole data set is reported as changed because any item's
                            // expanded state may have flipped.
                            placesListFilterDialogFragment.filterAdapter.notifyDataSetChanged();
                        }
                    } else {
                        placesListFilterDialogFragment.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    TransferCoachingDialogFragment fragment = (TransferCoachingDialogFragment) target;
                    // Unboxing makes a null payload throw NullPointerException, and false leaves
                    // the dialog open.
                    boolean booleanValue = (Boolean) obj;
                    int i = TransferCoachingDialogFragment.$stable;
                    if (booleanValue) {
                        fragment.dismiss();
                    }
                    return;
                }
            case 3:
                {
                    NewNotificationUtil newNotificationUtil = (NewNotificationUtil) target;
                    boolean booleanValue = (Boolean) obj;
                    NewNotificationUtil.Companion companion = NewNotificationUtil.Companion;
                    // The payload is passed straight through as the new GPS state.
                    newNotificationUtil.onGpsToggled$METOpenLink_externalRelease(booleanValue);
                    return;
                }
            case 4:
                {
                    FilterDialogFragment filterDialogFragment = (FilterDialogFragment) target;
                    FilterEvent event = (FilterEvent) obj;
                    int i = FilterDialogFragment.$stable;
                    // Same handling as case 1, applied to the generic filter dialog: 0 dismisses
                    // it and 1 collapses all of its items.
                    int ordinal = event.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // Collapses every filter section.
                            ArrayList items = filterDialogFragment.filterItems;
                            ArrayList list = new ArrayList<>(q_2.S(items, 10));
                            for (ExpandableItem expandableItem : (ArrayList<ExpandableItem>) items) {
                                expandableItem.setExpanded(false);
                                list.add(M9.q_2.a);
                            }
                            filterDialogFragment.filterAdapter.notifyDataSetChanged();
                        }
                    } else {
                        filterDialogFragment.dismiss();
                    }
                    return;
                }
            default:
                {
                    // The payload is ignored, and only the owner's onEvent is called.
                    EventOwner owner = (EventOwner) target;
                    owner.onEvent();
                    return;
                }
        }
    }
}
