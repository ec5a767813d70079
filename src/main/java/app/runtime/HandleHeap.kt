package app.runtime

/**
 * Min-heap of int priorities; insert returns a handle that stays valid for remove while its entry
 * moves around the heap.
 */
class HandleHeap {
    // The size of the heap
    private var size = 0

    // The next handle to allocate
    private var freeHead = 0

    // The array of priorities. This array maintains the min heap invariant
    // `priorities[i] <= priorities[2 * i + 1]` and `priorities[i] <= priorities[2 * i + 2]`
    private var priorities = IntArray(16)

    // The array of handles. This array is modified in unison with `priorities` to allow finding
    // the handle of a priority.
    private var handles = IntArray(16)

    // Maps a handle to its heap index; a free handle links to the next free handle.
    @Suppress("PrimitiveInCollection")
    private var indexes = IntArray(16) { it + 1 }

    // Array operations

    private fun allocateHandle(): Int {
        // No free handle is left, so the handle table doubles.
        if (freeHead >= indexes.size) {
            val oldIndexes = indexes

            @Suppress("PrimitiveInCollection")
            val newIndexes = IntArray(indexes.size * 2) { it + 1 }
            oldIndexes.copyInto(newIndexes)
            indexes = newIndexes
        }
        val result = freeHead
        // Pop the free-list head; a free slot's value is the next free handle.
        freeHead = indexes[freeHead]
        return result
    }

    private fun ensureCapacity(need: Int) {
        if (need <= priorities.size) return

        // Grow the heap space
        val newSize = priorities.size * 2

        val newPriorities = IntArray(newSize)
        val newHandles = IntArray(newSize)

        priorities.copyInto(newPriorities)
        handles.copyInto(newHandles)

        priorities = newPriorities
        handles = newHandles
    }

    private fun releaseHandle(handle: Int) {
        // Push onto the free list; indexes doubles as the next-free link for released handles.
        indexes[handle] = freeHead
        freeHead = handle
    }

    // Heap operations

    private fun siftDown(rootIndex: Int) {
        var index = rootIndex
        // Only indices below size / 2 have children.
        val mid = size shr 1
        while (index < mid) {
            var child = (index + 1) * 2 - 1
            // Find the child with the lowest value
            if (child + 1 < size && priorities[child + 1] < priorities[child]) child++

            if (priorities[child] < priorities[index]) {
                swap(child, index)
                index = child
            } else break
        }
    }

    private fun siftUp(index: Int) {
        var child = index
        val childValue = priorities[child]
        while (child > 0) {
            // Parent is (child - 1) / 2; for example child 4 gives (5 shr 1) - 1 = 1.
            val parent = (child + 1 shr 1) - 1
            if (priorities[parent] > childValue) {
                swap(parent, child)
                child = parent
            } else break
        }
    }

    private fun swap(a: Int, b: Int) {
        val oldPriority = priorities[a]
        priorities[a] = priorities[b]
        priorities[b] = oldPriority
        val oldHandle = handles[a]
        handles[a] = handles[b]
        handles[b] = oldHandle
        // Keep the handle-to-index map in step with every move, or remove would pick the wrong
        // slot.
        indexes[handles[a]] = a
        indexes[handles[b]] = b
    }

    // API

    fun insert(priority: Int): Int {
        ensureCapacity(size + 1)
        val index = size++
        val handle = allocateHandle()
        priorities[index] = priority
        handles[index] = handle
        indexes[handle] = index
        siftUp(index)
        return handle
    }

    fun minOrDefault(default: Int) = if (size > 0) priorities[0] else default

    fun remove(handle: Int) {
        val index = indexes[handle]
        // The last entry fills the vacated slot and the removed one drops out of the heap range.
        swap(index, --size)
        // The moved entry may need to rise or sink; at most one of these two calls moves it.
        siftUp(index)
        siftDown(index)
        releaseHandle(handle)
    }
}
