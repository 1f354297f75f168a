package components

/** The view state of a setup's further components, as the drive control's state shows them. */
interface ComponentListener
