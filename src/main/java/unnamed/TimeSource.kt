/*
 * Abstract nanosecond clock; each subclass decides where readNanos gets its value.
 */
package unnamed

internal abstract class TimeSource {

    abstract fun readNanos(): Long

}
