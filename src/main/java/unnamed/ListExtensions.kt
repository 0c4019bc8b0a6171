/*
 * Sorts the list in place with the comparator, skipping lists of zero or one element.
 */
package unnamed

public fun <T> MutableList<T>.sortWith(comparator: Comparator<in T>): Unit {
    if (size > 1) java.util.Collections.sort(this, comparator)
}
