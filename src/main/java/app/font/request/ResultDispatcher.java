/*
 * Sends a finished TypefaceResult to the Handler's thread. The callback runs later, when the
 * Handler's looper processes the posted task, not inside dispatchResult.
 */
package app.font.request;

import android.graphics.Typeface;
import android.os.Handler;

import app.shortcut.guide.CoroutineUtils;
import graphics.TypefaceLoader;

public final class ResultDispatcher {
  public final CoroutineUtils owner;
  public final Handler handler;

  /**
   * Requiring a CallbackAdapter here is what lets both posted tasks cast owner back to that type
   * safely.
   */
  public ResultDispatcher(TypefaceLoader.CallbackAdapter owner, Handler handler) {
    this.owner = owner;
    this.handler = handler;
  }

  public final void dispatchResult(TypefaceRequestWorker.TypefaceResult result) {
    CoroutineUtils callbackOwner = owner;
    int resultCode = result.resultCode;
    // Only 0 counts as success; positive and negative codes both go to onTypefaceRequestFailed.
    if (resultCode == 0) {
      Typeface typeface = result.typeface;
      Handler successHandler = handler;
      // For code 0 the typeface goes along with the task. For every other code only the number
      // travels, since the int constructor of TypefaceResult leaves typeface null.
      successHandler.post(new TypefaceDispatchTask(callbackOwner, typeface));
    } else {
      Handler failureHandler = handler;
      failureHandler.post(new ResultCodeDispatchTask(callbackOwner, resultCode));
    }
  }
}
