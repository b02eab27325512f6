// Stands for kotlin.Result.Failure (internal to the stdlib): a failed result's boxed exception.
package results

/**
 * Lacks Result.Failure's equals, hashCode and toString.
 */
class FailureValue(@JvmField val exception: Throwable) : java.io.Serializable
