package tooldata

/*
 * The product data of each kind of moded tool, the type argument that its tool interface
 * (`openlink.connected.refactor.tool`) names. No file reads a member of them.
 */

interface G2DrillDriverData : ToolData {
    /** The builder of the Gen2 drill drivers' data from their product's catalog item. */
    companion object : ToolDataBuilder by ToolDataBuilder.of({ object : FeatureItemToolData(it), G2DrillDriverData {} })
}

interface ImpactDriverData : ToolData

interface HalfInchData : ToolData

interface ThreeEighthData : ToolData

interface HalfInchPinData : ToolData

interface HalfInchRingData : ToolData

interface ThreeQuarterInchData : ToolData

interface OneInchData : ToolData

interface Gen3DHandleData : ToolData

interface Gen3DHandleEaData : ToolData

interface SawzallScreenState : ToolData

/** A Gen4 moded tool's data (drills, impact wrenches): an impact profile. */
interface StartOrderUiState : profile.ImpactProfile

/** The half-inch impact wrench's data under the name that its tool class takes. */
typealias ImpactWrenchHalfInchData = HalfInchData

typealias ImpactWrenchHalfInchRingData = HalfInchRingData

/** The Gen4 drill's data. */
interface MaterialScreenState : StartOrderUiState

/** A Gen4 compact impact wrench's data, the bound of `Gen4Cpiw`'s type argument. */
typealias ImpactWrenchState = StartOrderUiState

/** The Gen4 compact impact wrench's data, as `Gen4CpiwImpl` takes it. */
interface CpiwState : ImpactWrenchState, ImpactWrenchToolData
