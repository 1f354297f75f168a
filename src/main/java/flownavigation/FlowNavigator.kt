package flownavigation

/** A flow's navigation, which adds nothing beyond its effects: the app's [navigation.NavigationActions], under the name that `app.flow.FlowNavigation` implements. */
typealias FlowNavigator = navigation.NavigationActions
