package app.signin

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkManager
import app.login.LoginFragment
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.activity.UnauthenticatedActivity
import onekey.unauthenticated.router.RouterActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The activity (built by Robolectric) sent to the background and brought back, as by the device's recent apps. */
fun android.app.Activity.toBackgroundAndBack() {
    ReflectionHelpers.getField<ActivityController<*>>(shadowOf(this), "controller").pause().stop().restart().start().resume()
}

/** Runs the main thread until [done], while the screens' requests go to the backend stand-in; fails if [done] never holds within 30 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("Waited 30 s for what the screen never showed")
        Thread.sleep(10)
    }
}

/** The program started signed out, as the launcher opens it: the sign-in screen. */
fun signInScreen(): Pair<UnauthenticatedActivity, LoginFragment> {
    val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
    WorkManager.getInstance(router)
    val activity = Robolectric.buildActivity(UnauthenticatedActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity to activity.supportFragmentManager.fragments.single() as LoginFragment
}

/** Signs in from the start as a registered user and returns the main screen, once it has started the next activity. */
fun signInToMain(email: String, password: String): MainActivity {
    val (start, screen) = signInScreen()
    screen.binding.inputEmail.setText(email)
    screen.binding.inputPassword.setText(password)
    screen.binding.primaryButton.performClick()
    idleUntil { shadowOf(start).peekNextStartedActivity() != null }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    idleUntil { shadowOf(main).peekNextStartedActivity() != null }
    return main
}

/** Signed in as [email] (registered at the backend stand-in), then [signedIn] done, the launcher opens the main screen. */
fun AppComponent.signedInMain(email: String = "ann@example.com", signedIn: suspend () -> Unit = {}): ActivityController<MainActivity> {
    runBlocking {
        accountService.register(email, "Secret-1", null)
        signInUseCase.execute(email, "Secret-1")
        signedIn()
    }
    val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
    return Robolectric.buildActivity(MainActivity::class.java, checkNotNull(shadowOf(router).nextStartedActivity)).setup()
}

/** Whether [control], brought into view as a person scrolls to it, shows whole on its screen (as tall as it measures). */
fun shownWholeOnceScrolledTo(control: View): Boolean {
    control.requestLayout()
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
    val shown = Rect()
    control.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    return control.getGlobalVisibleRect(shown) && shown.height() == control.measuredHeight
}

/** Whether the Compose node [control], its scrolling column scrolled to the end, shows whole (not squeezed) in [activity]'s window. */
fun shownWholeOnceScrolledToEnd(activity: android.app.Activity, control: SemanticsNode): Boolean {
    // The Compose views laid out anew, as the next frame lays out what they show (and, once a scroll has run, where).
    fun laidOut() = views(activity.window.decorView).filterIsInstance<RootForTest>().forEach { (it as View).requestLayout() }
        .also { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
    laidOut()
    generateSequence(control.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 100_000f) } ?: return false
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    laidOut()
    val shown = control.boundsInWindow
    return control.size.height > 0 && shown.height == control.size.height.toFloat() && shown.bottom <= activity.window.decorView.height
}

/** The view and its descendants. */
fun views(view: View): Sequence<View> = sequenceOf(view) +
    ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

/** The up arrow that [activity]'s bar shows (the bar's navigation button), or null where it shows none. */
fun upArrow(activity: AppCompatActivity): View? = views(activity.window.decorView).filterIsInstance<Toolbar>().firstOrNull()?.let { bar ->
    views(bar).firstOrNull { it is ImageButton && it.isShown && it.contentDescription == bar.navigationContentDescription }
}

/** The semantics node and its descendants, as Compose draws them. */
fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

/** The texts of the latest dialog that Compose draws, or none. */
fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { window ->
    views(window).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
}.orEmpty()

/**
 * [activity] made again from its saved state, as the system makes it after a configuration change or the end of its process
 * (the state and the intent are kept written in a parcel, as the system keeps them, and read back).
 */
fun <A : android.app.Activity> remade(activity: A): A {
    val saved = android.os.Bundle().also { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
    val parcel = android.os.Parcel.obtain().apply { writeBundle(saved); writeParcelable(activity.intent, 0); setDataPosition(0) }
    val kept = parcel.readBundle(activity.classLoader)
    val intent = parcel.readParcelable<android.content.Intent>(activity.classLoader)!!.apply { setExtrasClassLoader(activity.classLoader) }
    parcel.recycle()
    return Robolectric.buildActivity(activity.javaClass, intent).setup(kept).get()
}

/**
 * The windows made from here on in touch mode, as a person's first tap puts a phone: a field tapped takes the focus, and a
 * tap on a button or a bar's item then leaves it there.
 */
fun inTouchMode() = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)

/** [text] typed into the field that a person tapped (in touch mode), which keeps the focus. */
fun android.widget.EditText.typeStillFocused(text: String) {
    requestFocus()
    setText(text)
    org.junit.Assert.assertTrue(isInTouchMode && hasFocus())
}
