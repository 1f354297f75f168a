package app.drill

import android.widget.SeekBar
import app.drill.garvelin.GarveLinFragment
import app.signin.idleUntil
import app.signin.views
import customsetup.CustomSetupFragment
import ellevex.ui.OnFragment
import modes.ModeAddress2
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profileedit.ProfileEditFragment
import profileedit.connectTo
import profileedit.profileEdit
import profileedit.feature
import profileedit.product
import profileedit.setting
import profileedit.setup
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.StandInTool

/**
 * The drills' setup screens, opened from the profile edit of a connected drill's mode by tapping the mode's setup: a
 * setting changed on each is written to the drill's mode and shows again when the mode is read back.
 */
@RunWith(RobolectricTestRunner::class)
class DrillSetupTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private val maxSpeed = feature(0x311, "Max speed", setting("High speed", 20, 15), setting("Low speed", 10, 5))
    private val rampUp = feature(0x106, "Trigger ramp-up", setting("Ramp-up", 3, 1))
    private val kickback = feature(0x301, "Kickback control", setting("Level", 3, 1))
    private val workLight = feature(0x401, "Work light", setting("Brightness", 4, 2), setting("Duration", 3, 0))

    /** A Gen 2 drill whose mode B (0x4300, the fourth of its mode library) holds [mode], with its custom drive and custom drill control setups. */
    private fun gen2Drill(vararg mode: Int): StandInTool {
        val clutch = feature(0x312, "Clutch torque range", setting("Range", 13, 6))
        server.product(ProductId.G2DrillDriver, setup("Custom drive control", 1, 0x201, maxSpeed, clutch, rampUp, workLight),
            setup("Custom drill control", 2, 0x202, maxSpeed, kickback, rampUp, workLight))
        return StandInTool(Mpbid(ProductId.G2DrillDriver, 0x71)).apply { memory(0x4300, mode.map { it.toByte() }) }
    }

    /** A Gen 3 drill whose first mode (0x4200) holds [mode], with its custom drive control setup. */
    private fun gen3Drill(vararg mode: Int): StandInTool {
        server.product(ProductId.G3DrillDriver, setup("Custom drive control", 1, 0x301, kickback, maxSpeed, rampUp))
        return StandInTool(Mpbid(ProductId.G3DrillDriver, 0x72)).apply { memory(0x4200, mode.map { it.toByte() }) }
    }

    /**
     * The profile edit of [tool]'s mode at [address], the [mode]th in its mode library, which opens on the connected screen
     * that the nearby list opens.
     */
    private fun profileEdit(tool: StandInTool, address: ModeAddress2, mode: Int): Pair<ConnectedActivity, ProfileEditFragment> {
        val connected = graph.connectTo(tool, address)
        val edit = connected.profileEdit(mode)
        idleUntil { edit.binding.setupList.childCount > 0 }
        return connected to edit
    }

    /** The screen of the profile edit's setup at [row] (a child of the profile edit), once it shows its setup. */
    private inline fun <reified F : Any> ProfileEditFragment.open(row: Int, crossinline shown: (F) -> Boolean): F {
        binding.setupList.getChildAt(row).performClick()
        idleUntil { childFragmentManager.fragments.filterIsInstance<F>().singleOrNull()?.let(shown) == true }
        return childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The seek bar let go of at [position], as a person moves it. */
    private fun SeekBar.moveTo(position: Int) {
        progress = position
        shadowOf(this).onSeekBarChangeListener.onStopTrackingTouch(this)
    }

    @Test
    fun aClutchTorqueRangeSetOnTheGen2CustomDriveByAnAccountThatMayEditToolControlsReachesTheDrillAndShowsWhenReadBack() {
        server.permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_TOOL_CONTROLS"))
        // Custom drive control: high 15, low 5, clutch torque range 6, ramp-up 1, work light on at 2.
        val drill = gen2Drill(1, 0, 0, 0, 0, 4, 0, 24, 3, 0x11, 1, 0, 15, 0, 5, 3, 0x12, 1, 0, 6, 1, 6, 1, 0, 1, 4, 1, 1, 0, 2, 0, 0)
        val screen = profileEdit(drill, ModeAddress2.ModeB, 4).second.open<GarveLinFragment>(0) { it.binding.clutchTorqueRange.sbSetting.seekBarEnabled }
        assertEquals(listOf(13, 6), screen.binding.clutchTorqueRange.sbSetting.run { listOf(seekBarMax, seekBarProgress) })

        screen.binding.clutchTorqueRange.sbSetting.seekBar.moveTo(9)
        idleUntil { drill.memory(0x4300)?.get(19) == 9.toByte() }
        assertEquals(listOf<Byte>(1, 0, 0, 0, 0, 4, 0, 24, 3, 0x11, 1, 0, 15, 0, 5, 3, 0x12, 1, 0, 9, 1, 6, 1, 0, 1, 4, 1, 1, 0, 2, 0, 0), drill.memory(0x4300))

        // Connected again, the drill's mode is read back and its custom drive shows it.
        val again = profileEdit(drill, ModeAddress2.ModeB, 4).second.open<GarveLinFragment>(0) { it.binding.clutchTorqueRange.sbSetting.seekBarMax == 13 }
        assertEquals(9, again.binding.clutchTorqueRange.sbSetting.seekBarProgress)
    }

    @Test
    fun theGen2CustomDrivesClutchTorqueRangeCannotBeMovedByAnAccountThatMayNotEditToolControls() {
        val drill = gen2Drill(1, 0, 0, 0, 0, 4, 0, 24, 3, 0x11, 1, 0, 15, 0, 5, 3, 0x12, 1, 0, 6, 1, 6, 1, 0, 1, 4, 1, 1, 0, 2, 0, 0)
        val screen = profileEdit(drill, ModeAddress2.ModeB, 4).second.open<GarveLinFragment>(0) { it.binding.clutchTorqueRange.sbSetting.seekBarMax == 13 }
        assertFalse(screen.binding.clutchTorqueRange.sbSetting.seekBarEnabled)
    }

    @Test
    fun aWorkLightBrightnessSetOnTheGen2CustomDrillControlReachesTheDrillAndShowsWhenReadBack() {
        // Custom drill control: high 15, low 5, kickback level 1, ramp-up 1, work light on at 2.
        val drill = gen2Drill(2, 0, 0, 0, 0, 4, 0, 24, 3, 0x11, 1, 0, 15, 0, 5, 3, 1, 1, 0, 1, 1, 6, 1, 0, 1, 4, 1, 1, 0, 2, 0, 0)
        val screen = profileEdit(drill, ModeAddress2.ModeB, 4).second.open<CustomSetupFragment>(1) { it.binding.workLight.seekBarMax == 4 }
        val brightness = views(screen.binding.workLight).filterIsInstance<SeekBar>().single()
        assertEquals(2, brightness.progress)

        brightness.moveTo(4)
        idleUntil { drill.memory(0x4300)?.get(29) == 4.toByte() }
        assertEquals(listOf<Byte>(2, 0, 0, 0, 0, 4, 0, 24, 3, 0x11, 1, 0, 15, 0, 5, 3, 1, 1, 0, 1, 1, 6, 1, 0, 1, 4, 1, 1, 0, 4, 0, 0), drill.memory(0x4300))

        val again = profileEdit(drill, ModeAddress2.ModeB, 4).second.open<CustomSetupFragment>(1) { it.binding.workLight.seekBarMax == 4 }
        assertEquals(4, views(again.binding.workLight).filterIsInstance<SeekBar>().single().progress)
    }

    /** The Gen 3 custom drive, which opens in place of the profile edit, once it shows its setup. */
    private fun gen3CustomDrive(drill: StandInTool): OnFragment {
        val (connected, edit) = profileEdit(drill, ModeAddress2.FirstMode, 1)
        edit.binding.setupList.getChildAt(0).performClick()
        idleUntil { connected.supportFragmentManager.fragments.filterIsInstance<OnFragment>().singleOrNull()?.newBinding?.triggerRampUp?.sbSetting?.seekBarMax == 3 }
        return connected.supportFragmentManager.fragments.filterIsInstance<OnFragment>().single()
    }

    @Test
    fun aTriggerRampUpSetOnTheGen3CustomDriveReachesTheDrillAndShowsWhenReadBack() {
        // Custom drive control: kickback level 2, high 15, low 5, ramp-up 1.
        val drill = gen3Drill(1, 0, 0, 0, 0, 3, 0, 17, 3, 1, 1, 0, 2, 3, 0x11, 1, 0, 15, 0, 5, 1, 6, 1, 0, 1)
        val screen = gen3CustomDrive(drill)
        assertEquals("15 RPM", screen.binding.highSpeed.tvSettingValue.text.toString())
        assertEquals(1, screen.binding.triggerRampUp.sbSetting.seekBarProgress)

        screen.binding.triggerRampUp.sbSetting.seekBar.moveTo(3)
        idleUntil { drill.memory(0x4200)?.last() == 3.toByte() }
        assertEquals(listOf<Byte>(1, 0, 0, 0, 0, 3, 0, 17, 3, 1, 1, 0, 2, 3, 0x11, 1, 0, 15, 0, 5, 1, 6, 1, 0, 3), drill.memory(0x4200))

        assertEquals(3, gen3CustomDrive(drill).binding.triggerRampUp.sbSetting.seekBarProgress)
    }

    @Test
    fun aKickbackLevelOutsideTheGen3DrillsLevelsShowsAsNotApplicable() {
        val drill = gen3Drill(1, 0, 0, 0, 0, 3, 0, 17, 3, 1, 1, 0, 7, 3, 0x11, 1, 0, 15, 0, 5, 1, 6, 1, 0, 1)
        assertEquals("N/A", gen3CustomDrive(drill).binding.kickback.tvSettingValue.text.toString())
    }
}
