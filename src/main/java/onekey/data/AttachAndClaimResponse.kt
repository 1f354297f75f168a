package onekey.data

/** The backend's answer to `app.api.DeviceApi.attachAndClaim`; types only: nothing reads one. */
class AttachAndClaimResponse
