/*
 * Supplies a fixed, in-memory list of nine driver note types, and nothing is loaded or stored.
 */
package app.renbevia.driver.feat.note.logic

class NoteRepository {
    fun getDriverNotesData(): List<NoteModel> {
        return arrayListOf<NoteModel>().apply {
            add(NoteModel(1, "PTI"))
            add(NoteModel(2, "Pick up"))
            add(NoteModel(3, "Delivery"))
            add(NoteModel(4, "Break"))
            add(NoteModel(5, "Fuel"))
            add(NoteModel(6, "Scale"))
            add(NoteModel(7, "DOT Inspection"))
            add(NoteModel(8, "Drop"))
            // Ids must stay distinct because selection toggling matches entries by id.
            add(NoteModel(0, "Hook"))
        }
    }
}
