/*
 * Walks every nested class of the generated R by reflection and checks that each id's runtime type
 * name and entry name match the class and field it came from.
 */
package com.obmenix.whiteglass;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class ResourceIdsTest {
    @Test
    public void everyIdOfRNamesItsResourceInThePackage() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                count++;
            }
        }
        // The total must change whenever resources are added or removed, so a type silently
        // missing from R is caught.
        assertEquals(2063, count);
    }
}
