/*
 * Inspection screen with three actions: open the inspection-by-date screen, send logs from a
 * transfer dialog that asks for a method and a comment, or email logs to an address typed into a
 * second dialog. Each dialog is an AlertDialog built from a view binding and given a transparent,
 * horizontally inset background. On confirm it checks its input, calls a DotViewModel method that
 * returns an observable ActionState, and then shows a loading state on its button. On any result
 * it stops the loading, shows a toast and dismisses. HomeActivity calls use as?, so a different
 * host activity skips them.
 */
package app.renbevia.driver.feat.dot.ui.intro

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.renbevia.driver.R
import app.renbevia.driver.base.ActionState
import app.renbevia.driver.base.BaseFragment
import app.renbevia.driver.databinding.DotEmailTransferDialogBinding
import app.renbevia.driver.databinding.DotIntroFragmentBinding
import app.renbevia.driver.databinding.DotTransferDialogBinding
import app.renbevia.driver.ext.currentDate
import app.renbevia.driver.ext.getLocation
import app.renbevia.driver.ext.safeNavigate
import app.renbevia.driver.ext.showToastMsg
import app.renbevia.driver.feat.dot.logic.DotEmailModel
import app.renbevia.driver.feat.dot.logic.DotModel
import app.renbevia.driver.feat.dot.ui.DotViewModel
import app.renbevia.driver.feat.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DotIntroFragment : BaseFragment() {

    /**
     * Nullable, so every access uses ?. and does nothing while unset; it is only assigned in
     * onCreateView.
     */
    private var content: DotIntroFragmentBinding? = null
    /**
     * Koin delegate, resolved on first access. It supplies the user, the timezone and both
     * transfer calls.
     */
    private val viewModel: DotViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The one-argument inflate is used with the fragment's own inflater, so the root is not
        // attached to container.
        content = DotIntroFragmentBinding.inflate(layoutInflater)
        return content?.root
    }


    /**
     * Sets the host toolbar title, then passes false to the host's diagnostic flag and to three
     * button setters, each with an empty handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? HomeActivity)?.setToolbarTitle(getString(R.string.dot_inspection))
        (activity as? HomeActivity)?.setDataDiagnosticAndMalfunction(false)
        (activity as? HomeActivity)?.setFirstButton(false) {}
        (activity as? HomeActivity)?.setSecondButton(false) {}
        (activity as? HomeActivity)?.setThirdButton(false) {}
        content?.buttonInspection?.setOnClickListener {
            findNavController().safeNavigate(
                DotIntroFragmentDirections.actionNavigationInspectionDotToNavigationInspectionDate()
            )
        }

        content?.buttonTransfer?.setOnClickListener {
            // A null id and an empty id both fail this check, so either case shows the error toast
            // instead of the dialog.
            if (viewModel.user._id?.isNotEmpty() == true) {
                showTransferLogDialogue(
                    it.context,
                    resources.getString(R.string.transfer_data_via),
                    viewModel.user._id
                )
            } else {
                showToastMsg(it.context, getString(R.string.something_went_wrong))
            }
        }

        content?.buttonEmailLogs?.setOnClickListener {
            showEmailTransferLogDialogue(it.context)
        }
    }

    private fun showEmailTransferLogDialogue(context: Context) {
        val alertDialog = AlertDialog.Builder(context)
        // The cast throws ClassCastException if the passed context is not an Activity.
        val inflater = (context as Activity).layoutInflater
        val dialogView: DotEmailTransferDialogBinding =
            DotEmailTransferDialogBinding.inflate(inflater, null, false)
        alertDialog.setView(dialogView.root)
        val dialog = alertDialog.create()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // getDimension returns pixels already scaled for the screen, and toInt drops the fraction,
        // so 25.6 gives 25.
        val marginDp = resources.getDimension(R.dimen._25sdp).toInt()

        // Insets only the left and right edges, so the window keeps side margins while the
        // transparent fill lets the layout draw its own background.
        val insetDrawable = InsetDrawable(colorDrawable, marginDp, 0, marginDp, 0)
        dialog.window?.setBackgroundDrawable(insetDrawable)
        dialogView.btnEmailLogs.setOnClickListener {
            // Ignores taps that arrive after the dialog has been dismissed.
            if (dialog.isShowing) {
                val email = dialogView.etEmail.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(email)) {
                    dialogView.btnEmailLogs.manageLoading(true)
                    val emailModel = DotEmailModel(email)
                    // Each tap creates a new observable and observer. The observer is tied to the
                    // fragment's view lifecycle, not to the dialog.
                    viewModel.initiateTransferLogToEmail(
                        emailModel
                    ).observe(viewLifecycleOwner) {
                        // Every branch clears loading, shows a toast and dismisses; only the
                        // message differs. The else branch covers any other ActionState.
                        when (it) {
                            is ActionState.Success -> {
                                dialogView.btnEmailLogs.manageLoading(false)
                                showToastMsg(context, getString(R.string.successfully_transferred))
                                dialog.dismiss()
                            }
                            is ActionState.UnknownError -> {
                                dialogView.btnEmailLogs.manageLoading(false)
                                showToastMsg(context, it.message)
                                dialog.dismiss()
                            }
                            is ActionState.UnhandledError -> {
                                dialogView.btnEmailLogs.manageLoading(false)
                                showToastMsg(context, it.body)
                                dialog.dismiss()
                            }
                            else -> {
                                dialogView.btnEmailLogs.manageLoading(false)
                                showToastMsg(context, getString(R.string.something_went_wrong))
                                dialog.dismiss()
                            }
                        }
                    }
                } else {
                    // Blank input keeps the dialog open and explains why with a toast.
                    showToastMsg(context, getString(R.string.add_email_for_file_transfer))
                }
            }
        }
        dialogView.tvCancelBtn.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showTransferLogDialogue(context: Context, title: String, userId: String?) {
        val alertDialog = AlertDialog.Builder(context)
        val inflater = (context as Activity).layoutInflater
        val dialogView: DotTransferDialogBinding =
            DotTransferDialogBinding.inflate(inflater, null, false)
        alertDialog.setView(dialogView.root)

        // The two buttons are kept exclusive by hand. The checked one is made non-clickable so a
        // second tap cannot uncheck it, and switching clears the comment.
        dialogView.rbEmail.setOnClickListener {
            dialogView.rbEmail.isChecked = true
            dialogView.rbEmail.isClickable = false
            dialogView.rbWebservice.isClickable = true
            dialogView.rbWebservice.isChecked = false
            dialogView.etComment.setText("")
        }
        dialogView.rbWebservice.setOnClickListener {
            dialogView.rbEmail.isChecked = false
            dialogView.rbEmail.isClickable = true
            dialogView.rbWebservice.isClickable = false
            dialogView.rbWebservice.isChecked = true
            dialogView.etComment.setText("")
        }
        dialogView.title.text = title

        val dialog = alertDialog.create()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        val marginDp = resources.getDimension(R.dimen._25sdp).toInt()

        val insetDrawable = InsetDrawable(colorDrawable, marginDp, 0, marginDp, 0)
        dialog.window?.setBackgroundDrawable(insetDrawable)
        // Only reports length and does not block input: 12 characters show "12/60", and empty text
        // shows "0/60".
        dialogView.etComment.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    val l: String = s.length.toString()
                    dialogView.tvDotTransferCommentCount.text = "$l/60"
                } else {
                    dialogView.tvDotTransferCommentCount.text = "0/60"
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // beforeTextChanged sees the text before the edit, so any edit started at exactly
                // 60 characters, deletion included, shows the toast.
                if (s.length == 60) {
                    showToastMsg(
                        context,
                        getString(R.string.maximum_number_add_comments_for_file_transfer)
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        dialogView.btnConfirm.setOnClickListener {
            // The location is read on every tap, before the isShowing check. A null result passes
            // null latitude and longitude into the model.
            val coordinates = getLocation()
            if (dialog.isShowing) {
                if (!TextUtils.isEmpty(dialogView.etComment.text.toString().trim { it <= ' ' })) {
                    val fileTransferMethod: String =
                        if (dialogView.rbEmail.isChecked) "email" else if (dialogView.rbWebservice.isChecked) "webservice" else "webservice"
                    // One timestamp in the view model's timezone fills both date fields, so they
                    // are equal.
                    val currentDb = currentDate(viewModel.timezone)
                    val dotModel = DotModel(
                        userId,
                        dialogView.etComment.text.toString().trim { it <= ' ' },
                        fileTransferMethod.trim { it <= ' ' },
                        currentDb,
                        currentDb,
                        true,
                        coordinates?.latitude,
                        coordinates?.longitude
                    )
                    dialogView.btnConfirm.manageLoading(true)
                    // The result handling matches the email dialog: each outcome stops loading,
                    // shows a toast and dismisses.
                    viewModel.initiateTransferOfLogsToFMCSA(dotModel).observe(viewLifecycleOwner) {
                        when (it) {
                            is ActionState.Success -> {
                                dialogView.btnConfirm.manageLoading(false)
                                showToastMsg(context, getString(R.string.successfully_transferred))
                                dialog.dismiss()
                            }
                            is ActionState.UnknownError -> {
                                dialogView.btnConfirm.manageLoading(false)
                                showToastMsg(context, it.message)
                                dialog.dismiss()
                            }
                            is ActionState.UnhandledError -> {
                                dialogView.btnConfirm.manageLoading(false)
                                showToastMsg(context, it.body)
                                dialog.dismiss()
                            }
                            else -> {
                                dialogView.btnConfirm.manageLoading(false)
                                showToastMsg(context, getString(R.string.something_went_wrong))
                                dialog.dismiss()
                            }
                        }
                    }
                } else {
                    // An empty or whitespace-only comment blocks the transfer and keeps the dialog
                    // open.
                    showToastMsg(context, getString(R.string.add_comments_for_file_transfer))
                }
            }
        }
        dialogView.tvCancelBtn.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        dialog.show()
    }
}
