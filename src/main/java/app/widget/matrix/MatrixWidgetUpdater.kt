package app.widget.matrix

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.net.toUri
import app.repo.RepositoryManager
import app.repo.TodoWriteRepository
import app.todo.WidgetDao
import app.todo.data.MatrixWidgetLocal
import app.todo.domain.AppModule
import app.todo.resources.TodoLayoutIds
import app.todo.resources.TodoViewIds
import com.hm.components.todo.datasource.db.TodoDatabase
import com.hm.components.todo.presentation.remote.list.TodoItemWidgetProvider
import com.hm.components.todo.presentation.remote.quadrant.MatrixProvider
import com.hm.components.todo.presentation.remote.quadrant.NotUrgentAndImportantService
import com.hm.components.todo.presentation.remote.quadrant.NotUrgentAndNotImportantService
import com.hm.components.todo.presentation.remote.quadrant.UrgentAndImportantService
import com.hm.components.todo.presentation.remote.quadrant.UrgentAndNotImportantService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.todo.getMatrixWidget
import app.repo.insertMatrixWidget

class MatrixWidgetUpdater(
    private val provider: MatrixProvider,
    private val context: Context,
    private val appWidgetId: Int
) {

    /**
     * Must run in a coroutine; only the database block moves to Dispatchers.IO, and the
     * RemoteViews work runs on the caller's dispatcher.
     */
    suspend fun invokeSuspend() {
        val summary = withContext(Dispatchers.IO) {
            val repo = RepositoryManager.ManagerHolder.instance.getRepository(TodoWriteRepository::class.java)
            val dao = (repo.getDatabase().create(WidgetDao::class.java, repo.getHttp()) as TodoDatabase).widgetDao()
            val latestSummary = dao.getMatrixWidget(appWidgetId)
            if (latestSummary == null) {
                repo.insertMatrixWidget(MatrixWidgetLocal(appWidgetId))
            }
            // Returns the value read before the insert, so on a first run this is still null and
            // hasSummary is false, even though a record now exists.
            latestSummary
        }

        // 只有数据库中有记录时，才刷新配置列表，否则更新数据
        val hasSummary = summary != null
        val flags = provider.immutableFlags
        val mutableFlags = provider.mutableFlags

        val mgr = AppWidgetManager.getInstance(context)
        val rv = RemoteViews(context.packageName, TodoLayoutIds.components_todo_widget_matrix)

        // 单击打开App
        val launchIntent = Intent(context, AppModule.activityClass)
        launchIntent.setData("${AppModule.appScheme}://todo/quadrant".toUri())
        // Request code 0 is also used by the broadcast below; they don't collide because activity
        // and broadcast PendingIntents are matched separately.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            launchIntent,
            flags
        )
        rv.setOnClickPendingIntent(TodoViewIds.parent, pendingIntent)

        // One broadcast template serves all four lists, and each row's fill-in intent is merged
        // into it, which is why it uses provider.mutableFlags while the launch intent uses
        // immutableFlags.
        val clickPendingIntent = Intent("com.hm.components.todo.item.statusChanged")
            .run {
                setClass(context, TodoItemWidgetProvider::class.java)
                PendingIntent.getBroadcast(
                    context,
                    0,
                    this,
                    mutableFlags
                )
            }

        // 第一象限-远程数据列表
        rv.setRemoteAdapter(
            TodoViewIds.uiListView,
            Intent(context, UrgentAndImportantService::class.java)
        )
        rv.setEmptyView(TodoViewIds.uiListView, TodoViewIds.uiEmptyView)
        rv.setPendingIntentTemplate(TodoViewIds.uiListView, clickPendingIntent)

        // 第二象限-远程数据列表
        rv.setRemoteAdapter(
            TodoViewIds.uniListView,
            Intent(context
                , UrgentAndNotImportantService::class.java
            )
        )
        rv.setEmptyView(TodoViewIds.uniListView, TodoViewIds.uniEmptyView)
        rv.setPendingIntentTemplate(TodoViewIds.uniListView, clickPendingIntent)

        // 第三象限-远程数据列表
        rv.setRemoteAdapter(
            TodoViewIds.nuiListView,
            Intent(context, NotUrgentAndImportantService::class.java)
        )
        rv.setEmptyView(TodoViewIds.nuiListView, TodoViewIds.nuiEmptyView)
        rv.setPendingIntentTemplate(TodoViewIds.nuiListView, clickPendingIntent)

        // 第四象限-远程数据列表
        rv.setRemoteAdapter(
            TodoViewIds.nuniListView,
            Intent(context, NotUrgentAndNotImportantService::class.java)
        )
        rv.setEmptyView(TodoViewIds.nuniListView, TodoViewIds.nuniEmptyView)
        rv.setPendingIntentTemplate(TodoViewIds.nuniListView, clickPendingIntent)

        // Example: on a second run for id 7 the stored row is found, so only the four collections
        // reload and rv is built but never sent. On the first run rv goes out through
        // updateAppWidget, and the adapters fetch their data then.
        if (hasSummary) {
            // Instruct the widget manager to update the widget
            mgr.notifyAppWidgetViewDataChanged(appWidgetId, TodoViewIds.uiListView)
            mgr.notifyAppWidgetViewDataChanged(appWidgetId, TodoViewIds.uniListView)
            mgr.notifyAppWidgetViewDataChanged(appWidgetId, TodoViewIds.nuiListView)
            mgr.notifyAppWidgetViewDataChanged(appWidgetId, TodoViewIds.nuniListView)
        } else {
            mgr.updateAppWidget(appWidgetId, rv)
        }
    }
}
