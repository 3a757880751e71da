package viewmodels

import androidx.lifecycle.ViewModel

/** The score page's selection; a new run clears it. */
class DataViewModel : ViewModel() {
    @JvmField
    var selectedItem: Any? = null
}
