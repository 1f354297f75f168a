package Vr

/** What `callbacks.ResultListener.onMessage` receives; types only: nothing in the build sends one. */
class ModeSettings
