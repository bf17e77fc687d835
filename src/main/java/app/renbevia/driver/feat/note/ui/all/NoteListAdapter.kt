/*
 * Shows note entries in a RecyclerView and reports taps through the onItemSelected callback
 * without changing any state itself. The caller assigns a new list to data, and the setter redraws
 * every row. bind paints selected cards with the primary background and white text, and all others
 * with the surface background and secondary text.
 */
package app.renbevia.driver.feat.note.ui.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renbevia.driver.R
import app.renbevia.driver.databinding.EventNoteCellBinding
import app.renbevia.driver.feat.note.logic.NoteModel

class NoteListAdapter(
    private val onItemSelected: (item: NoteModel) -> Unit
) : RecyclerView.Adapter<NoteListAdapter.NotesViewHolder>() {
    var data: List<NoteModel> = arrayListOf()
        set(value) {
            field = value
            // Every assignment redraws all rows because no diffing is done, and changing the list
            // in place would not trigger a redraw.
            notifyDataSetChanged()
        }

    inner class NotesViewHolder(
        private val cell: EventNoteCellBinding
    ) :
        RecyclerView.ViewHolder(cell.root) {
        fun bind(notes: NoteModel) {
            cell.tvPickTxt.text = notes.value

            if (notes.isSelected) {
                cell.rlMain.setCardBackgroundColor(
                    ContextCompat.getColor(
                        cell.root.context, R.color.primary
                    )
                )

                itemView.context.also {
                    cell.tvPickTxt.setTextColor(ContextCompat.getColor(it, R.color.white))
                }
            } else {
                cell.rlMain.setCardBackgroundColor(
                    ContextCompat.getColor(
                        cell.root.context, R.color.bg_color_surface
                    )
                )

                itemView.context.also {
                    cell.tvPickTxt.setTextColor(ContextCompat.getColor(it, R.color.on_bg_secondary))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotesViewHolder {
        val binding =
            EventNoteCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        val viewHolder = NotesViewHolder(binding)

        // The listener is attached once per holder and reads the position at click time, so a
        // recycled holder reports its current item. getOrNull drops clicks when the position is -1
        // (NO_POSITION) or past the end.
        binding.rlMain.setOnClickListener {
            data.getOrNull(viewHolder.absoluteAdapterPosition)?.also(onItemSelected::invoke)
        }

        return viewHolder
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: NotesViewHolder, position: Int) {
        data.getOrNull(position)?.also(holder::bind)
    }
}
