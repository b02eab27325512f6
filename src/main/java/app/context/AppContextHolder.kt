package app.context

typealias AppContextHolder = app.core.AppContextHolder
