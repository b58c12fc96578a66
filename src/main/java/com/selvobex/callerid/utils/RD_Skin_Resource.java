package com.selvobex.callerid.utils;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * Store drawable resources of the skin, provide the services just like
 * resources,
 */

public class RD_Skin_Resource extends Resources {
    private static final String TAG = "RocketDial.RD_Skin_Resource";

    /**
     * All state is static and shared by every instance, like the language resources.
     */
    private static Resources baseResources; // Fallback resources

    private static Resources currentResources; // Resources of the current skin

    private static String currentResourcePackage; // Package name of the current skin resources

    public RD_Skin_Resource(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }

    /**
     * Set the base resources
     *
     * @param baseResources
     */
    public static void setBaseResource(Resources baseResources) {
        RD_Skin_Resource.baseResources = baseResources;
    }

    /**
     * Set the current resources and its package name;
     *
     * @param currentResource The current resources;
     * @param packageName     The relevant package name;
     */
    public static void setCurrentResource(Resources currentResource, String packageName) {
        RD_Skin_Resource.currentResources = currentResource;
        RD_Skin_Resource.currentResourcePackage = packageName;

    }

    /**
     * Get the relevant Drawable; First in the current resource; and then in the base resource;
     *
     * @param id
     */
    @Override
    public Drawable getDrawable(int id) {
        // Without base resources no id can be mapped to a name, so null is returned.
        if (baseResources == null) {
            return null;
        } else if (currentResources == null) // Contain no resource, directly use the base resource.
        {
            return baseResources.getDrawable(id);
        } else {
            // First select the drawable resource in the resource file of current skin;
            try {

                // The base id is mapped to its entry name, which is looked up as a "drawable" in
                // the skin package; a 0 result means the skin lacks it.
                String resourceName = baseResources.getResourceEntryName(id);
                if (resourceName != null) {
                    int scrResourceID = currentResources.getIdentifier(
                            resourceName, "drawable",
                            currentResourcePackage);
                    if (scrResourceID != 0) {

                        return currentResources.getDrawable(scrResourceID);

                    } else {
                        return baseResources.getDrawable(id);
                    }
                }
            } catch (OutOfMemoryError e) {

            } catch (Exception ex) {

            }
        }

        // Reached after a caught error or a null entry name; the base drawable for the original id
        // is returned.
        return baseResources.getDrawable(id);
    }

}
