package app.renbevia.driver.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Inflates its binding with the given inflate function. The binding stays set after onDestroyView,
 * so subclasses may still reach it there.
 */
abstract class BaseDialog<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    lateinit var binding: VB

    /**
     * Width and height of the dialog window, each in percent of the screen.
     */
    abstract fun getDialogSize(): Pair<Int, Int>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val (width, height) = getDialogSize()
        val metrics = resources.displayMetrics
        dialog?.window?.setLayout(
            metrics.widthPixels * width / 100,
            metrics.heightPixels * height / 100
        )
    }
}
