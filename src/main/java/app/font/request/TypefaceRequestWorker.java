/*
 * Fetches a typeface for a FontRequest synchronously and holds the shared state around that work.
 * The state is a key-to-typeface LRU cache, a map of callbacks waiting on each key, the lock
 * guarding that map, and a single-thread executor. requestTypefaceSync checks the cache first,
 * then fetches font info through FontsContractCompat and reduces the family status and per-font
 * codes to one result code. Only when that code is 0 does it build the typeface and cache it.
 * PendingCallbackNotifier drains pendingRequests under the same lock.
 */
package app.font.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Consumer;

public final class TypefaceRequestWorker {
  public static final ThreadPoolExecutor executor;
  public static final Object lock = new Object();
  /**
   * Maps a key to the callbacks awaiting its result. PendingCallbackNotifier reads and removes
   * entries only while holding lock.
   */
  public static final SimpleArrayMap<String, ArrayList<Consumer<TypefaceResult>>> pendingRequests =
      new SimpleArrayMap<>();

  /**
   * LruCache counts each entry as size 1 unless sizeOf is overridden, so this holds 16 typefaces.
   * A 17th distinct key evicts the least recently used one.
   */
  public static final LruCache<String, Typeface> memoryCache = new LruCache<>(16);


  /**
   * resultCode 0 pairs with a typeface. The int constructor stores any code with a null typeface.
   */
  public static final class TypefaceResult {
    public final Typeface typeface;
    public final int resultCode;

    @SuppressLint("WrongConstant")
    public TypefaceResult(Typeface typeface) {
      this.typeface = typeface;
      this.resultCode = 0;
    }

    public TypefaceResult(int resultCode) {
      this.typeface = null;
      this.resultCode = resultCode;
    }
  }

  static {
    FontThreadFactory threadFactory = new FontThreadFactory();
    // Core size 0, maximum 1, and an unbounded queue mean tasks run one at a time on at most one
    // thread. That thread exits after 10 seconds idle.
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
        new LinkedBlockingDeque(), threadFactory);
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    executor = threadPoolExecutor;
  }

  public static TypefaceResult requestTypefaceSync(String key, Context context, FontRequest request, int timeout) {
    Typeface typeface = (Typeface) memoryCache.get(key);
    if (typeface != null) {
      return new TypefaceResult(typeface);
    }

    FontsContractCompat.FontFamilyResult fontFamilyResult;
    try {
      fontFamilyResult = FontsContractCompat.fetchFonts(context, null, request);
    } catch (PackageManager.NameNotFoundException unused) {
      // A NameNotFoundException from fetchFonts becomes code -1, and the cache is left untouched.
      return new TypefaceResult(-1);
    }

    // The first font with a non-zero result decides the outcome; negative results count as failure.
    int resultCode = 1;
    // Family status 1 maps to -2, and any status other than 0 or 1 maps to -3. With status 0, a
    // null or empty font array leaves the code at 1. For example, per-font codes {0, 3, -1} stop
    // at 3, while {0, -2} give -3.
    int statusCode = fontFamilyResult.getStatusCode();
    if (statusCode == 0) {
      FontsContractCompat.FontInfo[] fonts = fontFamilyResult.getFonts();
      if (fonts != null && fonts.length != 0) {
        int length = fonts.length;
        int index = 0;
        while (true) {
          if (index >= length) {
            resultCode = 0;
            break;
          }
          int code = fonts[index].getResultCode();
          if (code != 0) {
            if (code < 0) {
              resultCode = -3;
              break;
            }
            resultCode = code;
            break;
          }
          index++;
        }
      }
    } else if (statusCode == 1) {
      resultCode = -2;
    } else {
      resultCode = -3;
    }

    if (resultCode != 0) {
      return new TypefaceResult(resultCode);
    }

    // This point is reached only when every font reported 0. If the build returns null, the result
    // is -3 and nothing is cached.
    Typeface created = FontsContractCompat.buildTypeface(context, null, fontFamilyResult.getFonts());
    if (created != null) {
      memoryCache.put(key, created);
      return new TypefaceResult(created);
    }

    return new TypefaceResult(-3);
  }
}
