/*
 * Checks by reflection that each static field of R's nested classes has top byte 0x7f, that each
 * nested class uses one type byte not shared with another, and that no id repeats.
 */
package com.sellerex.books32832;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsKeepToTheirTypeAndNeverRepeat() throws IllegalAccessException {
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // The null receiver only works for static fields.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Bits 16 to 23 hold the type byte; 0x7f0b001c gives 0x0b.
                int idType = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // A class's first field fixes and claims its type byte.
                if (typeByte == null) {
                    typeByte = idType;
                    String owner = typeOwners.put(typeByte, name);
                    assertTrue(name + " shares its type with " + owner, owner == null);
                }
                assertEquals(name, (int) typeByte, idType);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Only classes with fields add a type byte, so eight such classes are expected.
        assertEquals(8, typeOwners.size());
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
