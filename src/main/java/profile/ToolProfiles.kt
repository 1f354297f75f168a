package profile

/** The product data of a moded tool ([tooldata.ToolData]), under the names that the global moded tools import. */
typealias ToolProfile = tooldata.ToolData

typealias ToolData = tooldata.ToolData

/** The data of the Gen3 half inch extended anvil high torque impact wrench. */
interface HalfInchEaProfile : tooldata.ToolData

/** The data of the Gen3 one inch ring high torque impact wrench. */
interface OneInchRingProfile : tooldata.ToolData {
    /** The builder of its data from its product's catalog item. */
    companion object : tooldata.ToolDataBuilder by tooldata.ToolDataBuilder.of({ object : tooldata.FeatureItemToolData(it), OneInchRingProfile {} })
}

/** The data of the drill driver whose modes the ElleVex driver screens set. */
interface DrillDriverProfile : tooldata.ToolData

/** The D-handle impact's data under the name that its tool class takes. */
typealias HandleProfile = tooldata.Gen3DHandleData

/** The Gen4 impact driver's data. */
interface ImpactToolData : ImpactProfile
