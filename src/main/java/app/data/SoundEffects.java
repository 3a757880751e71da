/*
 * Builds one SoundPool at construction and loads four raw sound resources into it, keeping the
 * returned sound ids in fields for later playback through soundPool.
 */
package app.data;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.pellelio.idiomsandphrases.R;

public final class SoundEffects {
   public final int correctSoundId;
   public final SoundPool soundPool;
   public final int tickSoundId;
   public final int victorySoundId;
   public final int wrongSoundId;

   public SoundEffects(final Application application) {
      // Usage 14 is game audio, content type 4 is sonification
      SoundPool soundPool = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(new AudioAttributes.Builder().setUsage(14).setContentType(4).build()).build();
      this.soundPool = soundPool;
      // load returns the id at once but decodes in the background, so playing straight after
      // construction may be silent until loading completes.
      this.tickSoundId = this.soundPool.load(application, R.raw.tick, 1);
      this.correctSoundId = this.soundPool.load(application, R.raw.correcto, 1);
      this.wrongSoundId = this.soundPool.load(application, R.raw.wrong, 1);
      this.victorySoundId = this.soundPool.load(application, R.raw.victory, 1);
   }
}
