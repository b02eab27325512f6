// Joins app.core.ComponentSet to Coil's ComponentRegistry: fetchers and decoders are its
// fetcherFactories and decoderFactories.
package app.core

import coil.ComponentRegistry

typealias ComponentSet = ComponentRegistry

val ComponentRegistry.fetchers get() = fetcherFactories

val ComponentRegistry.decoders get() = decoderFactories
