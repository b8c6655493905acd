/*
 * Holds one to-do entry as an immutable, serializable value. The secondary constructor builds an
 * entry with no stored state yet. Equality compares every field, while the hash uses only the id.
 */
package app.todo.data

import java.io.Serializable

/**
 * 本地持久化的待办项：
 *
 * 1. content - 待办内容
 * 2. priority - 优先级
 * 3. createTime - 创建时间
 * 4. statusUpdatedTime - 状态变化的时间
 * 5. status - 完成或者未完成
 * 6. position - 所在分类内的位置
 * 7. type - 所属类型
 */
data class TodoItem(
    val id: Long,
    val content: String,
    val priority: Priority,
    val createTime: Long,
    val statusUpdatedTime: Long,
    val status: TodoAction,
    val position: Int,
    val type: WidgetSlot
) : Serializable {

    /**
     * Fills id and statusUpdatedTime with 0, so every item built this way, like the sample list in
     * getAllTodo, starts with id 0 and statusUpdatedTime 0.
     */
    constructor(
        content: String,
        priority: Priority,
        createTime: Long,
        status: TodoAction,
        position: Int,
        type: WidgetSlot
    ) : this(0, content, priority, createTime, 0, status, position, type)

    override fun toString(): String {
        return "TodoLocal(id=$id, content=$content, priority=$priority, createTime=$createTime, " +
                "statusUpdatedTime=$statusUpdatedTime, status=$status, position=$position, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        return other is TodoItem && id == other.id && content == other.content && priority == other.priority &&
                createTime == other.createTime && statusUpdatedTime == other.statusUpdatedTime &&
                status == other.status && position == other.position && type == other.type
    }

    /**
     * Hashing only the id stays consistent with equals, since equal items always share an id;
     * items that differ only in other fields fall into the same hash bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
