package onekey.data

/** A cellular gateway's last check-in as the backend sends it; nothing reads one. */
class CellularGateWayCheckIn
