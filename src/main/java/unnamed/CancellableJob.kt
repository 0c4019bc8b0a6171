/*
 * A Cancellable job that can also report the CancellationException describing its cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

internal interface CancellableJob : Cancellable {
    fun getCancellationException(): CancellationException
}
