package quatador

import android.widget.ListView
import app.dialog.singleselect.SelectOptionBottomSheet
import app.drivecontrol.setupScreen
import app.signin.idleUntil
import app.signin.views
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profileedit.feature
import profileedit.product
import profileedit.setting
import profileedit.setup
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.StandInTool

/** The Gen 3 drill's hole saw setup, which the profile edit of a mode opens in its place for its setup. */
@RunWith(RobolectricTestRunner::class)
class QuataDorTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun aSpeedOptimizationChosenForTheDrillReachesItAndShowsWhenReadBack() {
        server.product(
            ProductId.G3DrillDriver,
            setup(
                "Hole saw", 3, 0x303, feature(0x302, "Bit speeds", setting("Mode", 2, 1), setting("Low", 10, 3), setting("High", 10, 7)),
                feature(0x106, "Trigger ramp-up", setting("Step", 4, 2)), feature(0x301, "Kickback control", setting("Level", 3, 1)),
            ),
        )
        // Its first mode: the hole saw (setup 3), its kickback control at a level that the drill's levels lack.
        val mode = { level: Int -> listOf<Byte>(3, 0, 0, 0, 0, 3, 0, 19, 3, 2, 1, 0, 1, 0, 3, 0, 7, 1, 6, 1, 0, 2, 3, 1, 1, 0, level.toByte()) }
        val drill = StandInTool(Mpbid(ProductId.G3DrillDriver, 0x74)).apply { memory(0x4200, mode(7)) }

        val first = graph.setupScreen<QuataDorFragment>(drill)
        idleUntil { first.binding.highSpeed.sbSetting.seekBarMax == 10 }
        assertEquals(7, first.binding.highSpeed.sbSetting.seekBarProgress)
        // A level out of range shows as an error.
        idleUntil { first.binding.tvSpeedOptimization.text.toString() == "Error" }

        first.binding.tvSpeedOptimization.performClick()
        val sheet = { first.requireActivity().supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().singleOrNull() }
        idleUntil { sheet()?.view != null }
        views(sheet()!!.requireView()).filterIsInstance<ListView>().single().performItemClick(null, 2, 2)
        idleUntil { drill.memory(0x4200) == mode(2) }

        val again = graph.setupScreen<QuataDorFragment>(drill)
        // Once the drill's mode is read back, its speed optimization shows.
        idleUntil { again.binding.tvSpeedOptimization.text.toString() == "Normal" }
    }
}
