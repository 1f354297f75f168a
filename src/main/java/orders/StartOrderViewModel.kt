package orders

/** [schema.StartOrderViewModel], under the name that the legacy tool management takes it by. */
typealias StartOrderViewModel = schema.StartOrderViewModel
