/*
 * Checks that SystemIdInfo behaves as a value type, comparing, hashing and printing by all three
 * fields and rejecting a null id. It also checks that ObjectValue and DoubleValue keep what they
 * are given, including null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import wrappers.DoubleValue;
import wrappers.ObjectValue;
import wrappers.Payload;

public class SystemIdInfoTest {
    @Test
    public void systemIdInfoComparesAllThreeValues() {
        SystemIdInfo info = new SystemIdInfo("spec", 1, 2);
        // Equal field values give equal objects and equal hash codes, and changing any single
        // field breaks equality.
        assertEquals(info, new SystemIdInfo("spec", 1, 2));
        assertEquals(info.hashCode(), new SystemIdInfo("spec", 1, 2).hashCode());
        assertNotEquals(info, new SystemIdInfo("spec", 1, 3));
        assertNotEquals(info, new SystemIdInfo("spec", 0, 2));
        assertNotEquals(info, new SystemIdInfo("other", 1, 2));
        assertEquals("SystemIdInfo(workSpecId=spec, generation=1, systemId=2)", info.toString());
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new SystemIdInfo(null, 1, 2));
        // The null check reports the parameter by name, so only the message's ending is compared.
        assertTrue(missing.getMessage().endsWith("parameter workSpecId"));
    }

    @Test
    public void wrappersHoldTheirValues() {
        Payload payload = new Payload();
        assertEquals(payload, new ObjectValue(payload).value);
        // ObjectValue accepts null and keeps it.
        assertNull(new ObjectValue(null).value);
        assertEquals(2.5, new DoubleValue(2.5).value, 0.0);
    }
}
