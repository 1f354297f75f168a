package toolstate

import hydraulic.HydraulicProfile

/** The hydraulic tools' data (`hydraulic.HydraulicProfile`) of these products, by the names that their tool classes import. */
interface ToolStateType : HydraulicProfile

interface PressToolState : HydraulicProfile

interface PexExpanderState : HydraulicProfile
