/*
 * Uses reflection on every long field of fp to check that running fu over a state works on each
 * bit position apart from the others. For random states A and B and a random mask, it builds a
 * mixed state that takes A's bits where the mask is 1 and B's bits elsewhere. Field by field, the
 * result for the mixed state must equal the same mix of A's result and B's result. The check runs
 * for ten seeded rounds.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

public class CircuitTest {
    /**
     * The same list is passed to every run call, so values[i] always lands in the same field for
     * A, B and the mixed state.
     */
    static List<Field> longFields() {
        List<Field> fields = new ArrayList<>();
        for (Field f : fp.class.getDeclaredFields()) {
            if (f.getType() == long.class) fields.add(f);
        }
        return fields;
    }

    static fp run(List<Field> fields, long[] values) throws IllegalAccessException {
        fp state = new fp();
        // values has exactly fields.size() entries here, so every long field is set before the
        // call.
        for (int i = 0; i < values.length; i++) fields.get(i).setLong(state, values[i]);
        // Every run gets new 16-byte arrays with the same content, so only the long fields differ
        // between the three runs.
        new fu(state).a(new byte[16], new byte[16]);
        return state;
    }

    @Test public void eachBitPositionIsComputedOnItsOwn() throws IllegalAccessException {
        List<Field> fields = longFields();
        // A fixed seed makes all ten rounds repeat exactly from one run of the test to the next.
        Random random = new Random(1);
        for (int round = 0; round < 10; round++) {
            long[] a = new long[fields.size()];
            long[] b = new long[fields.size()];
            long[] mixed = new long[fields.size()];
            // One mask for every field: bit i of the mixed state comes wholly from A or wholly
            // from B.
            long mask = random.nextLong();
            for (int i = 0; i < a.length; i++) {
                a[i] = random.nextLong();
                b[i] = random.nextLong();
                mixed[i] = (a[i] & mask) | (b[i] & ~mask);
            }

            fp resultA = run(fields, a);
            fp resultB = run(fields, b);
            fp resultMixed = run(fields, mixed);
            for (Field f : fields) {
                // For example, if mask bit 0 is 1 and bit 1 is 0, bit 0 of each field must match
                // A's result and bit 1 must match B's result.
                long expected = (f.getLong(resultA) & mask) | (f.getLong(resultB) & ~mask);
                assertEquals(f.getName(), expected, f.getLong(resultMixed));
            }
        }
    }
}
