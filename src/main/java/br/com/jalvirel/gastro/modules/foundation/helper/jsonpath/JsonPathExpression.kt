/*
 * Parses a dotted path that starts with "$." into an array of components once, at construction,
 * then reads or writes nested map and array data with it. Reading folds the components over the
 * input, so each step takes the previous step's result: keys look up map entries or gather them
 * from every map in an array, bracketed filters pick an array element or the whole array, "*"
 * yields all values, and an empty segment (from "..") turns the next key into a recursive scan.
 * Writing walks key components only and rebuilds the maps along the way. Failures throw the
 * JsonPath error objects.
 */
package br.com.jalvirel.gastro.modules.foundation.helper.jsonpath

class JsonPathExpression(private val rawPath: String) {

  private val components: Array<PathComponent>

  sealed class PathComponent {
    object WildcardComponent : PathComponent()

    class FilterComponent(
      val key: String,
      val filter: ArrayFilter,
    ) : PathComponent()

    class KeyComponent(
      val key: String,
    ) : PathComponent()

    class DeepScanComponent(
      val key: String,
    ) : PathComponent()
  }

  sealed class ArrayFilter {
    object WildcardFilter : ArrayFilter()

    class IndexFilter(val index: Int) : ArrayFilter()
  }

  sealed class PathSymbol(val value: String) {
    object WildcardSymbol : PathSymbol("*")

    object RootSymbol : PathSymbol("$")

    object DotSymbol : PathSymbol(".")
  }

  init {
    // Blank paths are rejected up front, so parsing never calls last() on an empty string.
    if (rawPath.isBlank()) throw JsonPathParseError.EmptyPath
    components =
      parseComponents(
        rawPath,
      )
  }

  /**
   * A map yields its values as an array and an array passes through unchanged; anything else,
   * including null, throws.
   */
  private fun queryAllValues(value: Any?): Any {
    val map = value as? Map<*, *>
    return if (map != null) {
      map.values.toTypedArray()
    } else {
      value as? Array<*> ?: throw JsonPathQueryError.ElementNotSupportQueryAll
    }
  }

  private fun queryArrayElement(
    value: Any?,
    key: String,
    filter: ArrayFilter,
  ): Any? {
    // The key must hold a non-null Array (a List is rejected). For "items[1]" on {"items": [a, b]}
    // this returns b, and index 2 throws IndexOfBounds.
    val arrayObject =
      (
        (value as? Map<String, Any?>)
          ?: throw JsonPathQueryError.ElementNotSupportArrayQuery
      )[key] ?: throw JsonPathQueryError.InvalidPath
    val array =
      (arrayObject as? Array<*>)
        ?: throw JsonPathQueryError.ElementNotSupportArrayQuery
    return when (filter) {
      ArrayFilter.WildcardFilter -> array
      is ArrayFilter.IndexFilter -> {
        if (array.size <= filter.index) {
          throw JsonPathQueryError.IndexOfBounds
        }
        array[filter.index]
      }
    }
  }

  private fun applyComponent(
    value: Any?,
    component: PathComponent,
  ): Any? {
    return when (component) {
      is PathComponent.WildcardComponent -> queryAllValues(value)
      is PathComponent.KeyComponent -> {
        queryKey(value, component.key)
      }
      is PathComponent.FilterComponent -> {
        queryArrayElement(
          value,
          component.key,
          component.filter,
        )
      }
      is PathComponent.DeepScanComponent -> {
        // Deep scan results are always wrapped in an array, even for one match or none.
        collectRecursive(value = value, key = component.key).toTypedArray()
      }
    }
  }

  private fun queryKey(
    value: Any?,
    key: String,
  ): Any? {
    // On a map, a missing or null entry throws. On an array, each map element contributes its
    // value for key, and non-maps or missing keys are dropped, so the result may be an empty
    // array.
    return if (value is Map<*, *>) {
      (value as Map<String, Any?>)[key] ?: throw JsonPathQueryError.InvalidPath
    } else {
      (value as? Array<*>)?.mapNotNull {
        (it as? Map<String, Any?>)?.get(key)
      }?.toTypedArray()
        ?: throw JsonPathQueryError.ElementNotSupportQueryFromKey
    }
  }

  private fun collectRecursive(
    result: MutableList<Any?> = ArrayList(),
    value: Any?,
    key: String,
  ): MutableList<Any?> {
    when (value) {
      is Map<*, *> -> {
        // Errors are swallowed so maps without the key are skipped. A match is also descended into
        // below, so matches nested inside it are collected too, in depth-first order.
        try {
          (queryKey(value, key))?.let { result.add(it) }
        } catch (_: Throwable) {
        }
        value.values.forEach { entry ->
          collectRecursive(result, entry, key)
        }
      }
      is Array<*> -> {
        value.forEach { entry ->
          collectRecursive(result, entry, key)
        }
      }
      else -> {
      }
    }

    return result
  }

