/*
 * Handles a navigation result: a non-null tool repo id opens that tool's detail screen, then
 * finishes the current one; null does nothing.
 */
package app.nortalia

class NavigationResultHandler(
    private val viewModel: NortaLiaViewModel
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        it?.let { resultToolRepoId ->
            with(viewModel) {
                effect(navigation.toToolDetail(resultToolRepoId))
                effect(navigation.finish)
            }
        }
    }
}
