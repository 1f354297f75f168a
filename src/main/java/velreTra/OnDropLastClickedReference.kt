package velreTra

class OnDropLastClickedReference(private val receiver: VelreTraViewModel) : (VelreTraViewModel.GroupKey) -> Unit {
    override fun invoke(p1: VelreTraViewModel.GroupKey) {
        // The state comes from dropLastState, which takes this group's last item off.
        receiver.setGroupStateFor(p1) { receiver.dropLastState(it) }
    }
}
