/*
 * Effect that calls onResume by hand on each visible fragment of the host's screen manager; hidden
 * fragments are skipped.
 */
package app.nav.core

class ResumeVisibleScreens : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        host.screenFragmentManager.fragments.forEach {
            if (it.isVisible) {
                it.onResume()
            }
        }
    }
}
