package hydraulic

/*
 * The hydraulic tools' data that the tool data factory makes for each product (`RealToolDataFactory.builderFor`), each
 * of the type that its tool class takes. [version] is the version of the product's data, 0 for the app's own.
 */

class FiveInchCutterProfile : FiveInchUndergroundCutterData

/** The data of the crimpers and cutters that the Gen4 hydraulic tool (`Gen4HydraulicImpl`) runs. */
class CrimperProfile(val version: Int) : HydraulicState

class CableCutterProfile(val version: Int) : profile.M18ForceLogic125MmNonRemoteCableCutterProfile

class SafetyCutterProfile(val version: Int) : profile.M18ForceLogic125MmSafetyCutterProfile

class StrutShearProfile : profile.M18ForceLogicStrutShearProfile

class NovoPressProfile(val version: Int) : toolstate.PressToolState

class SixTonCrimperProfile(val version: Int) : SixTonCrimperSettings

class SixTonPistolGripCrimperProfile(val version: Int) : SixTonPistolGripCrimperSettings

class G2SixTonCrimperProfile(val version: Int) : hydraulicdata.SixTonCrimperData

class SixTonCutterProfile(val version: Int) : SixTonCutterSettings

class TwelveTonCrimperProfile(val version: Int) : profile.TwelveTonCrimperProfile

class TwelveTonCutterProfile(val version: Int) : profile.TwelveTonCutterProfile

class PexExpanderProfile(val version: Int) : toolstate.PexExpanderState

class FifteenTonCrimperProfile(val version: Int) : FifteenTonCrimperData

class DielessCrimperProfile(val version: Int) : app.crimper.DielessCrimperToolData

/** The remote pump's data. */
class ToolStateType(val version: Int) : toolstate.ToolStateType
