/*
 * Round-trips custom idioms through the CSV export and the parser, and checks which malformed rows
 * the parser drops and the exact text of the word export.
 */
package app.data

import model.CustomIdiom
import model.Idiom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.StringReader
import java.io.StringWriter

@RunWith(RobolectricTestRunner::class)
class CsvTest {
  @Test
  fun exportedEntitiesReadBack() {
    // The first usage holds both a comma and double quotes, so the round trip needs the export to
    // quote and escape the field and the parser to undo it.
    val list = listOf(
      CustomIdiom(word = "Cut corners", meaning = "To save effort, badly", usage = "He said \"fine\", then cut corners.", added = 5L),
      CustomIdiom(word = "Hit the sack", meaning = "To go to bed", usage = "Time to hit the sack.", added = 6L),
    )
    val out = StringWriter()
    exportEntitiesCsv(BufferedWriter(out), list)
    val back = parseIdiomsCsv(BufferedReader(StringReader(out.toString())))
    assertEquals(list.map { listOf(it.word, it.meaning, it.usage, it.added) },
      back.map { listOf(it.word, it.meaning, it.usage, (it as CustomIdiom).added) })
  }

  @Test
  fun badRowIsDropped() {
    // Row Two has a non-numeric added value and row Three has too few columns; both are expected
    // to be dropped, while the rows around them and the header are handled normally.
    val csv = "idiom,meaning,usage,added\nOne,m,u,7\nTwo,m,u,someday\nThree,m\nFour,m,u,9\n"
    assertEquals(listOf("One", "Four"), parseIdiomsCsv(BufferedReader(StringReader(csv))).map { it.word })
  }

  @Test
  fun wordsExportPutsTheIdFirst() {
    val out = StringWriter()
    exportWordsCsv(BufferedWriter(out), listOf(Idiom("Spill the beans", "To tell a secret", "She spilled the beans.", 1, 25)))
    // The last constructor argument, 25, comes out first as the id; the expected text also shows
    // CRLF line ends and plain fields left unquoted.
    assertEquals("id,idiom,meaning,usage\r\n25,Spill the beans,To tell a secret,She spilled the beans.\r\n", out.toString())
  }
}
