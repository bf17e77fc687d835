/*
 * Shows a list of events in a RecyclerView, one row per event, with an optional pinned event
 * placed ahead of the main list. The `last` and `data` setters both rebuild the private `full`
 * list, which is the only list the adapter counts, binds and looks up on clicks. `timeZone` and
 * `logDate` are not stored per item; every bind passes their current values to the holder, so
 * changing either redraws all rows. Each row gets a status badge chosen by event code, a location
 * or certification date, a worked duration, notes and a time. The edit button is shown only for
 * some codes, and a tap on it reports the event and its row position to the constructor callback.
 */
package app.renbevia.driver.feat.event.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.renbevia.driver.R
import app.renbevia.driver.databinding.EventDetailedItemBinding
import app.renbevia.driver.ext.formatTo2H2M
import app.renbevia.driver.ext.formatTo3M2D
import app.renbevia.driver.ext.getDuration
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.event.logic.EventModel

/**
 * The callback receives the tapped event and its position in `full`, not in `data`. When `last` is
 * set it sits at index 0, so a data item's index in `data` is the reported position minus one.
 */
class EventDetailedAdapter(
    private val setOnEditClickListener: (EventModel, Int) -> Unit
) : RecyclerView.Adapter<EventDetailedAdapter.EventDetailedViewHolder>() {

    /**
     * Pinned event shown as the first row when non-null. Row 0 always has its edit button hidden
     * and uses the longer time format. If this is null, the first item of `data` takes row 0 and
     * gets that treatment instead.
     */
    var last: EventModel? = null
        set(value) {
            field = value
            // `full` is cleared and rebuilt, not patched, so an old pinned event never lingers.
            // Example: with last = A and data = [B, C], full is [A, B, C]; setting last to null
            // gives [B, C]. Nothing removes duplicates, so an event that is both pinned and in
            // `data` shows twice.
            full.clear()
            if (null != value) full.add(value)
            full.addAll(data)
            // The whole list is redrawn because every position may have shifted by one when the
            // pinned row appears or goes.
            notifyDataSetChanged()
        }
    /**
     * `addAll` copies the elements into `full`. Later changes to the list passed here are not
     * shown until `data` is assigned again.
     */
    var data: List<EventModel> = mutableListOf()
        set(value) {
            field = value
            full.clear()
            // `last` is read here so the pinned row stays first when only the main list changes.
            if (null != last) full.add(last!!)
            full.addAll(value)
            notifyDataSetChanged()
        }
    /**
     * Passed to the two time formatters and to the duration calculation in every bind.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Passed only to the duration calculation. The empty default reaches `getDuration` unchanged
     * until a caller sets it.
     */
    var logDate: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Holds the rows actually shown: `last` (when set) followed by `data`. Only the `last` and
     * `data` setters write it; the count, bind and click paths only read it.
     */
    private val full: MutableList<EventModel> = mutableListOf()

    /**
     * Holds one row's binding. `bind` overwrites every status, text and visibility property it
     * touches on each call, so a recycled row does not keep the previous event's values.
     */
    class EventDetailedViewHolder(val view: EventDetailedItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        // These four values are captured when the holder is built, before any bind changes the
        // badge. That lets `resetStatus` and some code branches return to the layout's own look
        // after the holder has been reused.
        private val defaultStatusText = view.tvStatusTxt.text
        private val defaultStatusFullText = view.tvStatusFulltxt.text
        private val defaultStatusTextColors = view.tvStatusTxt.textColors
        private val defaultStatusBackground = view.cvStatus.cardBackgroundColor

        // Restores the badge captured at construction. It is used for unmatched or null codes so a
        // recycled row does not keep another event's badge.
        private fun resetStatus() {
            view.tvStatusTxt.text = defaultStatusText
            view.tvStatusFulltxt.text = defaultStatusFullText
            view.tvStatusTxt.setTextColor(defaultStatusTextColors)
            view.cvStatus.setCardBackgroundColor(defaultStatusBackground)
        }

        // `pos` is the row's index in `full`. Index 0 changes both the edit button and the time
        // format.
        fun bind(hosEvent: EventModel, pos: Int, timeZone: String, logDate: String) {
            val c: Context = itemView.context
            // The first true branch wins, so the order is a rule. Row 0 and inspection events hide
            // edit even when their code is editable. Example: DS_ON at pos 0 is hidden; DS_ON at
            // pos 2 with inspection true is hidden; DS_ON at pos 2 with inspection false or null
            // is visible.
            when {
                0 == pos -> {
                    view.tvEdit.visibility = View.GONE
                }

                // `inspection` is a nullable flag compared with `true`, so null counts as not an
                // inspection.
                true == hosEvent.inspection -> {
                    view.tvEdit.visibility = View.GONE
                }

                // This match ignores case, so "ds_on" makes edit visible. The Kotlin
                // `String?.equals(..., ignoreCase)` extension returns false for a null code, so a
                // null code falls through to the else branch and hides edit.
                true == hosEvent.eventCode.equals("DS_OFF", ignoreCase = true)||
                true == hosEvent.eventCode.equals("DS_ON", ignoreCase = true)||
                true == hosEvent.eventCode.equals("DS_SB", ignoreCase = true)||
                true == hosEvent.eventCode.equals("DR_IND_PC", ignoreCase = true)||
                true == hosEvent.eventCode.equals("DR_IND_YM", ignoreCase = true) -> {
                    view.tvEdit.visibility = View.VISIBLE
                }

                // Driving events are editable only when their origin is "Driver" in any case. Any
                // other origin, or a null origin, hides the button.
                true == hosEvent.eventCode.equals("DS_D", ignoreCase = true) && true == hosEvent.recordOrigin.equals("Driver", ignoreCase = true) -> {
                    view.tvEdit.visibility = View.VISIBLE
                }

                else -> {
                    view.tvEdit.visibility = View.GONE
                }
            }
            when {
                // Unlike the edit check, this match is case-sensitive. Only codes spelled exactly
                // as below change the badge text and colours. Any other code, or a null code,
                // shows the layout's default badge.
                null != hosEvent.eventCode -> {
                    // Because this match is exact and the edit check is not, a code such as
                    // "ds_sb" shows the edit button but the default badge.
                    when (hosEvent.eventCode) {
                        "ENG_UP_NORMAL" -> {
                            // Every branch below sets all four badge properties: short text, full
                            // text, text colour and card colour. The full text always gets a
                            // trailing comma and the short text never does.
                            view.tvStatusTxt.text =
                                c.getString(R.string.engine_powe_up_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.engine_power_up_txt) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "ENG_DOWN_NORMAL" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.shutdown_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.engine_shutdown) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_LOGIN" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.login_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.login) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_LOGOUT" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.logout_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.logout) + ","
                            // Logout, off duty, on duty and sleeper keep the layout's original
                            // text colour instead of white. This is restored from the captured
                            // default because a reused holder may have been painted white by
                            // another code.
                            view.tvStatusTxt.setTextColor(defaultStatusTextColors)
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        // ELD malfunction and diagnostic events
                        "ELD_MALF" -> {
                            // The malfunction and diagnostic codes, set and cleared alike, use
                            // white text on green, the same colours as driving.
                            view.tvStatusTxt.text =
                                c.getString(R.string.malfunction_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.malfunction) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.green
                                )
                            )
                        }

                        "ELD_MALF_CLEARED" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.malfunction_cleared_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.malfunction_cleared) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.green
                                )
                            )
                        }

                        "ELD_DIAG" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.data_diagnostic_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.data_diagnostic) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.green
                                )
                            )
                        }

                        "ELD_DIAG_CLEARED" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.data_diagnostic_cleared_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.data_diagnostic_cleared) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.green
                                )
                            )
                        }

                        // Driver duty status events
                        "DS_OFF" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.off)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.in_offduty_txt) + ","
                            // Off duty differs from logout only in its strings; both use the
                            // default text colour on gray.
                            view.tvStatusTxt.setTextColor(defaultStatusTextColors)
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_IND_PC" -> {
                            // Personal conveyance uses purple and yard move uses orange_dark.
                            // These two codes also pass the edit check above.
                            view.tvStatusTxt.text =
                                c.getString(R.string.duty_pc_txt)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.personal_conveyance) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.purple
                                )
                            )
                        }

                        "DR_IND_YM" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.duty_ym_txt)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.yard_move) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.orange_dark
                                )
                            )
                        }

                        "DS_ON" -> {
                            // On duty is the only code painted with the primary colour.
                            view.tvStatusTxt.text =
                                c.getString(R.string.duty_on_txt)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.in_on_duty_txt) + ","
                            view.tvStatusTxt.setTextColor(defaultStatusTextColors)
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.primary
                                )
                            )
                        }

                        "DS_D" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.duty_d_txt)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.driving) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.green
                                )
                            )
                        }

                        "DS_SB" -> {
                            view.tvStatusTxt.text =
                                c.getString(R.string.duty_sb_txt)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.sleeper_birth) + ","
                            view.tvStatusTxt.setTextColor(defaultStatusTextColors)
                            // `c` is `itemView.context`, so this matches the other branches.
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    c,
                                    R.color.yellow
                                )
                            )
                        }

                        "DR_CERT_1" -> {
                            // The nine certification branches differ only in this number. It is
                            // passed as the format argument to both strings: DR_CERT_3 formats
                            // both with 3. A code such as DR_CERT_10 matches no branch and gets
                            // the default badge.
                            val num = 1
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_CERT_2" -> {
                            val num = 2
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_CERT_3" -> {
                            val num = 3
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_CERT_4" -> {
                            val num = 4
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_CERT_5" -> {
                            val num = 5
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_CERT_6" -> {
                            val num = 6
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_CERT_7" -> {
                            val num = 7
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_CERT_8" -> {
                            val num = 8
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "DR_CERT_9" -> {
                            val num = 9
                            view.tvStatusTxt.text =
                                c.getString(R.string.cer_short, num)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.certification_with_num, num) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        "INTER_NORMAL_PRECISION", "INTER_REDUCED_PRECISION" -> {
                            // Both precision variants share one badge, so the row does not show
                            // which precision the event had.
                            view.tvStatusTxt.text =
                                c.getString(R.string.intermediate_short)
                            view.tvStatusFulltxt.text =
                                c.getString(R.string.intermediate_w_clp) + ","
                            view.tvStatusTxt.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                            view.cvStatus.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.gray
                                )
                            )
                        }

                        else -> resetStatus()
                    }
                }

                else -> resetStatus()
            }
            // The location line uses this priority: certification date, then manual location, then
            // calculated location, else empty.
            view.tvLocationTxt.text =
                when {
                    // This is a prefix test, so any code starting with DR_CERT takes this branch,
                    // including ones the badge switch did not match. If `certifiedRecordDate` is
                    // null, the result is null and the location branches are not tried.
                    true == hosEvent.eventCode?.startsWith("DR_CERT") -> {
                        hosEvent.certifiedRecordDate?.toLogDate()
                    }

                    // The text must be neither empty nor blank. A whitespace-only value such as "
                    // " is skipped in favour of the calculated location. A null value fails both
                    // `true ==` and `false ==` and is skipped too.
                    true == hosEvent.manualLocation?.isNotEmpty() && false == hosEvent.manualLocation?.isBlank() -> {
                        hosEvent.manualLocation
                    }

                    true == hosEvent.calculatedLocation?.isNotEmpty() && false == hosEvent.calculatedLocation?.isBlank() -> {
                        hosEvent.calculatedLocation
                    }

                    else -> {
                        ""
                    }
                }
            // Only events whose `isStatus` is true show a worked time. It comes from the model's
            // own `getDuration` using the adapter's log date and zone, then passes through the
            // `getDuration` extension with the flags true and false. Null or false gives an empty
            // string.
            view.tvWorkedTxt.text =
                if (true == hosEvent.isStatus) getDuration(hosEvent.getDuration(logDate, timeZone),
                    true, false)
                else ""
            // Null or empty notes hide the label. Visibility is set on both paths so a reused row
            // never shows stale notes.
            if (true == hosEvent.notes?.isNotEmpty()) {
                view.tvPtiTxt.visibility = View.VISIBLE
                // Several notes appear on one line, joined by commas with no spaces.
                view.tvPtiTxt.text = hosEvent.notes?.joinToString(",")
            } else {
                view.tvPtiTxt.visibility = View.GONE
            }
            // Row 0 uses `formatTo3M2D` and every other row uses `formatTo2H2M`, both in the
            // adapter's time zone. Only the first row's time carries the extra format.
            view.tvTimeTxt.text = if (0 == pos) {
                hosEvent.eventTime.formatTo3M2D(timeZone)
            } else {
                hosEvent.eventTime.formatTo2H2M(timeZone)
            }
        }
    }

    /**
     * The count comes from `full`, so it includes the pinned event when there is one.
     */
    override fun getItemCount(): Int {
        return full.size
    }

    override fun onBindViewHolder(holder: EventDetailedViewHolder, position: Int) {
        // `getOrNull` skips binding when the position is outside `full`. In that case the holder
        // keeps whatever it last showed.
        full.getOrNull(position)?.let {
            holder.bind(it, position, timeZone, logDate)
        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches row views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventDetailedViewHolder {
        val v = EventDetailedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = EventDetailedViewHolder(v)
        // The listener is set once per holder here, not in `bind`. The position is therefore read
        // at tap time, so it stays correct after rows shift.
        vh.view.tvEdit.setOnClickListener {
            // If the holder is not bound to a position, `bindingAdapterPosition` is RecyclerView's
            // NO_POSITION (-1) and `getOrNull` returns null, so the callback is skipped. Example:
            // with last = A and data = [B, C], tapping C's row reports C at position 2.
            full.getOrNull(vh.bindingAdapterPosition)?.let {
                setOnEditClickListener.invoke(
                    it,
                    vh.bindingAdapterPosition
                )
            }
        }
        // The holder goes back with its click wiring already in place; content is filled later by
        // `onBindViewHolder`.
        return vh
    }
}
