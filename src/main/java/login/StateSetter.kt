package login

// The login screen's field setter is the one the reset screens use
typealias StateSetter = authkit.TextStateSetter
