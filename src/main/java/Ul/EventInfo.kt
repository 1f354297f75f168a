package Ul

/** What `callbacks.EventListener.onEvent` receives; types only: nothing sends one. */
class EventInfo
