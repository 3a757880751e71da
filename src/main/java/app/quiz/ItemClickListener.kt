/*
 * Click listener that has the application pronounce one entity's title, using the fragment's
 * activity, which must be attached.
 */
package app.quiz

import android.view.View
import com.pellelio.xoftheday.App
import app.data.EntityInfo

class ItemClickListener(val fragment : RandomFragment, val entity: EntityInfo) : View.OnClickListener {

    override fun onClick(view: View?) {
        val app = fragment.requireActivity().application as App
        app.pronounceWord(entity.getTitle(), fragment.requireActivity())
    }
}
