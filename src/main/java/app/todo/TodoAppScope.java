package app.todo;

import android.app.Application;

import com.hm.less.App;

public final class TodoAppScope extends app.component.AppScope {
    public final Application application;
    public final String tableName;
    public TodoAppScope(App app) {
        super();
        this.application = app;
        this.tableName = "todo";
    }
    @Override
    public final Application getApplication() {
        return this.application;
    }
}
