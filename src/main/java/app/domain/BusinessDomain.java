package app.domain;

import app.todo.domain.TodoBusiness;

public interface BusinessDomain extends Domain {
    TodoBusiness getBusiness();
}
