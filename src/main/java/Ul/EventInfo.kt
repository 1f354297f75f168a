package Ul

/** What `callbacks.EventListener.onEvent` receives; types only: nothing in the build sends one. */
class EventInfo
