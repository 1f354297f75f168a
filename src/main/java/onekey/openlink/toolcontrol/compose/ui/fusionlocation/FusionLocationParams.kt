package onekey.openlink.toolcontrol.compose.ui.fusionlocation

/** What the fusion location screen (`app.wellaren.ui.WellaRenFragment`) is opened with; nothing opens it. */
class FusionLocationParams
