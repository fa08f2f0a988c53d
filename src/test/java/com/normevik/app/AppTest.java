/*
 * Uses JUnit to check generated build constants and resource IDs: the application ID must match
 * the packages of BuildConfig and R, and reflection over R's nested classes checks the high byte,
 * type byte and uniqueness of each ID.
 */
package com.normevik.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class AppTest {
  @Test
  public void buildIdentity() {
    assertEquals(BuildConfig.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals(R.class.getPackage().getName(), BuildConfig.APPLICATION_ID);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void resourceIds() throws Exception {
    Map<Integer, Class<?>> typeBytes = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), 0x7f, id >>> 24);
        // Bits 16–23 hold the type byte, so 0x7f020001 gives 0x02; the owner is the class already
        // holding that byte.
        Class<?> owner = typeBytes.putIfAbsent((id >> 16) & 0xff, type);
        assertTrue(field.getName(), owner == null || owner == type);
        assertTrue(field.getName(), ids.add(id));
      }
    }
    // Equal counts mean each nested class claimed its own type byte.
    assertEquals(R.class.getDeclaredClasses().length, typeBytes.size());
  }
}
