package app.quiz2

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteConstraintException
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.pellelio.xoftheday.data.database.IdiomEntityDatabase
import com.pellelio.idiomsandphrases.R
import data.idiom.deleteAll
import data.idiom.insert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CustomIdiom

/** The code names this view model CustomEntityFragmentViewModel too (WriteToFileCoroutine). */
typealias CustomEntityFragmentViewModel = CustomListViewModel

/**
 * The custom entries' view model: the custom idioms newest first, adding one, deleting them all and
 * asking for the document their export goes to.
 */
class CustomListViewModel(application: Application) : AndroidViewModel(application) {
    val repository = CustomRepository(application)

    /** The application. */
    val context: Context get() = getApplication()

    /**
     * Saves an entry with the time it is added. Both texts are needed; a word that is already saved
     * is refused by the table's unique index.
     */
    fun saveEntity(activity: Activity, name: String?, value: String?, usage: String?) {
        val word = name?.trim().orEmpty()
        val meaning = value?.trim().orEmpty()
        if (word.isEmpty() || meaning.isEmpty()) {
            Toast.makeText(activity, "Please enter the ${activity.getString(R.string.ENTIY_TYPE)} and its meaning.", Toast.LENGTH_SHORT).show()
            return
        }
        val entity = CustomIdiom(word = word, meaning = meaning, usage = usage?.trim().orEmpty(), added = System.currentTimeMillis())
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { repository.dao.insert(entity) }
                Toast.makeText(activity, "\"$word\" saved.", Toast.LENGTH_SHORT).show()
            } catch (e: SQLiteConstraintException) {
                Toast.makeText(activity, "\"$word\" is already saved.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Asks [launcher] for the document the custom entries are exported to. */
    fun open(activity: Activity, launcher: ActivityResultLauncher<Intent>?) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("text/csv")
            .putExtra(Intent.EXTRA_TITLE, "custom.csv")
        try {
            launcher?.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No file manager found to pick a file.", Toast.LENGTH_SHORT).show()
        }
    }

    fun deleteAll() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { repository.dao.deleteAll() }
        }
    }
}

/** The custom idioms' table. */
class CustomRepository(context: Context) {
    val dao = IdiomEntityDatabase.getInstance(context).idiomDao()

    /** The custom idioms, newest first. */
    val customFlow: Flow<List<CustomIdiom>> = dao.getAll()
}

/** The list the flow holds now. */
suspend fun <T> Flow<List<T>>.collectList(): List<T> = first()
