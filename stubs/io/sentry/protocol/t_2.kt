// Joins io.sentry.protocol.t_2 to SentryId.
package io.sentry.protocol

typealias t_2 = SentryId
