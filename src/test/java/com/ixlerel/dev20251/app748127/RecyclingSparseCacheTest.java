/*
 * Exercises RecyclingSparseCache through a subclass that records every released element and every
 * array size requested. It checks growth and slot reuse in both the default mode and the sparse
 * mode.
 */
package com.ixlerel.dev20251.app748127;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RecyclingSparseCacheTest {

    static class Cells extends RecyclingSparseCache<StringBuilder> {
        final List<StringBuilder> released = new ArrayList<>();
        final List<Integer> arraySizes = new ArrayList<>();

        Cells() {
            super(16, 100);
        }

        @Override
        protected StringBuilder createElement() {
            return new StringBuilder();
        }

        @Override
        protected void releaseElement(StringBuilder element) {
            released.add(element);
        }

        @Override
        protected StringBuilder[] createArray(int maxSize) {
            arraySizes.add(maxSize);
            return new StringBuilder[maxSize];
        }
    }

    @Test
    public void denseModeHandsBackOneElementPerPosition() {
        Cells cells = new Cells();
        StringBuilder third = cells.get(3);
        assertNotNull(third);
        assertSame(third, cells.get(3));
        assertNotSame(third, cells.get(4));
        // The first access allocates a 16-slot array. Position 20 then forces a 32-slot array that
        // keeps the earlier elements.
        assertEquals(List.of(16), cells.arraySizes);
        assertNotNull(cells.get(20));
        assertSame(third, cells.get(3));
        assertEquals(List.of(16, 32), cells.arraySizes);
    }

    @Test
    public void sparseModeRecyclesSlotsAndGrowsByWholeChunks() {
        Cells cells = new Cells();
        cells.ensureCapacity(16, 1000);
        StringBuilder five = cells.get(5);
        assertNotNull(five);
        assertSame(five, cells.get(5));
        // After ensureCapacity, position 21 shares a slot with 5: the same element comes back, and
        // it is passed to releaseElement once before reuse.
        assertSame(five, cells.get(21));
        assertEquals(List.of(five), cells.released);

        cells.ensureCapacity(40, 1000);
        // Asking for 40 grows the array in whole 16-slot chunks to 48. After that, 21 keeps the
        // element, and 5 gets a new one without another release.
        assertEquals(List.of(16, 48), cells.arraySizes);
        assertSame(five, cells.get(21));
        assertEquals(1, cells.released.size());
        assertNotSame(five, cells.get(5));
    }
}
