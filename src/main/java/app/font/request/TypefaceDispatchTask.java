/*
 * Delivers a loaded Typeface to the owner's font callback through onTypefaceRetrieved, and skips
 * delivery if that callback is null. ResultDispatcher posts it when the result code is 0.
 */
package app.font.request;

import android.graphics.Typeface;

import app.shortcut.guide.CoroutineUtils;
import graphics.TypefaceLoader;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceDispatchTask implements Runnable {
  public final CoroutineUtils owner;
  public final Typeface typeface;

  public TypefaceDispatchTask(CoroutineUtils owner, Typeface typeface) {
    this.owner = owner;
    this.typeface = typeface;
  }

  @Override
  public final void run() {
    CoroutineUtils callbackOwner = owner;
    Typeface loadedTypeface = typeface;
    // The cast assumes owner is a TypefaceLoader.CallbackAdapter, which holds when
    // ResultDispatcher creates this task.
    FontsContractCompat.FontRequestCallback fontRequestCallback = ((TypefaceLoader.CallbackAdapter) callbackOwner).fontCallback;
    if (fontRequestCallback != null) {
      fontRequestCallback.onTypefaceRetrieved(loadedTypeface);
    }
  }
}
