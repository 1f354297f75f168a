package onekey.data

/** The backend's answer to `app.api.DeviceApi.attachAndClaim`; types only: nothing in the build reads one. */
class AttachAndClaimResponse
