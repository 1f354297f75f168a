package model

/** The product data of a moded tool, under the names that the Gen3 tools import. */
typealias ToolData = tooldata.ToolData

typealias OneInchRingProfile = profile.OneInchRingProfile

/** The data of the Gen3 seven sixteenths high torque impact wrench. */
interface SevenSixteenthsProfile : tooldata.ToolData {
    /** The builder of its data from its product's catalog item. */
    companion object : tooldata.ToolDataBuilder by tooldata.ToolDataBuilder.of({ object : tooldata.FeatureItemToolData(it), SevenSixteenthsProfile {} })
}

/** The data of the Gen3 impact driver. */
interface ImpactDriverProfile : tooldata.ToolData {
    /** The builder of its data from its product's catalog item. */
    companion object : tooldata.ToolDataBuilder by tooldata.ToolDataBuilder.of({ object : tooldata.FeatureItemToolData(it), ImpactDriverProfile {} })
}
