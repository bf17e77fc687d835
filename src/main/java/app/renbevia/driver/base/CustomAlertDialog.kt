/*
 * Shows a one-button message dialog built from ConfirmDialogBinding; the two methods run the same
 * steps and differ only in taking an Activity or any Context. The dialog cannot be dismissed by
 * back press or outside touch, so the OK button is the only way to close it, and failures from
 * show are ignored.
 */
package app.renbevia.driver.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.renbevia.driver.databinding.ConfirmDialogBinding

object CustomAlertDialog {

    fun showInternetNotAvailableDialog(activity: Activity,msg: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val binding: ConfirmDialogBinding =
            ConfirmDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        builder.setView(binding.root)
        // A null msg leaves the message view empty.
        binding.tvDetailMsg.text = msg
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val backgroundColor = Color.TRANSPARENT
        val colorDrawable = ColorDrawable(backgroundColor)
        // InsetDrawable takes pixels, so this is 60 raw pixels of transparent margin on the left
        // and right, not dp.
        val inset = 60
        val insetDrawable = InsetDrawable(colorDrawable, inset, 0, inset, 0)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(insetDrawable)
        }

        binding.tvOkayBtn.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        // If show throws, for example because the activity is already finishing, the dialog simply
        // does not appear and the caller is not told.
        try {
            dialog.show()
        } catch (exception: Exception) {}

    }
    /**
     * JvmStatic lets Java callers write CustomAlertDialog.showErrorAlertDialog without going
     * through INSTANCE.
     */
    @JvmStatic
    fun showErrorAlertDialog(activity: Context,msg: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val binding: ConfirmDialogBinding =
            ConfirmDialogBinding.inflate(LayoutInflater.from(activity), null, false)
        builder.setView(binding.root)
        binding.tvDetailMsg.text = msg
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val backgroundColor = Color.TRANSPARENT
        val colorDrawable = ColorDrawable(backgroundColor)
        val inset = 60
        val insetDrawable = InsetDrawable(colorDrawable, inset, 0, inset, 0)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(insetDrawable)
        }

        binding.tvOkayBtn.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        try {
            dialog.show()
        } catch (exception: Exception) {}

    }
}
