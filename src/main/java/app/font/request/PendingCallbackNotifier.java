/*
 * Delivers one typeface result to every callback waiting on a key. Under
 * TypefaceRequestWorker.lock it takes that key's callback list out of pendingRequests and removes
 * it. It then calls each callback after releasing the lock. A second accept for the same key finds
 * no list and delivers nothing.
 */
package app.font.request;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

public final class PendingCallbackNotifier implements Consumer {
  public final String key;

  public PendingCallbackNotifier(String key) {
    this.key = key;
  }

  @Override
  public final void accept(Object obj) {
    TypefaceRequestWorker.TypefaceResult typefaceResult = (TypefaceRequestWorker.TypefaceResult) obj;
    Object lock = TypefaceRequestWorker.lock;
    ArrayList callbacks;

    synchronized (lock) {
      SimpleArrayMap<String, ArrayList<Consumer<TypefaceRequestWorker.TypefaceResult>>> requests =
          TypefaceRequestWorker.pendingRequests;
      // A null list means no callbacks are registered for the key, or an earlier accept already
      // drained them. Either way there is nothing to notify.
      callbacks = (ArrayList) requests.getOrDefault(key, null);
      if (callbacks == null) {
        return;
      }
      requests.remove(key);
    }

    for (int i = 0; i < callbacks.size(); i = i + 1) {
      Consumer callback = (Consumer) callbacks.get(i);
      callback.accept(typefaceResult);
    }
  }
}
