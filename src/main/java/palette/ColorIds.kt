/*
 * Exposes the guideline white colour resource id so callers need not reference R.
 */
package palette

import com.hm.less.R

object ColorIds {
    val less_guideline_white = R.color.less_guideline_white
}
