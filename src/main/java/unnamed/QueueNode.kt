/*
 * A private lock-free linked list node type with no members of its own.
 */
package unnamed

private class QueueNode : LockFreeLinkedListNode()
