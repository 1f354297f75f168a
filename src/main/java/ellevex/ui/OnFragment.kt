package ellevex.ui

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the drill's speed and kickback setup of a mode (`ellevex.ui.GarveLinViewModel`'s screen), opened for one mode of the tool. No file holds the screen: it opens empty. */
class OnFragment : ModeScreenPlaceholder()
