package widgetsupport

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import onekey.openlink.toolcontrol.ui.custom.Gen3TCSetupExpansionPanel

/** Shows the panel's list as it starts to slide open, so that it slides in with the panel. */
class ExpandEndListener(private val panel: Gen3TCSetupExpansionPanel) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        panel.binding.lvContent.visibility = View.VISIBLE
    }
}

/** Hides the panel's list once it has slid closed, and puts the panel back in its place. */
class CollapseEndListener(private val panel: Gen3TCSetupExpansionPanel) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        panel.binding.lvContent.visibility = View.GONE
        panel.translationY = 0f
    }
}
