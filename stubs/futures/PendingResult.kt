// Joins futures.PendingResult to com.google.common.util.concurrent.ListenableFuture.
package futures

typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<*>
