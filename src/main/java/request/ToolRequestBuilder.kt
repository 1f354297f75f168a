package request

/** The command sets' request builder ([app.device.request.ToolRequestBuilder]), under the name that `DeviceWriter` imports. */
typealias ToolRequestBuilder = app.device.request.ToolRequestBuilder
