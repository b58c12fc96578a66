package com.selvobex.callerid.utils;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Store resourses of the language i18n values/string and values/array ,provide the services just like resources
 **/
public class RD_Lan_Resource extends Resources {

    private static final String TAG = "RocketDial.RD_Lan_Resource";

    private static Resources baseResources; // Fallback resources
    private static Resources currentResources; // Resources of the selected language package

    private static String currentResourcePackage; // Package name of the current i18n resources

    private static Locale mStoredLocale;

    public RD_Lan_Resource(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }

    /**
     * Set the base resources
     *
     * @param base
     */
    public static void setBaseResource(Resources base) {
        RD_Lan_Resource.baseResources = base;
    }

    /**
     * Set the current resources and its package name;
     *
     * @param currentResource The current resources;
     * @param packageName     The relevant package name;
     */
    public static void setCurrentResource(Resources currentResource, String packageName) {
        RD_Lan_Resource.currentResources = currentResource;
        RD_Lan_Resource.currentResourcePackage = packageName;

    }

    /**
     * Judge the locale is changed and try to update the new locale;
     *
     * @return is locale changed
     */
    public boolean checkAndUpdateLocale() {
        boolean bUpdated = false;

        try {
            // Only acts once updateLocale has stored a locale; before that the method always
            // returns false.
            if (currentResources != null && RD_Lan_Resource.mStoredLocale != null) {
                Configuration configuration = currentResources.getConfiguration();
                Locale loc = configuration.locale;
                // Only the language part is compared, so a change of country alone (e.g. en_US to
                // en_GB) does not trigger an update.
                if (!loc.getLanguage().equals(RD_Lan_Resource.mStoredLocale.getLanguage())) {
                    DisplayMetrics dm = currentResources.getDisplayMetrics();
                    Configuration config = new Configuration();
                    config.locale = RD_Lan_Resource.mStoredLocale;
                    currentResources.updateConfiguration(config, dm);
                    bUpdated = true;
                }
            }
        } catch (Exception e) {
        }

        return bUpdated;
    }

    /**
     * Get the relevant string, formerly find in the current resource, and if failed find in the base resource;
     *
     * @param id
     */
    @Override
    public String getString(int id) {
        // Without base resources there is no id-to-name mapping, so null is returned rather than
        // throwing.
        if (baseResources == null) {
            return null;
        } else if (currentResources == null) // Contain no resource, directly use the base resource.
        {
            return baseResources.getString(id);
        } else {
            // First select the string resourece in the current language resources;
            try {

                // Ids differ between packages, so the lookup goes through the entry name: the base
                // id is turned into its name, and that name is resolved under the "string" type in
                // the current package.
                String resourceName = baseResources.getResourceEntryName(id);
                if (resourceName != null) {
                    int scrResourceID = currentResources.getIdentifier(
                            resourceName, "string",
                            RD_Lan_Resource.currentResourcePackage);
                    // getIdentifier returns 0 when the name is absent, which falls back to the
                    // base string for the same id.
                    if (scrResourceID != 0) {
                        return currentResources.getString(scrResourceID);
                    } else {
                        return baseResources.getString(id);
                    }
                }
            } catch (Exception ex) {
                // A missing entry name or a failing lookup in the current package also falls back
                // to the base string.
                return baseResources.getString(id);
            }
        }

        // Reached when the entry name is null.
        return baseResources.getString(id);
    }

    /**
     * Get the relevant string array, formerly find in the current resource, and if failed find in the base resource;
     *
     * @param id
     */
    @Override
    public String[] getStringArray(int id) {
        // Same lookup order as getString, but under the "array" resource type.
        if (baseResources == null) {
            return null;
        } else if (currentResources == null) // Contain no resource, directly use the base resource.
        {
            return baseResources.getStringArray(id);
        } else {
            // First select the array resource in the current language resources;
            try {

                String resourceName = baseResources.getResourceEntryName(id);
                if (resourceName != null) {
                    int scrResourceID = currentResources.getIdentifier(
                            resourceName, "array",
                            RD_Lan_Resource.currentResourcePackage);
                    if (scrResourceID != 0) {
                        return currentResources.getStringArray(scrResourceID);
                    } else {
                        return baseResources.getStringArray(id);
                    }
                } else {
                    return baseResources.getStringArray(id);
                }

            } catch (Exception ex) {
                return baseResources.getStringArray(id);
            }
        }
    }

    /**
     * Change the system locale;
     *
     * @param locale The locale to be changed to
     */
    public static void updateLocale(Locale locale) {
        // Requires setBaseResource to have been called first; a null base makes this throw.
        Resources res = RD_Lan_Resource.baseResources;
        RD_Lan_Resource.mStoredLocale = locale;

        DisplayMetrics dm = res.getDisplayMetrics();
        /*
         * 设置相应语言
		 */
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        res.updateConfiguration(config, dm);

        // The current package is updated too so both sides resolve to the same language; the
        // mStoredLocale check is true unless locale itself is null.
        if (RD_Lan_Resource.currentResources != null && RD_Lan_Resource.mStoredLocale != null) {
            res = RD_Lan_Resource.currentResources;
            dm = res.getDisplayMetrics();
            /*
             * 设置相应语言
			 */
            Locale.setDefault(locale);
            Configuration config1 = new Configuration();
            config1.locale = locale;
            res.updateConfiguration(config1, dm);
        }

    }

    /**
     * Unlike getString, this has no null checks or exception handling: both base and current
     * resources must be set, and a null entry name yields null.
     */
    static String getStringbyResourceID(int resourceID) {
        String value = null;

        String resourceName = baseResources.getResourceEntryName(resourceID);
        if (resourceName != null) {
            int scrResourceID = currentResources.getIdentifier(
                    resourceName, "string", currentResourcePackage);
            if (scrResourceID != 0) {
                value = currentResources.getString(scrResourceID);
            } else {
                value = baseResources.getString(resourceID);
            }
        }

        return value;
    }

}
