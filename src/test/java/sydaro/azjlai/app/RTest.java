/*
 * Reflects over the classes nested in R, checking that each int constant has the 0x7f top byte, is
 * unique within its class, and that each class uses exactly one type byte not shared with any
 * other class.
 */
package sydaro.azjlai.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHoldAppPackageOneTypeByteEachAndNoRepeats() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // For 0x7f020001, the top byte is 0x7f and the type byte is 0x02.
                typeBytes.add((id >>> 16) & 0xff);
                assertTrue("repeated " + field.getName(), ids.add(id));
            }
            // A nested class with no fields also fails here, because its set stays empty.
            assertEquals(type.getSimpleName(), 1, typeBytes.size());
            // Adding a single byte returns false only when an earlier class already used it.
            assertTrue("shared type byte " + type.getSimpleName(), types.addAll(typeBytes));
        }
        // Since each class adds one new byte, this requires exactly eight nested classes.
        assertEquals(8, types.size());
    }
}
