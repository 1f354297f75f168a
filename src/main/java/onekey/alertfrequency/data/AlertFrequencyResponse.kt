package onekey.alertfrequency.data

/** How often an alert repeats, as the backend lists the choices. */
class AlertFrequencyResponse(val id: Int, val name: String)