  private fun putAtPath(
    value: Any,
    pathComponents: List<PathComponent>,
    map: MutableMap<String, Any?>,
  ): MutableMap<String, Any?> {
    // Each call consumes one component. The last key receives the value, and earlier keys get a
    // mutable copy of the existing nested map, or a new map when the entry is missing or not a
    // map. For example, "$.a.b" on {"a": 1} gives {"a": {"b": value}}.
    val component = pathComponents.firstOrNull()
      ?: throw JsonPathWriteError.NotSupportedPathToWrite
    if (component is PathComponent.KeyComponent) {
      val currentKey = component.key
      if (pathComponents.size == 1) {
        map[currentKey] = value
      } else {
        val existingValue = map[currentKey]
        val nestedMap = (existingValue as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()

        map[currentKey] = putAtPath(value, pathComponents.drop(1), nestedMap)
      }
      return map
    }

    throw JsonPathWriteError.NotSupportedPathToWrite
  }

  companion object PathParser {

    private fun parseFilter(key: String): ArrayFilter? {
      // Text inside the brackets, e.g. "0" for "items[0]"
      val filterMatch =
        Regex("(?<=\\[)[^\\]]+").find(key)
      // Only one character between brackets is accepted, so indexes range from 0 to 9 and
      // "items[10]" throws. A key without brackets returns null.
      return filterMatch?.let { result ->
        if (result.value.length != 1) {
          throw JsonPathParseError.InvalidPath(JsonPathArrayParseError.FilterNotSupported)
        }

        return when (result.value) {
          PathSymbol.WildcardSymbol.value -> ArrayFilter.WildcardFilter
          else ->
            result.value.toIntOrNull()?.let { ArrayFilter.IndexFilter(it) }
              ?: throw JsonPathParseError.InvalidPath(JsonPathArrayParseError.FilterNotSupported)
        }
      }
    }

    private fun parseComponents(path: String): Array<PathComponent> {
      // The lazy message block runs only on failure and throws the parse error itself.
      require(
        path.startsWith(PathSymbol.RootSymbol.value + PathSymbol.DotSymbol.value),
      ) { throw JsonPathParseError.InvalidStart }

      require(!path.last().toString().equals(PathSymbol.DotSymbol.value)) { throw JsonPathParseError.InvalidEnd }

      // "$.a..b" splits into ["$", "a", "", "b"]. Index 0 is skipped, and the empty segment makes
      // "b" a deep scan. Two empty segments in a row ("...") throw.
      val pathElements = path.trim().split(PathSymbol.DotSymbol.value)
      val result: MutableList<PathComponent> = mutableListOf()
      var recursiveMode = false
      for (i in 1 until pathElements.size) {
        val key = pathElements[i]
        if (key == PathSymbol.RootSymbol.value) {
          throw JsonPathParseError.RootInWrongPlace
        } else if (key.isEmpty()) {
          if (recursiveMode) {
            throw JsonPathParseError.InvalidPath(JsonPathScanParseError.InvalidScanElement)
          } else {
            recursiveMode = true
          }
        } else {
          // Deep-scan keys are stored as is, so brackets or "*" after ".." are not parsed.
          if (recursiveMode) {
            result.add(PathComponent.DeepScanComponent(key))
          } else if (key == PathSymbol.WildcardSymbol.value) {
            result.add(PathComponent.WildcardComponent)
          } else {
            val arrayFilter = parseFilter(key)

            if (arrayFilter != null) {
              // Strip the bracketed filter to keep only the key name
              val cleanKey =
                Regex("\\s?\\[[\\w\\*]*\\]").replace(key, "")

              // A key that is only a filter, such as "[0]", strips to empty and is rejected.
              if (cleanKey.isEmpty()) {
                throw JsonPathParseError.InvalidPath(JsonPathArrayParseError.KeyCannotBeEmpty)
              }
              result.add(
                PathComponent.FilterComponent(
                  cleanKey,
                  arrayFilter,
                ),
              )
            } else {
              result.add(PathComponent.KeyComponent(key))
            }
          }
          recursiveMode = false
        }
      }

      return result.toTypedArray()
    }
  }

  fun query(value: Map<String, Any?>): Any? {
    return components.fold<PathComponent, Any?>(value) { acc, c -> applyComponent(acc, c) }
  }

  fun write(
    value: Any,
    map: Map<String, Any?>,
  ): Map<String, Any?> {
    // The top-level map is copied, and nested maps on the path are copied as well, so the caller's
    // maps along the path are left unchanged. Maps off the path are shared with the input.
    return putAtPath(
      value,
      components.toList(),
      map.toMutableMap(),
    )
  }
}
