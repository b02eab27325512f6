package core

// App's service locator is the one AppState.
typealias CoreService = app.state.AppState
