package app.data

import android.content.Context
import com.pellelio.xoftheday.data.database.IdiomDatabaseFactory
import com.pellelio.xoftheday.data.database.IdiomEntityDatabase
import com.pellelio.xoftheday.data.database.QuizDatabaseFactory
import org.robolectric.RuntimeEnvironment

/**
 * The data layer's singletons outlive a Robolectric test; each test starts them again on its own
 * application, so every test opens fresh databases and preferences.
 */
object DataTestSupport {
  fun freshApp(): Context {
    IdiomEntityDatabase.companion.value?.close()
    com.pellelio.xoftheday.data.database.QuizDatabase.companion.value?.close()
    IdiomEntityDatabase.companion.reset(IdiomDatabaseFactory.FACTORY::invoke)
    com.pellelio.xoftheday.data.database.QuizDatabase.companion.reset(QuizDatabaseFactory.FACTORY::invoke)
    @Suppress("UNCHECKED_CAST") // Kotlin reads PreferenceRepository.Companion as the class, not the field
    val preferences = PreferenceRepository::class.java.getField("Companion").get(null) as LazyInitializer<PreferenceRepository, Context>
    preferences.reset(PreferenceRepositoryFactory.INSTANCE::invoke)
    EntityRepository.reset(privateConstructor(EntityRepository::class.java))
    QuizDatabase.factory.reset(privateConstructor(QuizDatabase::class.java))
    // The view-model factory keeps the first test's application; view models get this test's
    androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
      .apply { isAccessible = true }.set(null, null)
    return RuntimeEnvironment.getApplication()
  }

  fun <T, A> LazyInitializer<T, A>.reset(make: (A) -> T) {
    value = null
    initializer = make
  }

  fun <T> privateConstructor(type: Class<T>): (Context) -> T {
    val constructor = type.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }
    return { context -> constructor.newInstance(context) }
  }
}
