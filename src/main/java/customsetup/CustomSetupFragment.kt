package customsetup

import app.fragment.launch.ModeScreenPlaceholder

/** Placeholder: a mode's custom setup, opened for one mode of the tool. No file holds the screen: it opens empty. */
class CustomSetupFragment : ModeScreenPlaceholder()
