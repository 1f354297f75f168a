/*
 * Callback that takes a star count. It resolves the view model lazily from the holder, marks its
 * stars state selected, then stores the count.
 */
package contact2

import onekey.surveys.networkuser.NetworkUserViewModelHolder

class StarsSelectedHandler(
    private val holder: NetworkUserViewModelHolder
) : (Int) -> Unit {
    override fun invoke(stars: Int) {
        val viewModel = holder.viewModelLazy.value
        val starsState = viewModel.starsState
        starsState.selected = true
        viewModel.selectedStars = stars
    }
}
