package onekey.data.securitysettings

/** The account's tool security settings as `app.api.SecuritySettingsApi` answers them; types only: nothing reads one. */
class SecuritySettingsResponse
