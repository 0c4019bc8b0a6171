/*
 * Draws a round check box in onDraw from the view's current size and one boolean state. The click
 * listener set in init and outside callers both go through setChecked. setChecked ignores a repeat
 * of the current state; otherwise it stores the new state, redraws, and then tells the listener.
 */
package com.jallenia.wallpaper.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A tap toggles it.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * onCheckedChanged runs on every change of state; onChecked also runs, but only when the new
     * state is checked.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean)
        fun onChecked()
    }

    private var checked = false
    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()

    val isChecked: Boolean get() = checked

    init {
        isClickable = true
        setOnClickListener { setChecked(!checked, true) }
    }

    fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        listener = l
    }

    /** [animate] only redraws here; the new state shows at once. */
    fun setChecked(checked: Boolean, animate: Boolean) {
        // Setting the state it already has returns here, so a repeat causes no redraw and no
        // listener call.
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        // The field is already updated, so reading isChecked inside the listener gives the new
        // state.
        listener?.onCheckedChanged(this, checked)
        if (checked) listener?.onChecked()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is half the shorter side: a 60×40 view gives r = 20 and a stroke of 20/6 ≈
        // 3.33.
        val r = minOf(width, height) / 2f
        val stroke = r / 6f
        val cx = width / 2f
        val cy = height / 2f
        paint.strokeWidth = stroke
        if (checked) {
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FFFF6B6B")
            canvas.drawCircle(cx, cy, r, paint)
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            // The tick is rebuilt on each draw because its points depend on the current size;
            // reset clears the previous ones.
            tick.reset()
            tick.moveTo(cx - r * 0.45f, cy)
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f)
            tick.lineTo(cx + r * 0.45f, cy - r * 0.3f)
            canvas.drawPath(tick, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.color = Color.parseColor("#FF9A9A9A")
            // The ring is inset by half the stroke so the stroke, which is centred on the path,
            // stays inside the view: r = 20 and a stroke of ≈3.33 give a path radius of ≈18.33.
            canvas.drawCircle(cx, cy, r - stroke / 2, paint)
        }
    }
}
