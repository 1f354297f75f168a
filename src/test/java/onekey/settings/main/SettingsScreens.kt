package onekey.settings.main

import app.signin.signedInMain
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.main.legacy.MainActivity
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Signed in as [email], the launcher opens the main screen, whose Settings destination opens the settings screen; with a
 * [role], once the sync has read that role, as a person reaches Settings after it (the screen reads it as it resumes).
 */
fun AppComponent.openSettings(email: String = "ann@example.com", role: String? = null): Pair<ActivityController<MainActivity>, SettingsFragment> {
    val controller = signedInMain(email)
    role?.let { idleUntil { rolePermissions.roleName == it } }
    val main = controller.get()
    main.findViewById<Button>(R.id.main_settings)!!.performClick()
    idleUntil { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SettingsFragment }
    return controller to main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SettingsFragment
}

private fun composeNodes(root: View?): List<SemanticsNode> = root?.let { views(it) }.orEmpty()
    .filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.toList()

/** The semantics nodes of the dialog that shows, if one does. */
fun dialogNodes(): List<SemanticsNode> = composeNodes(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

/** The semantics nodes of the Compose screens in [activity]'s window. */
fun screenNodes(activity: Activity): List<SemanticsNode> = composeNodes(activity.window.decorView)

fun SemanticsNode.texts(): List<String> = nodes(this).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()

fun List<SemanticsNode>.texts(): List<String> = flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the clickable node among [nodes] whose text reads [label]. */
fun tap(nodes: List<SemanticsNode>, label: String) {
    nodes.last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts() == listOf(label) }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
