package profile

import hydraulic.HydraulicProfile

/** `hydraulic.HydraulicProfile` under the name that the hydraulic tools' bases import. */
typealias HydraulicProfile = hydraulic.HydraulicProfile

/** The hydraulic tools' data (`hydraulic.HydraulicProfile`) of these products, by the names that their tool classes import. */
interface M18ForceLogicStrutShearProfile : HydraulicProfile

interface M18ForceLogic125MmSafetyCutterProfile : HydraulicProfile

interface M18ForceLogic125MmNonRemoteCableCutterProfile : HydraulicProfile

interface TwelveTonCrimperProfile : HydraulicProfile

interface TwelveTonCutterProfile : HydraulicProfile
