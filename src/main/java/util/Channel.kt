package util

import android.content.Context
import android.content.pm.PackageManager

/**
 * The distribution channel named in the manifest's UMENG_CHANNEL meta-data, or "official".
 */
fun Context.getChannel(): String =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("UMENG_CHANNEL") ?: "official"
