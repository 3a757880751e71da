package com.pellelio.xoftheday.activities;

import android.media.AudioManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.SettingsFragment;

public final class SettingsActivity extends AppCompatActivity {
    /**
     * @see AppCompatActivity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While this screen is in front, the volume keys control media volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Puts the settings fragment straight into the window's content frame, so no layout file
        // is inflated. A recreated screen (e.g. after a theme change) gets its fragment back.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
