/*
 * Shows one duty-status event as a colored card with the time elapsed since the event, its notes,
 * and a short status label and full name picked from the event code. The layout is inflated once
 * when the view is built from XML attributes. Each onEvent call then rewrites the binding's text
 * and colors in place.
 */
package app.renbevia.driver.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.renbevia.driver.R
import app.renbevia.driver.databinding.EvetStatusLayoutBinding
import app.renbevia.driver.ext.getDuration
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.feat.event.logic.EventModel

class EventStatusView : FrameLayout {
    /**
     * Nullable backing field that only init fills; `content` unwraps it with `!!`, so touching
     * `content` before init has run throws a NullPointerException.
     */
    private var _content: EvetStatusLayoutBinding? = null
    private val content get() = _content!!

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

    constructor(context: Context) : super(context)

    private fun init(attrs: AttributeSet) {
        _content = EvetStatusLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        addView(content.root)
    }

    fun onEvent(event: EventModel) {
        // Time since the event is the current UTC time from getLongTimeInUTC minus eventTime, so
        // both must use the same unit; the result is shown inside parentheses after a leading
        // space.
        val time = getLongTimeInUTC() - event.eventTime
        content.textViewTime.text = " (${getDuration(time, false, true)})"

        // A null list and an empty list both hide the notes; for example, ["a","b"] shows " a,b".
        // The text is cleared on hide so no notes from an earlier event stay behind.
        val notes = event.notes?.joinToString(",")
        if (notes != null && notes.isNotEmpty()) {
            content.textViewNotesInfo.isVisible = true
            content.textViewNotesInfo.text = " ${notes}"
        } else {
            content.textViewNotesInfo.isVisible = false
            content.textViewNotesInfo.text = ""
        }

        // Each known code sets the short label, the text and card colors from one color resource,
        // and the full name; for example, "DS_D" gives "D" and "Driving" in green. An unknown code
        // changes none of these, so the card keeps the previous event's look while its time and
        // notes still update.
        when (event.eventCode) {
            "DS_OFF" -> {
                content.textViewStatus.text = "OFF"
                content.textViewStatus.setTextColor(resources.getColor(R.color.gray))
                content.layoutRoot.setCardBackgroundColor(resources.getColor(R.color.gray))
                content.textViewName.text = "OFF Duty"
            }

            "DS_SB" -> {
                content.textViewStatus.text = "SB"
                content.textViewStatus.setTextColor(resources.getColor(R.color.yellow))
                content.layoutRoot.setCardBackgroundColor(resources.getColor(R.color.yellow))
                content.textViewName.text = "SB"
            }

            "DS_D" -> {
                content.textViewStatus.text = "D"
                content.textViewStatus.setTextColor(resources.getColor(R.color.green))
                content.layoutRoot.setCardBackgroundColor(resources.getColor(R.color.green))
                content.textViewName.text = "Driving"
            }

            "DR_IND_PC" -> {
                content.textViewStatus.text = "PC"
                content.textViewStatus.setTextColor(resources.getColor(R.color.purple))
                content.layoutRoot.setCardBackgroundColor(resources.getColor(R.color.purple))
                content.textViewName.text = "PC"
            }

            "DR_IND_YM" -> {
                content.textViewStatus.text = "YM"
                content.textViewStatus.setTextColor(resources.getColor(R.color.orange_dark))
                content.layoutRoot.setCardBackgroundColor(resources.getColor(R.color.orange_dark))
                content.textViewName.text = "YM"
            }

            "DS_ON" -> {
                content.textViewStatus.text = "ON"
                content.textViewStatus.setTextColor(resources.getColor(R.color.primary))
                content.layoutRoot.setCardBackgroundColor(resources.getColor(R.color.primary))
                content.textViewName.text = "ON Duty"
            }

            else -> {

            }
        }
    }
}
