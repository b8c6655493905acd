package permission;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class IntentResultContract extends c_2 {
    /**
     * Passes the intent and result code through unchanged, with no check on either.
     */
    @Override
    public final Object C(Intent intent, int i) {
        return new Function0(intent, i);
    }
}
