package app.nortalia

/** Emits the navigation effect for the first index, then the finish effect. */
internal class ScanResultHandler(
    val viewModel: NortaLiaViewModel,
    val indexes: List<Int>
) : () -> Unit {
    override fun invoke() {
        // Throws if indexes is empty. Only the first index is ever used.
        val firstIndex = indexes[0]
        viewModel.navigation.let { navigation ->
            viewModel.effect(navigation.toToolDetail(firstIndex))
            viewModel.effect(navigation.finish)
        }
    }
}
