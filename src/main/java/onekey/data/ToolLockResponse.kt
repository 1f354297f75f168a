package onekey.data

/** The backend's answer to `app.api.SecuritySettingsApi.setToolLock`; types only: nothing reads one. */
class ToolLockResponse
