/*
 * Handles a group's image click by sending an image picker effect built for that group's key.
 */
package velreTra

class OnChangeImageClickedReference(
    private val receiver: VelreTraViewModel
) : (VelreTraViewModel.GroupKey) -> Unit {
    override fun invoke(callback: VelreTraViewModel.GroupKey) {
        // The callback that invokes the request with null is offered only when a group with this
        // key exists and has a non-empty image.
        val noImage = receiver.state.value.itemGroups
            .firstOrNull { it.key == callback }?.image.isNullOrEmpty()

        receiver.effect(
            receiver.analyticsTracker.imagePickerEffect(
                callback = if (!noImage) ({ ItemGroupRequest(receiver, callback)(null) }) else null,
                request = ItemGroupRequest(receiver, callback),
                origin = ItemKeyActions(receiver)
            )
        )
    }
}
