/*
 * Registers the note screen with Koin, so the ViewModel factory receives the one shared
 * NoteRepository instance through get().
 */
package app.renbevia.driver.feat.note

import app.renbevia.driver.feat.note.logic.NoteRepository
import app.renbevia.driver.feat.note.ui.all.NoteAllViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object NoteModule {
    val module = module {
        // ViewModel
        viewModel { NoteAllViewModel(get()) }

        // Repository
        single { NoteRepository() }
    }
}
