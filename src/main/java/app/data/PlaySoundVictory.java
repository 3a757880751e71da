/*
 * Plays the clip stored in victorySoundId through the held SoundEffects' soundPool inside a
 * coroutine, and returns the play result as a boxed Integer. The lambda takes a CoroutineScope and
 * a continuation, matching Function2, and finishes in one pass.
 */
package app.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pellelio.xoftheday.data.SoundPool$playSoundVictory$2", f = "SoundPool.kt", l = {}, m = "invokeSuspend")
public final class PlaySoundVictory extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public final SoundEffects soundPool;

    public PlaySoundVictory(SoundEffects soundEffects, Continuation<? super PlaySoundVictory> continuation) {
        // Arity 2 matches the two Function2 parameters, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.soundPool = soundEffects;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new PlaySoundVictory(this.soundPool, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Integer> continuation) {
        return ((PlaySoundVictory) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The arguments after the id follow SoundPool.play: both volumes 1.0, priority 1, no
        // repeat (loop 0) and normal rate 1.0.
        return Boxing.boxInt(this.soundPool.soundPool.play(this.soundPool.victorySoundId, 1.0f, 1.0f, 1, 0, 1.0f));
    }
}
