package secondaryservices

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: the second services of a mode's setup, opened for one mode of the tool. No file holds the screen: it opens empty. */
class ServicesFragment : ModeScreenPlaceholder()
