package worklight

/** The view state of a setup's work light control (its brightness and duration), as a setup screen's state shows it. */
interface WorkLightControlListener
