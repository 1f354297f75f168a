package device.connection

/** An interceptor of the packets that a tool connection sends and receives (`ToolFactory.create`'s `packetInterceptors`). */
interface ButtonStyle
