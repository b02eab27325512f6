/*
 * Lets code in the appcontext package refer to app.core.AppContextHolder unqualified.
 */
package appcontext

typealias AppContextHolder = app.core.AppContextHolder
