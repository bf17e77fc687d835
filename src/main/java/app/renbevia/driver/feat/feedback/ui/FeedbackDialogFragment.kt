/*
 * Shows a dialog where the driver types feedback, checks it locally, and sends it through
 * FeedbackViewModel. Confirm calls sendCommentsToServer only when isValidate returns true. The
 * returned LiveData is observed with the view's lifecycle owner, so results that arrive after the
 * view is destroyed are not delivered. Success closes the dialog, and any failure leaves it open
 * with a toast.
 */
package app.renbevia.driver.feat.feedback.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseDialog
import app.renbevia.driver.databinding.FeedbackDialogBinding
import app.renbevia.driver.ext.showToastMsg
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackDialogFragment : BaseDialog<FeedbackDialogBinding>(FeedbackDialogBinding::inflate) {

    private val viewModel: FeedbackViewModel by viewModel()

    override fun getDialogSize(): Pair<Int, Int> {
        return Pair(80, 50)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etFeedback.hint = getString(R.string.write_here)
        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            if (isValidate())
                sendCommentsToServer()
        }
    }

    /**
     * Trims every character at or below a space before checking. For example, "  ab " trims to
     * "ab" of length 2, so the minimum-length toast shows and false is returned.
     */
    private fun isValidate(): Boolean {
        if (TextUtils.isEmpty(binding.etFeedback.text?.toString()?.trim { it <= ' ' }))
            showToastMsg(context, getString(R.string.enter_comments))
        else if ((binding.etFeedback.text?.toString()?.trim { it <= ' ' }?.length ?: 0) < 3)
            showToastMsg(context, getString(R.string.comment_minimum_character))
        else
            return true
        return false
    }

    private fun sendCommentsToServer() {
        // Each tap gets a new LiveData. The view model disposes any earlier request first, so only
        // the latest tap's observer can receive a result.
        viewModel.sendFeedbackToServer(binding.etFeedback.text.toString().trim { it <= ' ' }).observe(viewLifecycleOwner) {
            if (it == ActionState.Success) {
                dismiss()
            } else if (it is ActionState.UnhandledError) {
                val message = it.body
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(
                    context, resources.getString(R.string.server_time_out), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
