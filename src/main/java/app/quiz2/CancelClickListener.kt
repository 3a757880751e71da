package app.quiz2

import android.content.DialogInterface

/** "No" of the delete-all dialog: only closes it. */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
