// Stand-in for go.Seq, the runtime of the native core's gomobile Java bindings (not served here):
// only the Proxy type that the core's objects implement.
package go

class Seq {
    /** An object of the native core seen from Java. */
    interface Proxy
}
