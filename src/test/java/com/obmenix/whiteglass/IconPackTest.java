/*
 * Checks that the installed package is found and read the way launchers read a theme pack, using a
 * Robolectric package manager. Every test takes the package's resources from LauncherSide and
 * looks resources up by name and type only, so a renamed resource fails here even though it still
 * compiles. One test each covers intent filters, the appfilter mapping, the icon picker lists, and
 * the wallpapers and config booleans, and the tests share no state.
 */
package com.obmenix.whiteglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class IconPackTest {
    @Test
    public void launchersFindThePackByTheirIntentFilters() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Four intents match by action alone and three by ACTION_MAIN plus a category, so the
        // manifest needs both forms of filter on the activity.
        Intent[] intents = {
            new Intent("org.adw.launcher.THEMES"),
            new Intent("org.adw.ActivityStarter.THEMES"),
            new Intent("com.novalauncher.THEME"),
            new Intent("com.gau.go.launcherex.theme"),
            new Intent(Intent.ACTION_MAIN).addCategory("com.fede.launcher.THEME_ICONPACK"),
            new Intent(Intent.ACTION_MAIN).addCategory("com.anddoes.launcher.THEME"),
            new Intent(Intent.ACTION_MAIN).addCategory("com.teslacoilsw.launcher.THEME"),
        };
        for (Intent intent : intents) {
            List<ResolveInfo> found = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
            // Exactly one match is required, so the same filter on a second activity also fails;
            // the intent's string names the failing case.
            assertEquals(intent.toString(), 1, found.size());
            assertEquals(LauncherSide.PACKAGE, found.get(0).activityInfo.packageName);
            assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        }
    }

    @Test
    public void appfilterMapsListedComponentsToIconsThatLoad() throws Exception {
        Resources pack = LauncherSide.packResources();
        List<String> components = LauncherSide.items(pack, "appfilter", "component");
        List<String> drawables = LauncherSide.items(pack, "appfilter", "drawable");
        // Components and drawables are paired by index, which holds only while every item carries
        // both attributes in the same order; a duplicated component keeps its last drawable.
        Map<String, String> iconOf = new HashMap<>();
        for (int i = 0; i < components.size(); i++) {
            iconOf.put(components.get(i), drawables.get(i));
        }

        String calculator = iconOf.get("ComponentInfo{com.android.calculator2/com.android.calculator2.Calculator}");
        String youtube = iconOf.get(
                "ComponentInfo{com.google.android.youtube/com.google.android.youtube.app.honeycomb.Shell$HomeActivity}");
        assertEquals("calculator", calculator);
        assertEquals("youtube", youtube);
        assertNotNull(pack.getDrawable(LauncherSide.id(pack, calculator, "drawable"), null));
        assertNotNull(pack.getDrawable(LauncherSide.id(pack, youtube, "drawable"), null));
        // A component absent from appfilter maps to null, not to any default icon.
        assertNull(iconOf.get("ComponentInfo{com.example.unthemed/com.example.unthemed.MainActivity}"));
    }

    @Test
    public void iconPickerListsResolveToDrawablesAndAgree() throws Exception {
        Resources pack = LauncherSide.packResources();
        List<String> picker = LauncherSide.items(pack, "drawable", "drawable");
        List<String> iconPack = Arrays.asList(pack.getStringArray(LauncherSide.id(pack, "icon_pack", "array")));
        // List equality compares order as well as content, so the picker xml and the icon_pack
        // array must list the same names in the same sequence.
        assertEquals(picker, iconPack);
        // The exact count is pinned, so adding or removing an icon means updating this number.
        assertEquals(1828, picker.size());
        for (String name : picker) {
            int id = LauncherSide.id(pack, name, "drawable");
            // getIdentifier gives 0 for an unknown name, and that is checked before loading so the
            // assertion reports which name is missing.
            assertTrue(name, id != 0);
            assertNotNull(name, pack.getDrawable(id, null));
        }
    }

    @Test
    public void wallpapersAndConfigBoolsReadAsALauncherReadsThem() throws Exception {
        Resources pack = LauncherSide.packResources();
        // Each wallpaper name must resolve to a drawable; an empty array would let this loop pass
        // without checking anything.
        for (String name : pack.getStringArray(LauncherSide.id(pack, "wallpapers", "array"))) {
            assertNotNull(name, pack.getDrawable(LauncherSide.id(pack, name, "drawable"), null));
        }
        // getBoolean on id 0 throws, so each flag must exist; the icon-pack flags must be true and
        // the skin and dock flags false.
        assertTrue(pack.getBoolean(LauncherSide.id(pack, "config_iconpack", "bool")));
        assertTrue(pack.getBoolean(LauncherSide.id(pack, "enableIconPack", "bool")));
        assertFalse(pack.getBoolean(LauncherSide.id(pack, "config_apexskin", "bool")));
        assertFalse(pack.getBoolean(LauncherSide.id(pack, "enableDockPack", "bool")));
    }
}
