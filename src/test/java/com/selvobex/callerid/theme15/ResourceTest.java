package com.selvobex.callerid.theme15;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;

import com.selvobex.callerid.utils.RD_Lan_Resource;
import com.selvobex.callerid.utils.RD_Skin_Resource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Strings from a language pack and drawables from a skin, by resource name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTest {
    private final Resources base = RuntimeEnvironment.getApplication().getResources();

    /** Another package's resources: the names it has, with their ids in it. */
    private Resources pack(Map<String, Integer> ids) {
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String defType, String defPackage) {
                // Only names looked up in "other.pack" resolve. Returning 0 means not found, which
                // sends the lookup to the base resources.
                return "other.pack".equals(defPackage) ? ids.getOrDefault(defType + "/" + name, 0) : 0;
            }
        };
    }

    @After
    public void tearDown() {
        // The current pack is static and is cleared so other tests see no pack.
        RD_Lan_Resource.setCurrentResource(null, null);
        RD_Skin_Resource.setCurrentResource(null, null);
    }

    @Test
    public void languagePackStringsWithTheThemesOwnAsFallback() {
        RD_Lan_Resource strings = new RD_Lan_Resource(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        // With no base resources and no pack, getString returns null.
        RD_Lan_Resource.setBaseResource(null);
        assertNull(strings.getString(R.string.mute));

        RD_Lan_Resource.setBaseResource(base);
        // In the pack, unknowncontact maps to the id of unknownsourcenumber, so "Unknown number"
        // proves the pack was used.
        RD_Lan_Resource.setCurrentResource(pack(Map.of(
                "string/unknowncontact", R.string.unknownsourcenumber,
                "array/emailAddressTypes", android.R.array.phoneTypes)), "other.pack");
        assertEquals("Unknown number", strings.getString(R.string.unknowncontact));
        // mute is not in the pack, so it comes from the base resources.
        assertEquals("Mute", strings.getString(R.string.mute));
        assertArrayEquals(base.getStringArray(android.R.array.phoneTypes),
                strings.getStringArray(android.R.array.emailAddressTypes));
        // An array missing from the pack also falls back to the base resources.
        assertArrayEquals(base.getStringArray(android.R.array.organizationTypes),
                strings.getStringArray(android.R.array.organizationTypes));
    }

    private static int createdFrom(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void skinDrawableWithTheBaseOneAsFallback() {
        RD_Skin_Resource skin = new RD_Skin_Resource(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        RD_Skin_Resource.setBaseResource(base);
        // With no pack set, the base drawable is returned.
        assertEquals(R.drawable.callerdefault, createdFrom(skin.getDrawable(R.drawable.callerdefault)));

        RD_Skin_Resource.setCurrentResource(pack(Map.of("drawable/callerdefault", R.drawable.icon)), "other.pack");
        // The pack redirects callerdefault to icon. Names the pack lacks still come from the base
        // resources.
        assertEquals(R.drawable.icon, createdFrom(skin.getDrawable(R.drawable.callerdefault)));
        assertEquals(R.drawable.callerid_mute_button, createdFrom(skin.getDrawable(R.drawable.callerid_mute_button)));
    }
}
