package app.quiz2

import android.content.DialogInterface

/** "Yes" of the delete-all dialog of the custom entries: deletes every custom entry. */
class CustomDeleteAction(private val viewModel: CustomListViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        viewModel.deleteAll()
    }
}

/** "No" of that dialog: keeps them. */
object CustomCancelAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
