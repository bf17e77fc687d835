/*
 * Edits the trailer and shipping document numbers of one log, with a suggestion list and a
 * character counter under each field. onCreate asks the view model to load data for the log date.
 * onViewCreated wires the text watchers, the adapters and the buttons, then fills the fields from
 * the view model and keeps observing it. On OK, each field that passes the 30-character check is
 * split into a list and wrapped in a DocModel stamped with the current UTC time. That model is
 * saved locally, handed to the activity-scoped offline view model and sent as a fragment result
 * under three keys, and then the dialog closes.
 */
package app.renbevia.driver.feat.doc.ui.change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.renbevia.driver.R
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.DocChangeDialogBinding
import app.renbevia.driver.ext.getLongTimeInUTC
import app.renbevia.driver.ext.hideSoftKeyboard
import app.renbevia.driver.ext.safePopBackStack
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.doc.logic.DocModel
import app.renbevia.driver.feat.offline.ui.OfflineViewModel
import app.renbevia.driver.feat.user.logic.UserRepository
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DocChangeDialog : BaseDialog<DocChangeDialogBinding>(
    DocChangeDialogBinding::inflate
) {
    private val offlineViewModel by activityViewModel<OfflineViewModel>()
    private val viewModel by viewModel<DocChangeViewModel>()
    private val userRepository by inject<UserRepository>()
    private val navArgs by navArgs<DocChangeDialogArgs>()
    /**
     * Tapping a suggestion appends it after a comma, so a field holding "A1" becomes "A1,B2" when
     * "B2" is tapped, and an empty field becomes just "B2". Because setText replaces the whole
     * text, the field's watchers fire again.
     */
    private val trailerAdapter by lazy { DocSuggestionAdapter { item ->
        binding.etTrailer.text?.toString().let {
            binding.etTrailer.setText(if (it.isNullOrEmpty()) item else "$it,$item")
        }
    } }
    /**
     * Works the same way as the trailer adapter, but fills the shipping field.
     */
    private val shippingAdapter by lazy { DocSuggestionAdapter { item ->
        binding.etDoc.text?.toString().let {
            binding.etDoc.setText(if (it.isNullOrEmpty()) item else "$it,$item")
        }
    } }

    override fun getDialogSize(): Pair<Int, Int> = 80 to 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, before any view exists. The loaded values arrive
        // through the LiveData that onViewCreated observes.
        viewModel.get(navArgs.logDate)
    }

    /**
     * Returns false if either trimmed field is longer than 30 characters. The trailer check
     * returns early, so when both fields are too long only the trailer toast appears.
     */
    private fun isValidate(): Boolean {
        var result = true

        binding.etTrailer.text?.toString()?.let {
            if (it.trim().length > 30) {
                showToastMsg(context, getString(R.string.check_your_trailer_number))
                result = false
                return result
            }
        }


        binding.etDoc.text.toString().let {

            if (it.trim().length > 30) {
                showToastMsg(context, getString(R.string.check_your_shipping_number))
                result = false
            }
        }

        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mask keeps only the action bits. Posting the focus request defers it until the
        // current editor event has been handled, and returning false leaves the default handling
        // in place.
        binding.etTrailer.setOnEditorActionListener { _, actionId, _ ->
            if ((actionId and EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_NEXT) {
                binding.etDoc.post {
                    binding.etDoc.requestFocus()
                }
            }
            false
        }
        binding.etTrailer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // length - p2 + p3 is the length the text will have after this edit. For example,
                // 29 characters plus 2 typed gives 31, which triggers the warning. The edit itself
                // still goes through.
                if (p0.length - p2 + p3 > 30 ){

                    hideSoftKeyboard(activity,dialog)
                    showToastMsg(context, getString(R.string.maximum_shipping_doc_numbers))
                }
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Shows the current length against the limit, for example "12/30".
                if (p0.isNotEmpty()){
                    val loginCount = "${p0.length}"

                    binding.tvTrailerDocCount.text="$loginCount/30"
                }else{
                    binding.tvTrailerDocCount.text="0/30"
                }

            }

            override fun afterTextChanged(p0: Editable) {
                // A leading space clears the whole field. The setText call runs this watcher
                // again, but empty text does not start with a space, so it stops there.
                if(p0.toString().startsWith(" ")){
                    binding.etTrailer.setText("")
                }
            }

        })

        // Applies the same limit warning, counter and leading-space rules to the shipping field.
        binding.etDoc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.length - p2 + p3 > 30 ){

                    hideSoftKeyboard(activity,dialog)
                    showToastMsg(context, getString(R.string.maximum_shipping_doc_numbers))
                }
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (p0.isNotEmpty()){
                    val loginCount = "${p0.length}"

                    binding.tvShippingDocCount.text="$loginCount/30"
                }else{
                    binding.tvShippingDocCount.text="0/30"
                }

            }

            override fun afterTextChanged(p0: Editable) {
                if(p0.toString().startsWith(" ")){
                    binding.etDoc.setText("")
                }
            }

        })
        binding.rvDoc.adapter = shippingAdapter
        binding.rvTrailer.adapter = trailerAdapter
        binding.llCancel.setOnClickListener {
            dismiss()
        }

        binding.llOkay.setOnClickListener {
            if (isValidate()) {
                val logId = navArgs.logId
                val logDate = navArgs.logDate
                // Splits on every comma or whitespace and drops empty entries:
                // "A1, B2" becomes ["A1", "B2"], and an empty field becomes [].
                val trailer = binding.etTrailer.text?.toString()?.trim()?.split("[,\\s]".toRegex())?.filter { it.isNotEmpty() }
                val document = binding.etDoc.text?.toString()?.trim()?.split("[,\\s]".toRegex())?.filter { it.isNotEmpty() }
                val current = getLongTimeInUTC()
                // The trailer and document lists are null only if the field text is null. The
                // splits come from the same text the check above just measured.
                val model = DocModel(
                    current, logDate, logId,
                    false,
                    trailer, document
                )
                // The offline view model is scoped to the activity, so the change is handed to an
                // object that outlives this dialog.
                viewModel.saveToLocal(model)
                offlineViewModel.changeDoc(model)

                // notify listeners about the changed documents
                setFragmentResult(
                    "dateInfo:${model.logDate}",
                    bundleOf(Pair("action", "doc"),
                        Pair("model", model )
                    )
                )
                // The same bundle goes to every key. Only the first key includes the log date, so
                // it reaches just the listener for that date.
                setFragmentResult(
                    "dateList",
                    bundleOf(Pair("action", "doc"),
                        Pair("model", model )
                    )
                )
                setFragmentResult(
                    "dashboard",
                    bundleOf(Pair("action", "doc"),
                        Pair("model", model )
                    )
                )
                // Runs after all results are set, so they are queued before the dialog leaves.
                findNavController().safePopBackStack() // on back
            }
        }

        // Any value the view model already holds is applied right away. The observer then delivers
        // updates for the lifetime of this view.
        viewModel.trailers.value?.let { onTrailers(it) }
        viewModel.trailers.observe(viewLifecycleOwner) { onTrailers(it) }
        viewModel.shipping.value?.let { onShipping(it) }
        viewModel.shipping.observe(viewLifecycleOwner) { onShipping(it) }
        viewModel.data.value?.let { onModel(it) }
        viewModel.data.observe(viewLifecycleOwner) { model ->
            onModel(model)
        }
    }

    /**
     * Joining with commas reverses the split done on OK. A null list clears the field. Each new
     * emission overwrites whatever the user has typed.
     */
    private fun onModel(model: DocModel) {
        binding.etTrailer.setText(model.trailers?.joinToString(","))
        binding.etDoc.setText(model.shippingDocuments?.joinToString(","))

    }

    private fun onTrailers(data: List<String>) {
        trailerAdapter.data = data
    }

    private fun onShipping(data: List<String>) {
        shippingAdapter.data = data
    }
}
