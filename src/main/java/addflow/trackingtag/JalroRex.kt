/*
 * When invoked, sets the view model's state to popProvider.itemDetail for its index, then to
 * popProvider.finish.
 */
package addflow.trackingtag

class JalroRex(
    private val viewModel: TrackingTagQrScanViewModel,
    private val itemIndex: Int) : () -> Unit
{
    override fun invoke() {
        viewModel.apply {
            setState(popProvider.itemDetail(itemIndex))
            setState(popProvider.finish)
        }
    }

}
