/*
 * Converts idioms to and from CSV, builds share and quiz text, moves legacy favourites into the
 * current database and redraws the home-screen widget. Parsing reads columns by position and drops
 * any row that fails. The exporters write headed rows through a CSVPrinter and close it, which
 * also closes the writer they were given. updateWidget shows the word formatted by normalizeWord,
 * works on the IO dispatcher, and points taps on every widget instance at MainActivity.
 */
package app.data

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.activities.MainActivity
import com.pellelio.xoftheday.data.database.IdiomEntityDatabase
import com.pellelio.xoftheday.widget.WidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.CustomIdiom
import model.Idiom
import model.QuizQuestion
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import org.apache.commons.csv.CSVPrinter
import util.log
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * The first record is taken as the header, so index counts data rows from 0. A row with fewer than
 * four columns, or a fourth column that is not a number, throws inside the try. That row is
 * logged, becomes null and is removed by filterNotNull, so one bad row never stops the import.
 */
fun parseIdiomsCsv(reader: BufferedReader): List<Idiom> =
  CSVParser(reader, CSVFormat.DEFAULT.withFirstRecordAsHeader())
      .mapIndexed { index, csvRecord ->
        return@mapIndexed try {
          val word = csvRecord[0]
          val meaning = csvRecord[1]
          val usage = csvRecord[2]
          val id = csvRecord[3].toLong()
          CustomIdiom(word = word, meaning = meaning, usage = usage, added = id)
        } catch (e: Exception) {
          log("Ignoring Row: $index")
          log(e)
          null
        }
      }
      .filterNotNull()

@Throws(IOException::class)
fun exportEntitiesCsv(
  bw: BufferedWriter,
  entityList: List<Entity>,
) {
  // The header order idiom, meaning, usage, added matches the positions parseIdiomsCsv reads, so
  // this output can be read back by it.
  val csvPrinter = CSVPrinter(
    bw,
    CSVFormat.DEFAULT.withHeader(
      "idiom",
      "meaning",
      "usage",
      "added",
    )
  )
  (entityList as List<CustomIdiom>).forEach(
    action = { u ->
      csvPrinter.printRecord(u.word, u.meaning, u.usage, u.added.toString())
    },
  )
  csvPrinter.flush()
  // Closing the printer also closes bw, so the caller cannot write to it afterwards.
  csvPrinter.close()
}

@Throws(IOException::class)
fun exportWordsCsv(
  bw: BufferedWriter,
  list: List<Entity>,
) {
  // The id leads here and there is no added column, so this layout differs from the one
  // parseIdiomsCsv reads by position.
  val csvPrinter = CSVPrinter(
    bw,
    CSVFormat.DEFAULT.withHeader(
      "id",
      "idiom",
      "meaning",
      "usage",
    )
  )
  (list as List<Idiom>).forEach { idiom ->
    csvPrinter.printRecord(idiom.id, idiom.word, idiom.meaning, idiom.usage)
  }
  csvPrinter.flush()
  csvPrinter.close()
}

fun buildShareText(idiom: Idiom) = StringBuilder()
    .append(idiom.word)
    .append("\n\n")
    .append(idiom.meaning)
    .append("\n\n")
    .append(idiom.usage)
    .append(
      "\n\n" +
          "Download the \"Idioms And Phrases\" app at:\n" +
          "https://play.google.com/store/apps/details?id=com.example.idiomsandphrases"
    )
    .toString()

/**
 * A null receiver gives null. Otherwise the word is lowercased and its first letter uppercased, so
 * "BREAK A LEG" gives "Break a leg". An entity that is not an Idiom throws ClassCastException.
 */
fun Entity?.normalizeWord() = this?.run {
  (this as Idiom).word.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
}

/**
 * Type 1 shows the option at question.index, so index 2 shows the third option.
 */
fun getQuestionText(quizType: Int, question: QuizQuestion): String = when (quizType) {
  0 -> question.text
  1 -> question.options[question.index]
  else -> throw IllegalArgumentException("Unknown Quiz Type")
}

// Copies the favourites of the legacy database into the Room database, then deletes the legacy file.
suspend fun restoreFavourites(context: Context) {
  // The legacy file sits in the databases directory beside filesDir. If it is absent, the call
  // does nothing.
  val legacyDb = File(context.filesDir.parent + "/databases/", "wordoftheday.db")
  if (legacyDb.exists()) {
    val cursor = DatabaseHelper.getInstance(context).readableDatabase
        .rawQuery("SELECT * FROM idioms WHERE fav='1';", null)
    val words = ArrayList<String>()
    while (cursor.moveToNext()) {
      // Columns are read by position: index 5 is the fav flag, which is only logged, and index 2
      // is the word that is migrated.
      val fav = cursor.getInt(5)
      val word = cursor.getString(2)
      log("$word : $fav")
      words.add(word)
    }
    cursor.close()
    IdiomEntityDatabase.getInstance(context).customIdiomDao().setFavLegacy(words)
    // Once the file is gone, later calls find nothing and skip the migration.
    legacyDb.delete()
  }
}

suspend fun updateWidget(context: Context, entity: Entity?, theme: Theme) {
  withContext(Dispatchers.IO) {
    val appWidgetManager = AppWidgetManager.getInstance(context)
    // A non-null entity must be an Idiom, and the theme picks the dark or light layout. A null
    // entity shows the empty layout with no text.
    val views = if (entity != null) {
      val idiom = entity as Idiom
      when (theme) {
        Theme.DARK -> RemoteViews(context.packageName, R.layout.widget_layout_dark)
        Theme.LIGHT -> RemoteViews(context.packageName, R.layout.widget_layout_light)
      }.apply {
        setTextViewText(R.id.widget_word, idiom.normalizeWord())
        setTextViewText(R.id.widget_meaning, idiom.meaning)
        setTextViewText(R.id.widget_usage, idiom.usage)
      }
    } else {
      RemoteViews(context.packageName, R.layout.widget_layout_empty)
    }
    val pendingIntent = Intent(context, MainActivity::class.java).let { intent ->
      PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }
    // Every layout gets its tap on widget_wrapper, so the empty layout needs that view too.
    views.setOnClickPendingIntent(R.id.widget_wrapper, pendingIntent)
    // Updating by ComponentName pushes the same views to every placed instance of WidgetProvider.
    appWidgetManager.updateAppWidget(ComponentName(context, WidgetProvider::class.java), views)
  }
}
