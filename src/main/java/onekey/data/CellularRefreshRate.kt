package onekey.data

/** How often a cellular tracker reports, which `cellular.CellularService` sends to the backend; types only: nothing in the build makes or reads one yet. */
class CellularRefreshRate
