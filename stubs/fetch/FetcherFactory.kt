// Joins fetch.FetcherFactory to Coil's Fetcher.Factory.
package fetch

typealias FetcherFactory = coil.fetch.Fetcher.Factory<*>
