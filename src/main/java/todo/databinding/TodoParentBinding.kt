package todo.databinding

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.sydavo.toolkits.handy.widget.MarqueeTextView
import org.libpag.PAGView

/**
 * The root page's views; todoMatrix is the matrix button that only the quadrant page shows.
 */
class TodoParentBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val progressBar: ProgressBar,
    @JvmField val raiseIcon: PAGView,
    @JvmField val raiseValue: MarqueeTextView,
    @JvmField val todoMatrix: ImageView,
    @JvmField val todoType: ImageView,
    @JvmField val viewPage2: ViewPager2,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
