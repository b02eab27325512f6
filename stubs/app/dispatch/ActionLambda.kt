// Joins app.dispatch.ActionLambda to a one-argument function (the replay's onSegmentSent callback).
package app.dispatch

typealias ActionLambda = (Any?) -> Any?
