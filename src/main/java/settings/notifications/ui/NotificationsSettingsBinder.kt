package settings.notifications.ui

import app.results.Results
import providers.ValueProvider

/** Holds what the notification settings screen is made with: the results it shares with the screens it opens. */
class NotificationsSettingsBinder(val themeProvider: ValueProvider<Results>)
