/*
 * Sets the screen view model's filterType to each filter type it receives.
 */
package nearby.list

class FilterTypeHandler(
    private val view: NearbyListScreen,
) : (NearbyFilterType) -> Unit {
    override fun invoke(filterType: NearbyFilterType) = with(view.viewModel) {
        this.filterType = filterType
    }
}
