/*
 * Lists the connected tool's mode slots as plain text rows and sends a tapped row to profile edit
 * for that slot's mode address. The slots are read once when the view is built. The same list then
 * labels the rows and resolves taps, so a row's position always matches its slot.
 */
package modelibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.nav.core.FragmentHost
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManager
import modenav.ModeLibraryNavigation

/** The connected tool's mode library: one row a mode of the tool, by its number; a tapped mode opens its profile edit. */
class ModeLibraryScreen(
    private val navigation: ModeLibraryNavigation,
    private val toolModes: ToolModesManager,
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Captured once: later changes to the manager's slots do not reach the shown rows or the
        // tap lookup.
        val slots = toolModes.getAllSlots()
        return ListView(inflater.context).apply {
            // Each row is the tool_control_mode string formatted with that slot's canonicalNumber,
            // in slot order.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, slots.map { getString(R.string.tool_control_mode, it.canonicalNumber) })
            // The activity must be a FragmentHost, or the cast throws when a row is tapped.
            setOnItemClickListener { _, _, position, _ ->
                navigation.profileEdit(toolModes.getContext(slots[position]).modeAddress).invoke(requireActivity() as FragmentHost)
            }
        }
    }
}
