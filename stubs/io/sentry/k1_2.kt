// Joins io.sentry.k1_2 to SentryLevel.
package io.sentry

typealias k1_2 = SentryLevel
