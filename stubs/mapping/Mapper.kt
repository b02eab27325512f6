// Joins mapping.Mapper to Coil's Mapper.
package mapping

typealias Mapper = coil.map.Mapper<*, *>
