package tooldetails

import app.nav.core.FragmentEffect

/** The tool details entry point's navigation: the effect that opens the tool's details. */
interface ToolDetailsNavigator {
    val toolDetailsAction: FragmentEffect
}
