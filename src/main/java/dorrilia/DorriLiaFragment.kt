package dorrilia

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the saw's cut control setup of a mode, opened for one mode of the tool. No file holds the screen: it opens empty. */
class DorriLiaFragment : ModeScreenPlaceholder()
