package onekey.data

/** The backend's answer to `app.api.SecuritySettingsApi.setToolLock`; types only: nothing in the build reads one. */
class ToolLockResponse
