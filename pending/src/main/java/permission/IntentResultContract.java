package permission;

import android.content.Intent;

import androidx.activity.result.a_2;
import androidx.activity.result.c_2;

public final class IntentResultContract extends c_2 {
    /**
     * Passes the intent and result code through unchanged, with no check on either.
     */
    @Override
    public final Object C(Intent intent, int i) {
        return new a_2(intent, i);
    }
}
