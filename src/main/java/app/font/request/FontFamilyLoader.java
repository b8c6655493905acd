package app.font.request;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Asks the font provider named in a query for its fonts.
 */
public final class FontFamilyLoader {
    private FontFamilyLoader() {
    }

    public static FontLookupResult load(Context context, FontQuery query) throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null,
                new FontRequest(query.providerAuthority, query.providerPackage, query.query, query.certificates));
        FontsContractCompat.FontInfo[] infos = result.getFonts();
        if (infos == null) {
            return new FontLookupResult(result.getStatusCode(), null);
        }
        FontEntry[] fonts = new FontEntry[infos.length];
        for (int i = 0; i < infos.length; i++) {
            fonts[i] = new FontEntry(infos[i]);
        }
        return new FontLookupResult(result.getStatusCode(), fonts);
    }
}
