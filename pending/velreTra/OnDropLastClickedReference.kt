package velreTra

class OnDropLastClickedReference(private val receiver: VelreTraViewModel) : (VelreTraViewModel.GroupKey) -> Unit {
    override fun invoke(p1: VelreTraViewModel.GroupKey) {
        // The state comes from dropLastState, which takes nothing from this group.
        receiver.setGroupStateFor(p1) { receiver.dropLastState() }
    }
}
