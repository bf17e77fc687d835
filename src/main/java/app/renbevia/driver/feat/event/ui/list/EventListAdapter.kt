/*
 * Shows a list of event records as a vertical stack of card-shaped cells in a RecyclerView, with
 * an edit button on the rows that may be edited. The displayed list `full` is rebuilt whenever
 * `last` or `data` is assigned, with `last` (if any) placed first, followed by every element of
 * `data`. getItemViewType picks a top, middle, bottom or single card shape from each row's place
 * in `full`. onCreateViewHolder inflates that shape and nests an event cell binding inside its
 * card. The view holder's bind then fills in the edit button, the status label and colour, the
 * duration, the notes and the time, using the adapter's `timeZone` and `logDate`.
 */
package app.renbevia.driver.feat.event.ui.list

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.base.CellType
import app.renbevia.driver.databinding.EventSimpleCellBinding
import app.renbevia.driver.ext.formatTo2H2M
import app.renbevia.driver.ext.formatTo3M2D
import app.renbevia.driver.ext.getDuration
import app.renbevia.driver.feat.event.logic.EventModel
import com.google.android.material.card.MaterialCardView

/**
 * The callback receives the event and its index in `full`, not in `data`. When `last` is set,
 * every `data` element therefore arrives shifted by one, because index 0 belongs to `last`.
 */
