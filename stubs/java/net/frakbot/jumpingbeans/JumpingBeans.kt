// Stand-in for net.frakbot.jumpingbeans.JumpingBeans (not served): dots that jump in turn after a TextView's text.
package net.frakbot.jumpingbeans

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.animation.LinearInterpolator
import android.widget.TextView
import kotlin.math.PI
import kotlin.math.sin

class JumpingBeans private constructor(
    private val textView: TextView, private val original: CharSequence, private val animator: ValueAnimator?
) {
    /** Stops the dots and puts the text back as it was. */
    fun stopJumping() {
        animator?.cancel()
        textView.text = original
    }

    private class Bean : MetricAffectingSpan() {
        var shift = 0
        override fun updateDrawState(tp: TextPaint) { tp.baselineShift += shift }
        override fun updateMeasureState(tp: TextPaint) { tp.baselineShift += shift }
    }

    class Builder internal constructor(private val textView: TextView) {
        private var dots = false
        private var loopMs = 1300

        /** Appends three dots that jump. */
        fun appendJumpingDots() = apply { dots = true }

        /** One loop of all dots' jumps, in milliseconds. */
        fun setLoopDuration(ms: Int) = apply { loopMs = ms }

        /** Puts the dots on the text and starts them jumping. */
        fun build(): JumpingBeans {
            val original = textView.text
            if (!dots) return JumpingBeans(textView, original, null)
            val text = SpannableStringBuilder(original).append("...")
            val beans = List(3) { Bean().also { b -> text.setSpan(b, original.length + it, original.length + it + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
            textView.text = text
            val height = textView.textSize / 3
            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = loopMs.toLong()
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { a ->
                    val f = a.animatedValue as Float
                    // each dot rises and falls over 40% of the loop, the next one starting 20% later
                    beans.forEachIndexed { i, b -> val t = (f - i * 0.2f) / 0.4f; b.shift = if (t in 0f..1f) (height * sin(PI * t)).toInt() else 0 }
                    textView.invalidate()
                }
                start()
            }
            return JumpingBeans(textView, original, animator)
        }
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView) = Builder(textView)
    }
}
