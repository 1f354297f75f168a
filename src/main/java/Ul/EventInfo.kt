package Ul

/** What `callbacks.EventListener.onEvent` receives; types only: nothing in the build sends one yet. */
class EventInfo
