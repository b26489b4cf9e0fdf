/*
 * Hands out reusable elements by integer position, creating them lazily through createElement and
 * passing displaced ones to releaseElement. Positions are either array indexes directly (dense) or
 * folded by modulo into a fixed set of slots (sparse), and in sparse mode the positions array
 * records the owner of each slot. ensureCapacity picks the mode and size, and get calls it before
 * every lookup.
 */
package com.ixlerel.dev20251.app748127;

import java.util.Arrays;

public abstract class RecyclingSparseCache<E> {

    /**
     * Chunk size to which the arrays are grown when sparse positions are used.
     */
    private int chunkSize;

    /**
     * Limit up to which a dense array is used instead of sparse positions.
     */
    private int sparseThreshold;

	/**
	 * Last limit given to ensureCapacity; get compares it with the array length to choose between
	 * direct and modulo indexing.
	 */
	private int limit;

	private E[] elements;

	/**
	 * Owning position per slot in sparse mode, -1 when empty, kept as long as elements; null in
	 * dense mode.
	 */
	private int[] positions;

    protected RecyclingSparseCache(int chunkSize, int sparseThreshold) {
        this.chunkSize = chunkSize;
        this.sparseThreshold = sparseThreshold;
    }

    protected abstract E createElement();

    protected abstract void releaseElement(E element);

    protected abstract E[] createArray(int maxSize);

    public final void ensureCapacity(int position, int limit) {
        if (elements != null && position > elements.length) {
            // Rounds up to the next chunk boundary above position, e.g. chunk 16 and position 20
            // give 32.
            int newMaxSize = chunkSize * (position / chunkSize + 1);
            if (positions != null) {
                if (elements != null && elements.length < positions.length)
                    throw new IllegalStateException("positions.length > elements.length");

                E[] newElements = createArray(newMaxSize);
                int[] newPositions = new int[newMaxSize];
                Arrays.fill(newPositions, -1);

                // Held positions are rehashed into the new length, e.g. position 20 moves from
                // slot 4 to slot 20 when 16 slots grow to 32.
                for (int i = 0; i < positions.length; ++i) {
                    int heldPosition = positions[i];

                    if (heldPosition != -1 && newPositions[heldPosition % newMaxSize] == -1) {
                        // Slots are recomputed for the new length. Elements sitting in unused
                        // slots, or in a slot another position already took in the new length, are
                        // released rather than carried over.
                        int index = heldPosition % newMaxSize;
                        newElements[index] = elements[i];
                        newPositions[index] = heldPosition;

                    } else {
                        E element = elements[i];
                        if (element != null)
                            releaseElement(element);
                    }
                }

                elements = newElements;
                positions = newPositions;

            } else if (elements != null) {
                E[] newElements = createArray(newMaxSize);

                System.arraycopy(elements, 0, newElements, 0, elements.length);

                elements = newElements;
            }
        }

        if (elements == null) {
            // Example with threshold 100: a limit of 80 gives a dense array of 80; a limit of 1000
            // gives max(position, chunkSize) sparse slots.
            if (limit <= Math.max(position, sparseThreshold)) {
                elements = createArray(Math.max(limit, position));
                positions = null;

            } else {
                int newMaxSize = Math.max(position, chunkSize);
                elements = createArray(newMaxSize);
                positions = new int[newMaxSize];
                Arrays.fill(positions, -1);
            }
        }

        this.limit = limit;
    }

    public final E get(int position) {
        // Passing the current length never grows the arrays, so this only allocates on first use;
        // a fresh cache has limit 0 and gets a dense array of chunkSize.
        ensureCapacity(elements != null ? elements.length : chunkSize, limit);

		if (elements != null) {
			if (elements.length >= limit) {
				if (position >= elements.length)
					ensureCapacity(position + 1, limit);
				if (elements[position] == null)
					elements[position] = createElement();
				return elements[position];

			} else {
				// E.g. 16 slots and position 40 give slot 8; an element owned by another position
				// is released, then handed back and recorded under the new position.
				int index = position % elements.length;

				E element = elements[index];
				if (element == null)
					elements[index] = createElement();
				else if (positions == null || positions[index] != position)
					releaseElement(element);

				if (positions != null)
					positions[index] = position;
				return elements[index];
			}
		}

		return null;
	}
}
