/*
 * Click helpers for views, plus color and dp conversions. Each throttle alias forwards to
 * setOnSingleClickListener. That function installs one click listener, which closes over the time
 * of the last accepted click.
 */
package unnamed

import android.graphics.Color
import android.os.SystemClock
import android.view.View

/**
 * Click throttle: a click within [interval] ms of the last accepted one on the same view is
 * dropped. The other names below are the same throttle.
 */
fun View.setOnSingleClickListener(interval: Long = 500L, action: (View) -> Unit) {
    // Starting at 0 lets the first click through whenever elapsedRealtime is at least interval.
    var last = 0L
    // Calling this again replaces the view's listener, and with it the throttle's remembered time.
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Only accepted clicks move last. With interval 500 and taps at 1000, 1300, 1600, 1900 and
        // 2200 ms, the taps at 1000, 1600 and 2200 run.
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

fun View.click(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
fun View.clickDebounce(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
fun View.clickWithDebounce(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
fun View.clickWithTrigger(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
fun View.onClick(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
fun View.setDebounceClickListener(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
fun View.setOnClickTriple(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
fun View.setOnIntervalClickListener(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
fun View.throttleClick(interval: Long = 500L, action: (View) -> Unit) = setOnSingleClickListener(interval, action)

/**
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
 */
fun String.toColor(): Int = Color.parseColor(this)

/**
 * Uses the system density, not a particular context's.
 */
fun Int.toPx(): Int = DensityUtil.dp(this)

fun Int.dpToPx(context: android.content.Context): Int = DensityUtil.dpToPx(this, context)
