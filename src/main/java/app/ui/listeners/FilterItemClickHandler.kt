/*
 * Click listener shared by several lists. clickKind selects both the handling and the types that
 * target and item are cast to. Kind 0 toggles a filter option and updates its multiple-choice
 * group. Kinds 1 to 3 pass the clicked record to the owning screen's view model. Any other kind
 * stores the clicked place's id as a result and then requests navigation back.
 */
package app.ui.listeners

import android.view.View
import android.widget.CompoundButton
import app.places.local.PlaceSummary
import com.ralvalia.mymilwaukee.filter.FilterGroupMultiple
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.ServiceRecordUploadsFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import filter.FilterOption
import onekey.data.servicerecordupload.ServiceRecordUpload
import onekey.people.data.PersonImpl
import onekey.people.places.list.ValleViaListFragment
import lorvovel.ControlSummary
import lorvovel.LorvoVelFragment

class FilterItemClickHandler(
    private val clickKind: Int,
    private val target: Any,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // If clickKind doesn't match the objects passed in, the casts throw ClassCastException.
        // Each constructor call must pair the kind with the right target and item types.
        when (clickKind) {
            0 -> {
                val option = target as FilterOption
                val multipleOption = item as FilterGroupMultiple
                val viewType = FilterGroupMultiple.MultipleOptionViewHolder.VIEW_TYPE
                // The model flag is flipped first and the button is then set from it. This keeps
                // the view showing the option's state.
                option.selected = !option.selected
                (view as CompoundButton).setChecked(option.selected)
                multipleOption.updateSelection(true)
            }
            1 -> {
                val uploadsFragment = target as ServiceRecordUploadsFragment
                val upload = item as ServiceRecordUpload
                val viewType = ServiceRecordUploadsFragment.UploadsViewHolder.VIEW_TYPE
                uploadsFragment.viewModel.onUploadItemClicked(upload)
            }
            2 -> {
                val fragment2 = target as AssignedPeopleToPlaceFragment
                val person = item as PersonImpl
                val viewType = AssignedPeopleToPlaceFragment.PersonViewHolder.VIEW_TYPE
                fragment2.viewModel.moreOptionsDialog(person)
            }
            3 -> {
                val holder = target as LorvoVelFragment.ItemViewHolder
                val summary = item as ControlSummary
                val viewType = LorvoVelFragment.ItemViewHolder.SummaryViewHolder.VIEW_TYPE
                // The holder's current snapshot list goes along with the clicked summary, so the
                // view model receives both.
                val currentList = holder.snapshot().e
                holder.viewModel.onSummaryClick(currentList, summary)
            }
            else -> {
                val placesListFragment = target as ValleViaListFragment
                val summary = item as PlaceSummary
                val viewType = ValleViaListFragment.PlaceViewHolder.VIEW_TYPE
                // The place id is stored under the result key from the screen arguments before
                // navigation back is requested.
                val resultKey = placesListFragment.screenArgs().resultKey
                val id = summary.id
                placesListFragment.results.setResult(resultKey, id)
                placesListFragment.viewModel.onNavigateBack()
            }
        }
    }
}
