// Joins io.sentry.rrweb.b_2 to Sentry's RRWebEvent.
package io.sentry.rrweb

typealias b_2 = RRWebEvent
