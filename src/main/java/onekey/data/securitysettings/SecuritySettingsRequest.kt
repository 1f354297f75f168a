package onekey.data.securitysettings

/** The account's tool security settings that `app.api.SecuritySettingsApi.updateToolSecuritySettings` posts; types only: nothing in the build makes one. */
class SecuritySettingsRequest
