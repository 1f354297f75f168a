package profile

/** The data of a Gen4 mid-torque impact wrench, the bound of `Gen4Mtiw`'s type argument. */
interface MtiwProfile : ImpactProfile, tooldata.ImpactWrenchToolData

/** A Gen4 mid-torque impact wrench's data, as `Gen4MtiwImpl` takes it. */
interface MtiwData : MtiwProfile
