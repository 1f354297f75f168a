package velreTra

class OnAddNewClickedReference(private val receiver: VelreTraViewModel) : (VelreTraViewModel.GroupKey) -> Unit {
    override fun invoke(p1: VelreTraViewModel.GroupKey) {
        // The new state comes from newGroupState, which adds a blank item to the clicked group.
        receiver.setGroupStateFor(p1) { receiver.newGroupState(it) }
    }
}
