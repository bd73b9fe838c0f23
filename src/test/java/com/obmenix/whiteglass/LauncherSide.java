/*
 * Reaches this package's resources through the package manager, as another app would, and reads
 * them by name and type. packResources supplies the Resources that id and items both take.
 */
package com.obmenix.whiteglass;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** What a launcher does with a theme package: it looks everything up by name. */
final class LauncherSide {
    static final String PACKAGE = "com.obmenix.whiteglass";

    private LauncherSide() {
    }

    static Resources packResources() throws Exception {
        // Throws NameNotFoundException when the package is not installed in the test environment.
        return RuntimeEnvironment.getApplication().getPackageManager().getResourcesForApplication(PACKAGE);
    }

    static int id(Resources pack, String name, String type) {
        // Returns 0 when no resource has that name and type.
        return pack.getIdentifier(name, type, PACKAGE);
    }

    /** The given attribute of each item of the package's xml resource of that name, in order. */
    static List<String> items(Resources pack, String xmlName, String attribute) throws Exception {
        List<String> values = new ArrayList<>();
        XmlResourceParser parser = pack.getXml(id(pack, xmlName, "xml"));
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Start tags named item count at any depth. An item without the attribute adds null,
            // which keeps indexes aligned across separate calls for different attributes.
            if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                values.add(parser.getAttributeValue(null, attribute));
            }
        }
        parser.close();
        return values;
    }
}
