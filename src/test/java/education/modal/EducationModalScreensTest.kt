package education.modal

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
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.loading.LoadingFragment
import onekey.compose.controls.EducationModalData
import onekey.compose.controls.EducationModalParams
import onekey.compose.controls.SingleEducationModalData
import onekey.compose.controls.SingleEducationModalParams
import onekey.unauthenticated.activity.UnauthenticatedActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The education modals, opened by the app's own factories and navigation over its first screen. */
@RunWith(RobolectricTestRunner::class)
class EducationModalScreensTest {

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private lateinit var activity: FragmentActivity

    /** Starts the app signed out and has its loading screen's view model show [screen] as the navigation does. */
    private fun show(tag: String, screen: () -> app.dialogs.ComposeDialogFragment) {
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        WorkManager.getInstance(router)
        activity = Robolectric.buildActivity(UnauthenticatedActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        idle()
        val start = activity.supportFragmentManager.fragments.single() as LoadingFragment
        start.viewModel.sendViewEffect(object : AltFragmentEffect {
            override fun invoke(host: FragmentHost) = host.showDialogOnce(tag, screen(), android.R.id.content)
        })
        idle(100)
    }

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

    private fun texts() = views(activity.window.decorView).filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.let { node to it.joinToString { text -> text.text } } }

    private fun click(text: String) {
        texts().first { it.second == text }.first.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1000)
    }

    @Test
    fun pagesModalMovesPageByPageAndClosesAfterTheLast() {
        val pages = listOf(
            EducationModalData(R.drawable.tile_image_handyman, "Scan the tag", "Hold it near the phone."),
            EducationModalData(R.drawable.tile_image_handyman, "Name it", "Give the tag a name."),
        )
        show(EducationModalFragment::class.java.name) { EducationModalFragmentFactoryProvider.get().create(EducationModalParams(pages)) }
        assertTrue(texts().any { it.second == "Scan the tag" })

        click("Next")
        assertTrue(texts().any { it.second == "Give the tag a name." })
        assertTrue(activity.supportFragmentManager.findFragmentByTag(EducationModalFragment::class.java.name) is EducationModalFragment)

        click("Next")
        assertNull(activity.supportFragmentManager.findFragmentByTag(EducationModalFragment::class.java.name))
    }

    private fun params(success: Boolean, actions: MutableList<String>) = SingleEducationModalParams(
        SingleEducationModalData(null, false, "Tool saved", "Your tool is in your inventory.", null),
        false, true, true, "Open it", true, "Later", false, "", false, null, true, false,
        success, false, false, emptyList(),
        { actions += "primary" }, { actions += "secondary" }, { actions += "tertiary" }, { actions += "cancel" }, { actions += "toggle $it" },
    )

    @Test
    fun singleModalRunsThePickedButtonThenCloses() {
        val actions = mutableListOf<String>()
        show(EducationModalScreen::class.java.name) { ModalDependencyProvider.get().create(params(success = false, actions)) }
        assertTrue(texts().map { it.second }.toList().containsAll(listOf("Tool saved", "Open it", "Later", "Cancel")))

        click("Later")
        assertEquals(listOf("secondary"), actions)
        assertNull(activity.supportFragmentManager.findFragmentByTag(EducationModalScreen::class.java.name))
    }

    @Test
    fun singleModalWithSuccessContentClosesItselfAfterShowingIt() {
        show(EducationModalScreen::class.java.name) { ModalDependencyProvider.get().create(params(success = true, mutableListOf())) }
        assertTrue(texts().any { it.second == "Done" })
        idle(3000)
        assertNull(activity.supportFragmentManager.findFragmentByTag(EducationModalScreen::class.java.name))
    }
}
