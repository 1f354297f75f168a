package onekey.data.iteminstance

/** A tool instance as `app.api.ItemInstanceApi` answers it; types only: nothing in the build reads one yet. */
class ItemInstanceResponse
