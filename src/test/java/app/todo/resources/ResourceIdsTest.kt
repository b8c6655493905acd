package app.todo.resources

import app.lifecycle.ViewTreeIds
import app.recycler.resources.ItemTouchHelperIds
import com.hm.less.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun everyNumberTheCodeNamesIsTheLinkedResourceOfThatName() {
        val resources = RuntimeEnvironment.getApplication().resources
        val pairs = listOf(
            TodoDrawableIds::class.java to R.drawable::class.java,
            TodoLayoutIds::class.java to R.layout::class.java,
            TodoStringIds::class.java to R.string::class.java,
            TodoRaiseDrawableIds::class.java to R.array::class.java,
            TodoViewIds::class.java to R.id::class.java,
            ViewTreeIds::class.java to R.id::class.java,
            ItemTouchHelperIds::class.java to R.id::class.java,
        )
        var checked = 0
        for ((ids, generated) in pairs) {
            for (field in ids.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.java }) {
                val value = field.getInt(null)
                assertEquals("${ids.simpleName}.${field.name}", generated.getField(field.name).getInt(null), value)
                assertEquals(field.name, resources.getResourceEntryName(value))
                checked++
            }
        }
        // This is the sum over all seven pairs. Adding one id field to any holder means raising
        // this to 118.
        assertEquals(117, checked)
    }
}
