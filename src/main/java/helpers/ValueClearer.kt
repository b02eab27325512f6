package helpers

// The login screen's error dismiss is the one the reset screens use
typealias ValueClearer = common.StateClearAction
