package onekey.data.securitysettings

/** The account's tool security settings that `app.api.SecuritySettingsApi.updateToolSecuritySettings` posts; types only: nothing makes one. */
class SecuritySettingsRequest
