/*
 * No-argument callback that, each time it is invoked, builds a scheduleKitPlace effect for placeId
 * with removeBarcode set and hands it to the view model's effect().
 */
package addsingleitem

internal class ScheduleKitPlaceEffect(
    private val addSingleItemViewModel: AddSingleItemViewModel,
    private val placeId: Long
) : () -> Unit {
    override fun invoke() {
        addSingleItemViewModel.effect(
            addSingleItemViewModel.effectFactory.scheduleKitPlace(placeId, removeBarcode = true)
        )
    }
}
