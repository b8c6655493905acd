/*
 * Subclasses all share one empty attribute map, cast to their value type.
 */
package attributes

abstract class AttributeArrayOwner<K : Any, T : Any> : ArrayMapOwner<K, T>() {
    final override val attributes = EmptyArrayMap as ArrayMap<T>
}