class EventListAdapter(private val setOnEditClickListener: (EventModel, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rebuilds `full` from scratch with this value at index 0, ahead of the current `data`.
     * Assigning null drops that leading row. Because both setters rebuild the whole list, `last`
     * and `data` can be assigned in either order with the same result.
     */
    var last: EventModel? = null
        set(value) {
            field = value
            // Clearing first stops repeated assignments from piling up duplicates, since `full` is
            // filled by appending.
            full.clear()
            if (value != null) full.add(value)
            full.addAll(data)
            notifyDataSetChanged()
        }

    /**
     * Backs getItemCount, getItemViewType, onBindViewHolder and the edit click. It holds its own
     * copy of the element references, so changes made in place to the `data` list after assignment
     * only appear once `data` or `last` is assigned again.
     */
    private val full = arrayListOf<EventModel>()

    /**
     * Assigning replaces the list and rebuilds `full` as the optional `last` followed by these
     * elements. For example, with `last` = L and data = [A, B], `full` becomes [L, A, B].
     */
    var data: MutableList<EventModel> = mutableListOf()
        set(value) {
            field = value
            full.clear()
            last?.let { full.add(it) }
            full.addAll(field)
            notifyDataSetChanged()
        }

    /**
     * Passed to every bind for the duration and time formatting. Changing it redraws all rows,
     * because each row's text depends on it.
     */
    var timeZone: String = "GMT"
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Passed only to the event's getDuration during bind. Setting it redraws every row so that the
     * durations are recomputed.
     */
    var logDate: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Picks the cell shape from full's size and position.
     */
    override fun getItemViewType(position: Int): Int {
        // The size check comes first, so a lone row gets the single shape rather than the top
        // shape. With three rows, positions 0, 1 and 2 map to TOP, MIDDLE and BOTTOM.
        return when {
            full.size == 1 -> CellType.SINGLE.value
            position == 0 -> CellType.TOP.value
            position == full.size - 1 -> CellType.BOTTOM.value
            else -> CellType.MIDDLE.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The outer layout is chosen by view type, and any unknown type falls back to the middle
        // shape. The result is cast to ViewGroup because the card inside it must accept a child
        // view.
        val view = inflater.inflate(
            when (viewType) {
                CellType.SINGLE.value -> R.layout.cell_vertical_single
                CellType.TOP.value -> R.layout.cell_vertical_top
                CellType.BOTTOM.value -> R.layout.cell_vertical_bottom
                CellType.MIDDLE.value -> R.layout.cell_vertical_middle
                else -> R.layout.cell_vertical_middle
            }, parent, false
        ) as ViewGroup
        // The safe call on the next lines means that a layout without cardViewCell still yields a
        // holder, but the event cell is not attached to anything visible.
        val view1 = view.findViewById<MaterialCardView>(R.id.cardViewCell)
        // Inflated against `parent` so that layout params are generated, but not attached to it,
        // because it is added to the card instead.
        val binding = EventSimpleCellBinding.inflate(inflater, parent, false)
        view1?.addView(binding.root)
        val viewHolder = EventSimpleViewHolder(view, binding)
        // The position is read when the click happens, not when the holder is created, so it
        // follows later inserts and moves. getOrNull turns the -1 reported for a detached holder
        // into null, and no callback fires.
        binding.buttonEdit.setOnClickListener {
            full.getOrNull(viewHolder.bindingAdapterPosition)?.let {
                setOnEditClickListener.invoke(
                    it,
                    viewHolder.bindingAdapterPosition
                )
            }
        }
        return viewHolder
    }

    /**
     * Counts `last` as an extra row when it is set, so the count is `data.size + 1` in that case.
     */
    override fun getItemCount() = full.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position or a holder of another class is skipped silently, leaving
        // whatever the holder showed before.
        full.getOrNull(position)?.let { obj ->
            (holder as? EventSimpleViewHolder)?.bind(obj, position, timeZone, logDate)
        }
    }

    /**
     * `cell` is the outer shape layout and serves as itemView. `view` is the nested binding whose
     * widgets bind writes to.
     */
    class EventSimpleViewHolder(private val cell: View, val view: EventSimpleCellBinding) :
        RecyclerView.ViewHolder(cell) {


        /**
         * Every branch below writes each widget it touches, including the clearing branches. This
         * matters because holders are recycled and would otherwise keep the previous event's
         * button, label, duration or note.
         */
        @SuppressLint("SetTextI18n")
        fun bind(hosEvent: EventModel, position: Int, timeZone: String, logDate: String) {
            val context = itemView.context

            // The first matching branch wins. The first row of `full` never shows the edit button,
            // and neither does an event with `inspection` exactly true; a null `inspection` is not
            // treated as inspection. Duty-status codes are compared ignoring case. For example,
            // "DS_D" with recordOrigin "driver" shows the button at position 2, but hides it at
            // position 0.
            when {
                position == 0 -> {
                    view.buttonEdit.visibility = View.GONE
                }

                hosEvent.inspection == true -> {
                    view.buttonEdit.visibility = View.GONE
                }

                hosEvent.eventCode.equals("DS_OFF", true)
                        || hosEvent.eventCode.equals("DS_ON", true)
                        || hosEvent.eventCode.equals("DS_SB", true)
                        || hosEvent.eventCode.equals("DR_IND_PC", true)
                        || hosEvent.eventCode.equals("DR_IND_YM", true) -> {
                    view.buttonEdit.visibility = View.VISIBLE
                }

                // A DS_D event is editable only when its origin matches "Driver" ignoring case;
                // DS_D events with any other origin fall through to the hidden branch.
                hosEvent.eventCode.equals("DS_D", true)
                        && hosEvent.recordOrigin.equals("Driver", true) -> view.buttonEdit.visibility = View.VISIBLE

                else -> view.buttonEdit.visibility = View.GONE
            }

            // Unlike the checks above, these codes are matched exactly, with case. Each known code
            // sets a string resource for the label and a colour resource for the status strip.
            when (hosEvent.eventCode) {
                "ELD_DIAG_CLEARED" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.data_diagnostic_cleared_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.green
                        )
                    )
                }

                "DR_IND_PC" -> {
                    view.textViewStatus.text = context.getString(R.string.duty_pc_txt)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.purple
                        )
                    )
                }

                "DR_IND_YM" -> {
                    view.textViewStatus.text = context.getString(R.string.duty_ym_txt)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.orange_dark
                        )
                    )
                }

                "DR_LOGOUT" -> {
                    view.textViewStatus.text = context.getString(R.string.logout_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DS_D" -> {
                    view.textViewStatus.text = context.getString(R.string.duty_d_txt)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.green
                        )
                    )
                }

                "DS_ON" -> {
                    view.textViewStatus.text = context.getString(R.string.on)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.primary
                        )
                    )
                }

                "DS_SB" -> {
                    view.textViewStatus.text = context.getString(R.string.duty_sb_txt)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.yellow
                        )
                    )
                }

                "INTER_REDUCED_PRECISION" -> {
                    view.textViewStatus.text = context.getString(R.string.intermediate_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "ELD_MALF_CLEARED" -> {
                    view.textViewStatus.text =
                        context.getString(R.string.malfunction_cleared_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.green
                        )
                    )
                }

                "ELD_DIAG" -> {
                    view.textViewStatus.text = context.getString(R.string.data_diagnostic_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.green
                        )
                    )
                }

                "ELD_MALF" -> {
                    view.textViewStatus.text = context.getString(R.string.malfunction_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.green
                        )
                    )
                }

                "ENG_DOWN_NORMAL" -> {
                    view.textViewStatus.text = context.getString(R.string.shutdown_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_LOGIN" -> {
                    view.textViewStatus.text = context.getString(R.string.login_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "INTER_NORMAL_PRECISION" -> {
                    view.textViewStatus.text = context.getString(R.string.intermediate_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "ENG_UP_NORMAL" -> {
                    view.textViewStatus.text = context.getString(R.string.engine_powe_up_short)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DS_OFF" -> {
                    view.textViewStatus.text = context.getString(R.string.off)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_1" -> {
                    // The certification codes share one format string, with the digit from the
                    // code passed as its argument: DR_CERT_1 through DR_CERT_9 supply 1 through 9.
                    view.textViewStatus.text = context.getString(R.string.cer_short, 1)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_2" -> {
                    view.textViewStatus.text = context.getString(R.string.cer_short, 2)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_3" -> {
                    view.textViewStatus.text = context.getString(R.string.cer_short, 3)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_4" -> {
                    view.textViewStatus.text = context.getString(R.string.cer_short, 4)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_5" -> {
                    view.textViewStatus.text = context.getString(R.string.cer_short, 5)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_6" -> {
                    view.textViewStatus.text = context.getString(R.string.cer_short, 6)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_7" -> {
                    view.textViewStatus.text = context.getString(R.string.cer_short, 7)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_8" -> {
                    view.textViewStatus.text = context.getString(R.string.cer_short, 8)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                "DR_CERT_9" -> {
                    view.textViewStatus.text = context.getString(R.string.cer_short, 9)
                    view.viewStatusColor.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.gray
                        )
                    )
                }

                else -> {
                    // An unlisted code gets a blank label and a transparent strip. This overwrites
                    // the label and colour left behind by a recycled holder.
                    view.textViewStatus.text = ""
                    view.viewStatusColor.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            // Only events with `isStatus` exactly true get a duration, computed by the event
            // against `logDate` and `timeZone` and then formatted by the `getDuration` helper. All
            // other rows get an empty string, which clears recycled text.
            view.textViewDuration.text = if (hosEvent.isStatus == true) {
                val duration = hosEvent.getDuration(logDate, timeZone)
                getDuration(duration, true, false)
            } else {
                ""
            }

            // Notes are joined with a bare comma, so ["a", "b"] shows as "a,b". A null or empty
            // list hides the note view instead of leaving the old text visible.
            hosEvent.notes?.let { notes ->
                if (notes.isNotEmpty()) {
                    view.textViewNote.visibility = View.VISIBLE
                    view.textViewNote.text = notes.joinToString(",")
                } else {
                    view.textViewNote.visibility = View.GONE
                }
            } ?: run { view.textViewNote.visibility = View.GONE }

            // The first row of `full` is formatted with formatTo3M2D and every other row with
            // formatTo2H2M, both in the adapter's time zone. When `last` is set, that first row is
            // `last` rather than the first `data` event.
            view.textViewDate.text = if (position == 0) {
                hosEvent.eventTime.formatTo3M2D(timeZone)
            } else {
                hosEvent.eventTime.formatTo2H2M(timeZone)
            }
        }
    }
}
