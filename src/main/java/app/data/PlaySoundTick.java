/*
 * Suspend lambda that plays the clip in tickSoundId once through the SoundEffects' soundPool and
 * returns the int that play gives back, boxed as Integer.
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

@DebugMetadata(c = "com.pellelio.xoftheday.data.SoundPool$playSoundTick$2", f = "SoundPool.kt", l = {}, m = "invokeSuspend")
public final class PlaySoundTick extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public final SoundEffects soundPool;

    public PlaySoundTick(SoundEffects soundEffects, Continuation<? super PlaySoundTick> continuation) {
        super(2, (Continuation) continuation);
        this.soundPool = soundEffects;
    }

    public final Continuation create(Object value, Continuation<?> continuation) {
        return new PlaySoundTick(this.soundPool, (Continuation) continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Integer> continuation) {
        // Each invoke builds a new instance through create, so one lambda object can be started
        // many times without sharing coroutine state.
        return ((PlaySoundTick) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Volume 1.0 on both channels, priority 1, loop 0 and rate 1.0, in SoundPool.play order,
        // play the clip once at normal speed.
        return Boxing.boxInt(this.soundPool.soundPool.play(this.soundPool.tickSoundId, 1.0f, 1.0f, 1, 0, 1.0f));
    }
}
