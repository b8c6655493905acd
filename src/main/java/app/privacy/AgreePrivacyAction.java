/*
 * Handles the user's answer to the privacy prompt: the chosen boolean is saved under the key
 * "agreePrivacy" by a launched coroutine, then handed to the waiting suspend callback. The save is
 * only started, not awaited, so the callback can resume before the write finishes.
 */
package app.privacy;

import app.coroutines.context.SafeSuspendCallback;
import app.coroutines.context.SuspendCallback;
import app.datastore.PutBoolContinuation;
import app.shortcut.guide.CoroutineUtils;

import config.ConfigPersistent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AgreePrivacyAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ConfigPersistent $configPersistent;
    public final SuspendCallback<Boolean> callback;

    public AgreePrivacyAction(ConfigPersistent configPersistent, SafeSuspendCallback callback) {
        super(1);
        this.$configPersistent = configPersistent;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // A null argument fails on unboxing here, before anything is saved or resumed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // A null config store throws a NullPointerException here, before the save is launched.
        this.$configPersistent.getClass();
        CoroutineUtils.launch(new PutBoolContinuation(this.$configPersistent, "agreePrivacy", booleanValue, null));
        this.callback.resume(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
