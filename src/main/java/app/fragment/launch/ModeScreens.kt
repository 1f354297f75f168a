package app.fragment.launch

// Placeholders: the screens of one of the tool's modes that a profile edit's launchers
// (ModeFragmentLaunchers.kt) push. No file holds them: each opens empty.
class JnFragment : ModeScreenPlaceholder()
class PnFragment : ModeScreenPlaceholder()
class KnFragment : ModeScreenPlaceholder()
class QnFragment : ModeScreenPlaceholder()
class TnFragment : ModeScreenPlaceholder()
class WnNFragment : ModeScreenPlaceholder()
class HnFragment : ModeScreenPlaceholder()
class WnCFragment : ModeScreenPlaceholder()
class XnFragment : ModeScreenPlaceholder()
class LnFragment : ModeScreenPlaceholder()
class InFragment : ModeScreenPlaceholder()
class GnFragment : ModeScreenPlaceholder()
class SnFragment : ModeScreenPlaceholder()
