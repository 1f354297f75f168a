package tooldata

/** The product data of a tool: what its setups, features and modes are. */
interface ToolData
