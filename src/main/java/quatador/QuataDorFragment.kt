package quatador

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the hole saw setup of a mode, opened for one mode of the tool. No file holds the screen: it opens empty. */
class QuataDorFragment : ModeScreenPlaceholder()
