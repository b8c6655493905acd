package app.todo;

import com.hm.less.App;

public final class TodoComponent extends app.component.BaseComponent {
    public final TodoAppScope scope;
    public TodoComponent(App app) {
        super();
        // Each component owns one scope, built from the app passed in.
        this.scope = new TodoAppScope(app);
    }
}
