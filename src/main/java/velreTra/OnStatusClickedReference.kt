package velreTra

import onekey.data.Status

class OnStatusClickedReference(private val receiver: VelreTraViewModel) : (VelreTraViewModel.GroupKey, Status) -> Unit {
    override fun invoke(p1: VelreTraViewModel.GroupKey, p2: Status) {
        // The chosen status becomes the group's status.
        receiver.setGroupStateFor(p1) { it.copy(status = p2) }
    }
}
