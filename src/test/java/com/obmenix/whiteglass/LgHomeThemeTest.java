/*
 * Checks the pieces an LG home theme reads. Every drawable whose R field starts with lg_ must
 * appear in theme_resources, the reverse must also hold, and each listed drawable must load. It
 * then requires every dimen to be positive and every style to give white text. Reflection over the
 * generated R classes means new resources are covered without editing the test.
 */
package com.obmenix.whiteglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class LgHomeThemeTest {
    @Test
    public void lgHomeReadsItsPiecesDimensAndStyles() throws Exception {
        Resources pack = LauncherSide.packResources();
        List<String> lgDrawables = new ArrayList<>();
        for (Field field : R.drawable.class.getFields()) {
            if (field.getName().startsWith("lg_")) {
                lgDrawables.add(field.getName());
            }
        }
        List<String> listed = LauncherSide.items(pack, "theme_resources", "drawable");
        // The size is pinned separately because the set comparison below would hide a duplicated
        // entry in the list.
        assertEquals(78, listed.size());
        assertEquals(new HashSet<>(lgDrawables), new HashSet<>(listed));
        for (String name : listed) {
            assertNotNull(name, pack.getDrawable(LauncherSide.id(pack, name, "drawable"), null));
        }

        for (Field field : R.dimen.class.getFields()) {
            assertTrue(field.getName(), pack.getDimension(LauncherSide.id(pack, field.getName(), "dimen")) > 0);
        }
        Resources.Theme theme = pack.newTheme();
        for (Field field : R.style.class.getFields()) {
            TypedArray style = theme.obtainStyledAttributes(
                    LauncherSide.id(pack, field.getName(), "style"), new int[] {android.R.attr.textColor});
            assertEquals(field.getName(), Color.WHITE, style.getColor(0, 0));
            style.recycle();
        }
    }
}
