/*
 * Checks the dialogs that the sign-in screen's view model requests through sendViewEffect: alerts,
 * date pickers, selection sheets and action sheets. The info dialog is the exception and is shown
 * directly. Each test shows a dialog over the signed-out start screen and drives it. It clicks
 * Compose nodes through semantics actions, or views through performClick and performItemClick. It
 * then checks what the callbacks received and that the dialog fragment is gone. Every interaction
 * is followed by idling the main looper so that fragment transactions and callbacks run before the
 * asserts.
 */
package app.dialogs

import alertdialog.DatePickerState
import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.DrawableConfig
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.core.os.bundleOf
import app.bindings.InfoDialogFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.signin.nodes
import app.signin.signInScreen
import app.signin.views
import com.ralvalia.mymilwaukee.R
import android.widget.Button
import android.widget.ListView
import app.dialog.TextValue
import app.dialog.singleselect.ActionBottomSheet
import app.dialog.singleselect.SelectOptionBottomSheet
import app.dialog.singleselect.SingleSelectBottomSheet
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import app.dialog.singleselect.SingleSelectConfigs
import app.dialog.singleselect.SingleSelectWithActionBottomSheetConfig
import app.dialog.singleselect.TwoActionBottomSheetConfig
import dialogtext.ResourceTextRef
import app.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pickers.DatePickerSheet
import java.util.Calendar
import java.util.Date
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The dialogs that a screen's view model asks for, shown over the app's first screen. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Runs every task queued on the main looper, including pending fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The signed-out start, with its sign-in screen on top. */
    private fun startScreen(): Pair<FragmentActivity, LoginFragment> = signInScreen()

    /** Clicks the node that shows [text] in the latest shown dialog window. */
    private fun click(text: String) {
        // Only the most recently shown dialog window is searched.
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        // Collects the semantics nodes of every Compose root inside the dialog's view tree.
        val node = views(window).filterIsInstance<RootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // Runs the node's click action the same way a tap would. Reading OnClick throws if the
        // node has none.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the dialog's dismissal and the callbacks finish before the caller asserts.
        idle()
    }

    @Test
    fun pickedButtonRunsItsActionAndClosesTheAlert() {
        val (activity, screen) = startScreen()
        val picked = mutableListOf<String>()
        // An alert with two buttons and an onConfirm callback; its tag is used below to find its
        // fragment.
        screen.viewModel.sendViewEffect(
            DialogState(
                message = "Delete?",
                buttons = listOf(DialogButton("Keep", { picked += "keep" }), DialogButton("Delete", { picked += "delete" })),
                onConfirm = { picked += "closed" },
                tag = "delete"
            )
        )
        idle()
        // The dialog is shown as an AlertDialogFragment under the tag given in its state.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("delete") is AlertDialogFragment)

        click("Delete")

        // The button's own action runs first, then onConfirm.
        assertEquals(listOf("delete", "closed"), picked)
        // The fragment has been removed after the click.
        assertNull(activity.supportFragmentManager.findFragmentByTag("delete"))
    }

    @Test
    fun tintedAlertIconSerializes() {
        // A drawable resource tinted red.
        val icon = DrawableConfig(R.drawable.ic_calendar_alert, Color.Red)
        // Java-serializes the icon to bytes and reads it back; the result must equal the original,
        // colour included.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(icon) } }.toByteArray()
        assertEquals(icon, ObjectInputStream(bytes.inputStream()).readObject())
    }

    @Test
    fun enteredDateIsHandedOnOnlyWhenConfirmed() {
        val (activity, screen) = startScreen()
        val dates = mutableListOf<Date>()
        var cancelled = false
        val state = DatePickerState(
            title = "Purchase date", confirmText = "OK", cancelText = "Cancel",
            onDateSelected = { dates += it }, onCancel = { cancelled = true }
        )
        screen.viewModel.sendViewEffect(state)
        idle()
        // The date picker is shown as a DatePickerSheet under the tag date_picker.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("date_picker") is DatePickerSheet)

        // The calendar reports a day the user taps through its date-change listener.
        val calendar = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<CalendarView>().single()
        // The listener that the sheet set on the CalendarView is reached through the private
        // mDelegate field.
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        // Walks up the delegate's class hierarchy to the first class that declares
        // mOnDateChangeListener, so the field is found even when a superclass declares it.
        val listener = generateSequence<Class<*>>(delegate.javaClass) { it.superclass }
            .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == "mOnDateChangeListener" } }
            .apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener
        // Reports 29 February 2024, a leap day, as the selected day.
        listener.onSelectedDayChange(calendar, 2024, Calendar.FEBRUARY, 29)
        idle()
        click("OK")

        // The Date handed on is read back in the default time zone and compared by year, month and
        // day.
        val picked = Calendar.getInstance().apply { time = dates.single() }
        assertEquals(listOf(2024, Calendar.FEBRUARY, 29), listOf(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)))
        // Confirming closes the sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("date_picker"))

        // Cancelling a second picker hands on no date.
        screen.viewModel.sendViewEffect(state)
        // A second sheet opens from the same state object.
        idle()
        click("Cancel")
        assertTrue(cancelled)
        // Cancel runs onCancel and adds no date, so the one date from the first sheet remains.
        assertEquals(1, dates.size)
        assertNull(activity.supportFragmentManager.findFragmentByTag("date_picker"))
    }

    @Test
    fun infoDialogShowsTheTitleAndDescriptionItIsGiven() {
        // No screen opens it; it is shown the way a DialogHost is.
        val (activity, _) = startScreen()
        // The title and description go in through the fragment's arguments under its EXTRA keys.
        val dialog = InfoDialogFragment().apply {
            arguments = bundleOf(InfoDialogFragment.EXTRA_TITLE to "Battery", InfoDialogFragment.EXTRA_DESCRIPTION to "Charge it")
        }
        dialog.show(activity.supportFragmentManager, "info", 0)
        idle()

        assertTrue(dialog.requireDialog().isShowing)
        // The title and the description are the only text views, in that order.
        assertEquals(listOf("Battery", "Charge it"), views(dialog.requireView()).filterIsInstance<TextView>().map { it.text.toString() }.toList())
    }

    /**
     * Text of the text views currently shown, in view-tree order.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    @Test
    fun pickedOptionOfASelectionSheetReachesTheViewModelAndCancelReportsNone() {
        val (activity, screen) = startScreen()
        val picked = mutableListOf<Int>()
        // A titled sheet whose callback receives the picked index.
        val config = SingleSelectBottomSheetConfig(
            TextValue.Literal("Sort by"), TextValue.Literal("Pick one"),
            SingleSelectConfigs.stringArraySelection(arrayOf("Name", "Date", "Place")) { picked += it }
        )
        screen.viewModel.sendViewEffect(config)
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single()
        // The title, the subtitle, the three options in the given order, then Cancel.
        assertEquals(listOf("Sort by", "Pick one", "Name", "Date", "Place", "Cancel"), texts(sheet.requireView()))

        // Picking the second row, position 1, reports index 1.
        views(sheet.requireView()).filterIsInstance<ListView>().single().performItemClick(null, 1, 1)
        idle()
        assertEquals(listOf(1), picked)
        // Picking a row closes the sheet.
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectOptionBottomSheet })

        // Reversed order counts from the end; cancelling then reports nothing.
        screen.viewModel.sendViewEffect(SingleSelectBottomSheetConfig(null, null, SingleSelectConfig.StringArraySelection(arrayOf("A", "B", "C"), { picked += it }, true)))
        idle()
        val reversed = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single()
        views(reversed.requireView()).filterIsInstance<ListView>().single().performItemClick(null, 0, 0)
        idle()
        // With three options reversed, the row at position 0 is reported as index 2.
        assertEquals(listOf(1, 2), picked)
        screen.viewModel.sendViewEffect(config)
        idle()
        // The sheet's only Button, Cancel, is clicked.
        views(activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single().requireView())
            .filterIsInstance<Button>().single().performClick()
        idle()
        // Cancel reports -1.
        assertEquals(listOf(1, 2, -1), picked)
    }

    @Test
    fun sheetWithActionsRunsThePickedOptionOrAction() {
        val (activity, screen) = startScreen()
        val picked = mutableListOf<String>()
        // A sheet with a title, two options and one extra action, Share.
        screen.viewModel.sendViewEffect(
            SingleSelectWithActionBottomSheetConfig(
                TextValue.Literal("Tool"),
                SingleSelectConfigs.stringArraySelection(arrayOf("Rename", "Remove")) { picked += "option $it" },
                ResourceTextRef.Literal("Share", action = { picked += "share" }),
                null
            )
        )
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SingleSelectBottomSheet>().single()
        // Empty texts are dropped. What remains is the title, the options, then the action.
        assertEquals(listOf("Tool", "Rename", "Remove", "Share"), texts(sheet.requireView()).filter { it.isNotEmpty() })
        views(sheet.requireView()).filterIsInstance<ListView>().single().performItemClick(null, 1, 1)
        idle()
        // The second option reports index 1 to its callback, and Share does not run.
        assertEquals(listOf("option 1"), picked)

        // A sheet with no title and two actions whose labels come from string resources.
        screen.viewModel.sendViewEffect(
            TwoActionBottomSheetConfig(null, ResourceTextRef.Resource(R.string.app_name, action = { picked += "first" }), ResourceTextRef.Resource(R.string.change_email_not_registered, action = { picked += "second" }))
        )
        idle()
        val actions = activity.supportFragmentManager.fragments.filterIsInstance<ActionBottomSheet>().single()
        val buttons = views(actions.requireView()).filterIsInstance<Button>().toList()
        // The buttons show the resolved strings in the order given.
        assertEquals(listOf(activity.getString(R.string.app_name), activity.getString(R.string.change_email_not_registered)), buttons.map { it.text.toString() })
        buttons[1].performClick()
        // The second button's action has run by the time the assert follows the click.
        assertEquals(listOf("option 1", "second"), picked)
    }
}
