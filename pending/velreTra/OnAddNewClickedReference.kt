package velreTra

class OnAddNewClickedReference(private val receiver: VelreTraViewModel) : (VelreTraViewModel.GroupKey) -> Unit {
    override fun invoke(p1: VelreTraViewModel.GroupKey) {
        // The new state comes from newGroupState, which takes nothing from the clicked group.
        receiver.setGroupStateFor(p1) { receiver.newGroupState() }
    }
}
