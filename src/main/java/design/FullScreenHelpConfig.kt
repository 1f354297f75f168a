package design

import alertdialog.HelpContent
import java.io.Serializable

/** What a full-screen help shows: [FullScreenHelpFactory][app.dialogs.FullScreenHelpFactory] puts it in the fragment's arguments. */
data class FullScreenHelpConfig(val helpContent: HelpContent) : Serializable
