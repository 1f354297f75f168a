package engagement

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import app.nav.core.AltFragmentEffect
import app.nav.core.DialogHost
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import app.signin.nodes
import app.signin.views
import onekey.unauthenticated.activity.UnauthenticatedActivity
import onekey.unauthenticated.router.RouterActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ui.screen.ViewModelHost
import java.time.Duration

/** The app started signed out; its first screen's view model opens screens as the app's navigation does. */
private fun startSignedOut(): FragmentActivity {
    val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
    WorkManager.getInstance(router)
    return Robolectric.buildActivity(UnauthenticatedActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
}

/** The screens over [activity]: the signed-out start, unless a test hands it another screen of the started app. */
class StartScreenHost(val activity: FragmentActivity = startSignedOut()) {

    init {
        idle()
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Shows [screen] under [tag] over the content, through the start screen's own effects. */
    fun show(tag: String, screen: () -> DialogHost) {
        val start = activity.supportFragmentManager.fragments.single() as ViewModelHost<*, *, *>
        start.viewModel.sendViewEffect(object : AltFragmentEffect {
            override fun invoke(host: FragmentHost) = host.showDialogOnce(tag, screen(), android.R.id.content)
        })
        idle(100)
    }

    fun nodes() = views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    /** The visible texts, and the descriptions of what shows no text. */
    fun texts() = nodes().mapNotNull { node ->
        (node.config.getOrNull(SemanticsProperties.Text) ?: node.config.getOrNull(SemanticsProperties.ContentDescription))
            ?.let { node to it.joinToString { text -> text.toString() } }
    }

    fun click(text: String) {
        val node = texts().first { it.second == text }.first
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
    }
}
