package app.drivecontrol

import androidx.fragment.app.Fragment
import app.signin.idleUntil
import com.ralvalia.onekey.core.di.modules.AppComponent
import databinding.SetupSettingBinding
import org.robolectric.Shadows.shadowOf
import profileedit.connectTo
import profileedit.profileEdit
import stubs.bluetooth.StandInTool

/** The screen that the profile edit of [tool]'s first mode opens for the one setup that it lists: its child, or a screen in its place. */
inline fun <reified F : Fragment> AppComponent.setupScreen(tool: StandInTool): F {
    val connected = connectTo(tool)
    val edit = connected.profileEdit()
    idleUntil { edit.binding.setupList.childCount == 1 }
    edit.binding.setupList.getChildAt(0).performClick()
    val screen = { (edit.childFragmentManager.fragments + connected.supportFragmentManager.fragments).filterIsInstance<F>().singleOrNull() }
    idleUntil { screen()?.view != null }
    return screen()!!
}

/** The user moves the setting's seek bar to [position] and lets go of it. */
fun SetupSettingBinding.moveTo(position: Int) {
    sbSetting.seekBarProgress = position
    shadowOf(sbSetting.seekBar).onSeekBarChangeListener.onStopTrackingTouch(sbSetting.seekBar)
}
