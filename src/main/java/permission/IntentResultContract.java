/*
 * Activity result contract that launches a caller-built intent unchanged and hands back the raw
 * result code and data.
 */
package permission;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public final class IntentResultContract extends ActivityResultContract<Intent, ActivityResult> {
    /**
     * The intent to start is the input itself.
     */
    @Override
    public final Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public final ActivityResult parseResult(int i, Intent intent) {
        // The result code is not inspected, so a canceled launch also yields an ActivityResult.
        return new ActivityResult(i, intent);
    }
}
