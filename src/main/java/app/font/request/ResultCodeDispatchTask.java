/*
 * Reports a failed typeface request. When run, it passes the stored result code to the owner's
 * font callback through onTypefaceRequestFailed, and does nothing if that callback is null.
 */
package app.font.request;

import app.shortcut.guide.CoroutineUtils;
import graphics.TypefaceLoader;
import androidx.core.provider.FontsContractCompat;

public final class ResultCodeDispatchTask implements Runnable {
  public final CoroutineUtils owner;
  public final int resultCode;

  public ResultCodeDispatchTask(CoroutineUtils owner, int resultCode) {
    this.owner = owner;
    this.resultCode = resultCode;
  }

  @Override
  public final void run() {
    CoroutineUtils callbackOwner = owner;
    int code = resultCode;
    // owner must really be a TypefaceLoader.CallbackAdapter. Any other CoroutineUtils makes this
    // cast throw ClassCastException.
    FontsContractCompat.FontRequestCallback fontRequestCallback = ((TypefaceLoader.CallbackAdapter) callbackOwner).fontCallback;
    if (fontRequestCallback != null) {
      fontRequestCallback.onTypefaceRequestFailed(code);
    }
  }
}
