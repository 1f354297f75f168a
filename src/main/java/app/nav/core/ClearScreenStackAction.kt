package app.nav.core

/**
 * Marker for effects that act on the screen FragmentManager.
 */
class ClearScreenStackAction : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val manager = host.screenFragmentManager
        // Pops only the topmost entry, asynchronously; an empty back stack is left unchanged.
        manager.popBackStack()
    }
}

/** The same pop, under the typed form that the camera's navigation calls. */
@Suppress("FunctionName")
fun <T> ClearScreenStackAction(): ClearScreenStackAction = ClearScreenStackAction()
