package O4

/** The map's UI settings delegate under its shrunk name: the served UiSettings, whose public setters stand for its calls. */
typealias f_2 = com.google.android.gms.maps.UiSettings
