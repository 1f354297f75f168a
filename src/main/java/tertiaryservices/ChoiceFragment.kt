package tertiaryservices

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the third choice of a mode's setup, opened for one mode of the tool. No file holds the screen: it opens empty. */
class ChoiceFragment : ModeScreenPlaceholder()
