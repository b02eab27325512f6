/*
 * instance returns this object itself, so every caller gets the same holder.
 */
package buildinfo

/** Holder ServiceProvider touches before handing out the version name and code. */
object AppVersion {
    val instance get() = this
}
