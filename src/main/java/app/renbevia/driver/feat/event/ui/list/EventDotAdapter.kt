/*
 * Shows a driver's event history as a RecyclerView list that mixes two kinds of cells. The caller
 * sets `last` and `data`, and the adapter merges them into the private `full` list, with `last`
 * first and then every item of `data`. Each row's cell type comes from `isEvent()` on its event
 * code. Status cells show label, origin, odometer, engine hours, location, duration, notes and
 * time, while log cells show label, origin, location, notes and time. Changing `last`, `data`,
 * `logDate` or `timeZone` rebinds every visible row through `notifyDataSetChanged`, so all rows
 * always use the current zone and date.
 */
package app.renbevia.driver.feat.event.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.EventDotLogCellBinding
import app.renbevia.driver.databinding.EventDotStatusCellBinding
import app.renbevia.driver.ext.formatTo2H2M
import app.renbevia.driver.ext.formatTo3M2D
import app.renbevia.driver.ext.getDuration
import app.renbevia.driver.ext.toLogDate
import app.renbevia.driver.feat.event.logic.EventModel
import timber.log.Timber
import unnamed.isEvent

/**
 * The adapter is typed on the base ViewHolder so it can return both holder kinds, and binding
 * tells them apart with safe casts instead of the view type.
 */
class EventDotAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Optional leading row. Setting it rebuilds `full` from scratch, so `data` and `last` can be
     * assigned in either order and the result is still `last` followed by `data`. Null removes the
     * leading row, and nothing is deduplicated, so an event that is both `last` and in `data`
     * appears twice.
     */
    var last: EventModel? = null
        set(value) {
            field = value
            // Clearing first keeps `full` from growing with stale rows on repeated assignments.
            // For example, with `data` of 3 items, setting `last` twice still gives 4 rows, not 5.
            this.full.clear()
            value?.let { this.full.add(it) }
            // This copies the elements into `full`, so later changes made to the caller's list are
            // not shown until a setter runs again.
            this.full += this.data
            this.notifyDataSetChanged()
        }

    /**
     * Main body of the list, placed after `last`. It is rebuilt the same way as the `last` setter,
     * and an empty list leaves only `last`, or zero rows if `last` is null.
     */
    var data: List<EventModel> = ArrayList()
        set(value) {
            field = value
            this.full.clear()
            this.last?.let { this.full.add(it) }
            this.full += value
            this.notifyDataSetChanged()
        }

    /**
     * Passed only to status cells, where it feeds the duration calculation together with
     * `timeZone`. Changing it rebinds every row even though log cells ignore it.
     */
    var logDate: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The single backing list for count, type and binding, so position 0 is `last` whenever it is
     * set.
     */
    private val full: MutableList<EventModel> = ArrayList()

    /**
     * Zone used for all time formatting and durations. It starts as "GMT" until a caller sets it.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // The shown list is "full" (last item first, then data), so the type follows it
        val item = full.getOrNull(position)
        // Type 1 selects a status cell. A null item, a null code, or `isEvent()` returning false
        // all give type 0, which selects a log cell.
        return if ((item?.eventCode?.isEvent()) == true) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 produces a log cell, which matches the 0/1 values from
        // getItemViewType.
        return if (viewType == 1) StatusViewHolder(EventDotStatusCellBinding.inflate(mInflater, parent, false)) else {
            LogViewHolder(EventDotLogCellBinding.inflate(mInflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        // The count follows `full`, not `data`, so it includes the extra `last` row when one is
        // set.
        return full.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // `getOrNull` skips binding for a position outside `full` instead of throwing. Exactly one
        // of the two casts succeeds, and only status cells receive `logDate`.
        full.getOrNull(position)?.let {
            (viewHolder as? StatusViewHolder)?.bind(it, position, timeZone, logDate)
            (viewHolder as? LogViewHolder)?.bind(it, position, timeZone)
        }
    }

    /**
     * Cell for rows whose code passes `isEvent()`. Unlike the log cell, it also fills odometer,
     * engine hours and duration.
     */
    class StatusViewHolder(val view: EventDotStatusCellBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(hosEvent: EventModel, position: Int, timeZone: String, logDate: String) {
            val context: Context = itemView.context
            // Each listed code sets both the label text and its colour resource. The two INTER_
            // codes share the same string and gray colour.
            when (hosEvent.eventCode) {
                "DR_LOGIN" -> {
                    view.textViewStatus.text = context.getString(R.string.login)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DR_CERT_1", "DR_CERT_2", "DR_CERT_3", "DR_CERT_4", "DR_CERT_5", "DR_CERT_6", "DR_CERT_7", "DR_CERT_8", "DR_CERT_9" -> {
                    // The certification number is taken from the code's last character. For
                    // example, "DR_CERT_7" yields '7', which becomes the integer 7 and is passed
                    // as the format argument of `certification_with_num`.
                    view.textViewStatus.text = context.getString(R.string.certification_with_num, hosEvent.eventCode.toString().last().toString().toInt())
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DR_IND_PC" -> {
                    view.textViewStatus.text = context.getString(R.string.personal_conveyance)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.purple))
                }

                "DR_IND_YM" -> {
                    view.textViewStatus.text = context.getString(R.string.yard_move)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange_dark))
                }

                "DR_LOGOUT" -> {
                    view.textViewStatus.text = context.getString(R.string.logout)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ENG_UP_NORMAL" -> {
                    view.textViewStatus.text = context.getString(R.string.engine_power_up_txt)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ENG_DOWN_NORMAL" -> {
                    view.textViewStatus.text = context.getString(R.string.engine_shutdown)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DS_OFF" -> {
                    // Some labels are uppercased at runtime while others, such as
                    // `on_duty_upper_on`, are used exactly as stored.
                    view.textViewStatus.text = context.getString(R.string.in_offduty_txt).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DS_SB" -> {
                    view.textViewStatus.text = context.getString(R.string.sleeper_birth).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                }

                "DS_D" -> {
                    view.textViewStatus.text = context.getString(R.string.driving).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                }

                "DS_ON" -> {
                    view.textViewStatus.text = context.getString(R.string.on_duty_upper_on)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.primary))
                }

                "ELD_DIAG" -> {
                    view.textViewStatus.text = context.getString(R.string.data_diagnostic).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ELD_DIAG_CLEARED" -> {
                    view.textViewStatus.text = context.getString(R.string.data_diagnostic_cleared).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ELD_MALF" -> {
                    view.textViewStatus.text = context.getString(R.string.malfunction).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ELD_MALF_CLEARED" -> {
                    view.textViewStatus.text = context.getString(R.string.malfunction_cleared).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "INTER_NORMAL_PRECISION" -> {
                    view.textViewStatus.text = context.getString(R.string.intermediate_w_clp)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "INTER_REDUCED_PRECISION" -> {
                    view.textViewStatus.text = context.getString(R.string.intermediate_w_clp)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

            }

            view.textViewOrigin.text = hosEvent.recordOrigin
            // Null odometer or engine hours give null text, which leaves the TextView empty.
            view.textViewOdometer.text = hosEvent.odometer?.toString()
            view.textViewEngineHours.text = hosEvent.engineHours?.toString()
            // Certification rows show the certified record date through `toLogDate`. Other rows
            // prefer the manual location, then the calculated one, then an empty string. For
            // example, a manual value of "   " is blank, so the calculated location is shown
            // instead.
            view.textViewLocation.text = if (hosEvent.eventCode?.startsWith("DR_CERT") == true) hosEvent.certifiedRecordDate?.toLogDate() else hosEvent.manualLocation?.takeIf { it.isNotEmpty() && it.isNotBlank() } ?: hosEvent.calculatedLocation?.takeIf { it.isNotEmpty() && it.isNotBlank() } ?: ""
            // Duration is shown only when `isStatus` is exactly true, so false and null both give
            // an empty string. It is computed from the event using `logDate` and `timeZone` and
            // then formatted by the top-level `getDuration` with the flags true and false.
            view.textViewDuration.text = if (hosEvent.isStatus == true) getDuration(hosEvent.getDuration(logDate, timeZone), true, false) else ""
            // Notes are hidden when the list is null or empty. Otherwise they are joined with
            // commas, so ["a", "b"] shows as "a,b".
            if (hosEvent.notes.isNullOrEmpty()) {
                view.textViewNotes.visibility = View.GONE
            } else {
                view.textViewNotes.visibility = View.VISIBLE
                view.textViewNotes.text = hosEvent.notes?.joinToString(",")
            }
            // Only the first row of `full` uses the `formatTo3M2D` format, and every later row
            // uses `formatTo2H2M`. When `last` is set, that first row is `last`; otherwise it is
            // the first item of `data`.
            view.textViewTime.text =
                    if (position == 0) hosEvent.eventTime.formatTo3M2D(timeZone)
                    else hosEvent.eventTime.formatTo2H2M(timeZone)
        }

    }

    /**
     * Cell for rows whose code does not pass `isEvent()`, including rows with a null code. It
     * fills label, origin, location, notes and time, but not odometer, engine hours or duration.
     */
    class LogViewHolder(val view: EventDotLogCellBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(hosEvent: EventModel, position: Int, timeZone: String) {
            // Logs at info level each time a log cell is bound.
            Timber.i("EventData", hosEvent.eventCode, hosEvent.eventTime)
            val context = itemView.context
            when (hosEvent.eventCode) {
                "DR_LOGIN" -> {
                    view.textViewStatus.text = context.getString(R.string.login)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DR_CERT_1", "DR_CERT_2", "DR_CERT_3", "DR_CERT_4", "DR_CERT_5", "DR_CERT_6", "DR_CERT_7", "DR_CERT_8", "DR_CERT_9" -> {
                    view.textViewStatus.text = context.getString(R.string.certification_with_num, hosEvent.eventCode.toString().last().toString().toInt())
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DR_IND_PC" -> {
                    view.textViewStatus.text = context.getString(R.string.personal_conveyance)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.purple))
                }

                "DR_IND_YM" -> {
                    view.textViewStatus.text = context.getString(R.string.yard_move)
                    // Here yard move is gray, while the status cell colours the same code with
                    // `orange_dark`.
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DR_LOGOUT" -> {
                    view.textViewStatus.text = context.getString(R.string.logout)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ENG_UP_NORMAL" -> {
                    view.textViewStatus.text = context.getString(R.string.engine_power_up_txt)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ENG_DOWN_NORMAL" -> {
                    view.textViewStatus.text = context.getString(R.string.engine_shutdown)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DS_OFF" -> {
                    view.textViewStatus.text = context.getString(R.string.in_offduty_txt).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "DS_SB" -> {
                    view.textViewStatus.text = context.getString(R.string.sleeper_birth).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.yellow))
                }

                "DS_D" -> {
                    view.textViewStatus.text = context.getString(R.string.driving).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
                }

                "DS_ON" -> {
                    view.textViewStatus.text = context.getString(R.string.on_duty_upper_on)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.primary))
                }

                "ELD_DIAG" -> {
                    view.textViewStatus.text = context.getString(R.string.data_diagnostic).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ELD_DIAG_CLEARED" -> {
                    view.textViewStatus.text = context.getString(R.string.data_diagnostic_cleared).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ELD_MALF" -> {
                    view.textViewStatus.text = context.getString(R.string.malfunction).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "ELD_MALF_CLEARED" -> {
                    view.textViewStatus.text = context.getString(R.string.malfunction_cleared).uppercase()
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "INTER_NORMAL_PRECISION" -> {
                    view.textViewStatus.text = context.getString(R.string.intermediate_w_clp)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                "INTER_REDUCED_PRECISION" -> {
                    view.textViewStatus.text = context.getString(R.string.intermediate_w_clp)
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

                else -> {
                    // Codes not listed above, and a null code, get an empty label in gray. This
                    // also overwrites any text left from the row this recycled view showed before.
                    view.textViewStatus.text = ""
                    view.textViewStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                }

            }

            view.textViewOrigin.text = hosEvent.recordOrigin
            // Uses the same location fallback as the status cell: the certified date for DR_CERT
            // codes, then a non-blank manual location, then a non-blank calculated location, then
            // an empty string.
            view.textViewLocation.text = if (hosEvent.eventCode?.startsWith("DR_CERT") == true) hosEvent.certifiedRecordDate?.toLogDate() else hosEvent.manualLocation?.takeIf { it.isNotEmpty() && it.isNotBlank() } ?: hosEvent.calculatedLocation?.takeIf { it.isNotEmpty() && it.isNotBlank() } ?: ""
            if (hosEvent.notes.isNullOrEmpty()) {
                view.textViewNotes.visibility = View.GONE
            } else {
                view.textViewNotes.visibility = View.VISIBLE
                // Visibility is set in both branches so a recycled view never keeps the notes
                // state of its previous row.
                view.textViewNotes.text = hosEvent.notes?.joinToString(",")
            }
            // Uses the same rule as the status cell: position 0 of `full` gets `formatTo3M2D` and
            // every other position gets `formatTo2H2M`, both in `timeZone`.
            view.textViewTime.text = if (position == 0) hosEvent.eventTime.formatTo3M2D(timeZone) else hosEvent.eventTime.formatTo2H2M(timeZone)
        }
    }
}
