/*
 * Declares the base type for integer-keyed array maps, its shared empty instance, and an owner
 * type that exposes such a map as its attributes.
 */
package attributes

/**
 * A map from small integer keys to values, kept in an array.
 */
abstract class ArrayMap<out T : Any>

/**
 * The map with no entries.
 */
object EmptyArrayMap : ArrayMap<Nothing>()

/**
 * Something that carries an [ArrayMap] of attributes.
 */
abstract class ArrayMapOwner<K : Any, T : Any> {
    abstract val attributes: ArrayMap<T>
}
