package app.drill.garvelin

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the drill's control setup of a mode, opened for one mode of the tool. No file holds the screen: it opens empty. */
class GarveLinFragment : ModeScreenPlaceholder()
