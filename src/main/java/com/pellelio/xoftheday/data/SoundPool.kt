package com.pellelio.xoftheday.data

import android.app.Application
import app.data.PlaySoundCorrect
import app.data.PlaySoundTick
import app.data.PlaySoundVictory
import app.data.PlaySoundWrong
import app.data.SoundEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The quiz sounds. Each play runs its PlaySound* body on the IO dispatcher and returns the stream
 * id SoundPool.play gives (0 when the sound could not play).
 */
class SoundPool(application: Application) {
    val soundEffects = SoundEffects(application)

    suspend fun playSoundTick(): Int = play(PlaySoundTick(soundEffects, null))

    suspend fun playSoundCorrect(): Int = play(PlaySoundCorrect(soundEffects, null))

    suspend fun playSoundWrong(): Int = play(PlaySoundWrong(soundEffects, null))

    suspend fun playSoundVictory(): Int = play(PlaySoundVictory(soundEffects, null))

    /** A PlaySound* class is a Java SuspendLambda: the suspend block it stands for. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun play(block: Function2<*, *, *>): Int =
        withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> Int)
}
