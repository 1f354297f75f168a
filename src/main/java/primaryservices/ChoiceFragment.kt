package primaryservices

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the first choice of a mode's setup, opened for one mode of the tool. No file holds the screen: it opens empty. */
class ChoiceFragment : ModeScreenPlaceholder()
