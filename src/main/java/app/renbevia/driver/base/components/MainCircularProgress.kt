/*
 * Draws a countdown ring with a title and an hours:minutes label, and recolors the ring and texts
 * as the remaining amount falls below two thresholds. init reads the title and an optional maximum
 * from XML attributes. setProgress supplies the used amount and the maximum later. Both paths end
 * in startRunner, which posts one update to the main-thread handler using remaining = max −
 * progress. stopRunner first drops any update still pending on that handler. The private
 * extensions at the end map the setter calls onto CircularProgressBar's Float properties.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.renbevia.driver.R
import app.renbevia.driver.databinding.ViewMainCircularProgressBinding
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class MainCircularProgress : FrameLayout {

    lateinit var binding: ViewMainCircularProgressBinding
    private var isProgressRunning = false
    private var progress: Int = 0
    private var progressColor = -1
    private var progressTitle: String? = ""
    private var progressMaxTime = -1
    /**
     * Both thresholds use the same unit as progress; startRunner formats that unit as seconds, so
     * 7200 and 3600 are two hours and one hour.
     */
    private var progressWarningTime = 7200
    private var progressDangerTime = 3600

    /**
     * Bound to the main looper, so the posted update touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, attrSetId: Int) : super(
        context,
        attrs,
        attrSetId
    ) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    fun setProgress(progress: Int?, max: Int?) {
        // Skipped only when both arguments are exactly 0. Nulls pass and become 0, so
        // setProgress(null, null) gives zero remaining and the error colors.
        if (progress != 0 || max != 0) {
            this.progress = progress ?: 0
            progressMaxTime = max ?: 0
            stopRunner()
            startRunner()
        }
    }

    private fun init(attrs: AttributeSet) {
        binding = ViewMainCircularProgressBinding.inflate(LayoutInflater.from(context), null, false)
        // The typed array is recycled right after the two reads, before any use of the values.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MainCircularProgress)
        progressTitle = ta.getString(R.styleable.MainCircularProgress_circular_title)
        val maxTime = ta.getInt(R.styleable.MainCircularProgress_circular_max, -1)
        ta.recycle()
        binding.tvTitle.text = progressTitle
        if (progressColor != -1) binding.circularProgressBar.setProgressBarColor(progressColor)
        // A value of -1 means the attribute was absent; then nothing is drawn until setProgress is
        // called.
        if (maxTime != -1) {
            progressMaxTime = maxTime
            binding.circularProgressBar.setProgressMax(maxTime)
            startRunner()
        }
        addView(binding.root)
    }

    private fun startRunner() {
        handler.post {
            // Remaining amount, clamped at zero; for example, max 39600 and progress 36000 give
            // 3600.
            val totalMinutes = progressMaxTime - progress
            val time =
                if (totalMinutes <= 0) 0
                else totalMinutes
            val hours = time / 3600
            val minutes = (time % 3600) / 60
            val seconds = time % 60
            // The format has two placeholders, so only hours and minutes appear; 3600 shows
            // "01:00" and 5999 shows "01:39".
            val formattedTime = String.format("%02d:%02d", hours, minutes, seconds)
            binding.tvTime.text = formattedTime
            binding.circularProgressBar.setProgressMax(progressMaxTime)
            binding.circularProgressBar.setProgress(time)
            // The bands are checked in order: zero gives error colors on the ring, track and both
            // texts; below progressDangerTime gives an error ring; below progressWarningTime gives
            // orange; anything else gives primary. With 3600 remaining, 3600 is not below 3600 but
            // is below 7200, so the ring turns orange_light.
            if (time <= 0) {
                // This block never posts again, so stopRunner here only clears other pending
                // posts; the ring changes next only when startRunner is called again.
                stopRunner()
                binding.circularProgressBar.setProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error
                    )
                )
                binding.circularProgressBar.setBackgroundProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error_10
                    )
                )
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error
                    )
                )
                binding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error
                    )
                )
            } else if (time < progressDangerTime) {
                binding.circularProgressBar.setProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.error
                    )
                )
                binding.circularProgressBar.setBackgroundProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_light
                    )
                )
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
                binding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
            } else if (time < progressWarningTime) {
                binding.circularProgressBar.setProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.orange_light
                    )
                )
                binding.circularProgressBar.setBackgroundProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_light
                    )
                )
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
                binding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
            } else {
                binding.circularProgressBar.setProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary
                    )
                )
                binding.circularProgressBar.setBackgroundProgressBarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_light
                    )
                )
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
                binding.tvTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.on_bg_main
                    )
                )
            }
        }
    }

    private fun stopRunner() {
        isProgressRunning = false
        // A null token removes every callback and message on this handler, which is private to
        // this view.
        handler.removeCallbacksAndMessages(null)
    }
}

// CircularProgressBar offers these as Kotlin properties, with a Float progress and maximum.
private fun CircularProgressBar.setProgressBarColor(color: Int) { progressBarColor = color }
private fun CircularProgressBar.setBackgroundProgressBarColor(color: Int) { backgroundProgressBarColor = color }
private fun CircularProgressBar.setProgressMax(max: Int) { progressMax = max.toFloat() }
private fun CircularProgressBar.setProgress(value: Int) { progress = value.toFloat() }
