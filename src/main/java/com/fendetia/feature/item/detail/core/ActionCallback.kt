package com.fendetia.feature.item.detail.core

/**
 * Runs the detail action of the fragment's current state.
 */
class ActionCallback(
    private val owner: ItemDetailRewriteFragment,
) : () -> Unit {
    override fun invoke() {
        // State is read at call time, so this follows the latest composition.
        owner.state.detail.onDetailAction()
    }
}
