/*
 * Builds Typefaces from font data by driving the platform FontFamily class through reflection. The
 * static block looks up the class, its no-argument constructor, addFontWeightStyle and
 * Typeface.createFromFamiliesWithDefault a single time, and both create methods share those
 * handles. Each call makes a new family and adds one buffer per font entry. It then wraps the
 * family in a one-element array and hands it to createFromFamiliesWithDefault. Resource fonts are
 * copied to a temp file and memory-mapped, while URI fonts are mapped through FontFileUtils with a
 * per-call cache. A failed construction, copy, map or add makes the call return null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

public final class FontFamilyTypefaceFactory extends FontProviderBase {

    public static final Constructor<?> familyConstructor;
    public static final Class<?> familyClass;
    public static final Method addFontWeightStyleMethod;
    public static final Method createFromFamiliesMethod;

    static {
        Class<?> fontFamilyClass = null;
        Constructor<?> fontFamilyConstructor = null;
        Method addFontWeightStyle = null;
        Method createFromFamilies = null;
        try {
            fontFamilyClass = Class.forName("android.graphics.FontFamily");
            fontFamilyConstructor = fontFamilyClass.getConstructor();
            // The parameter types match the five arguments passed in addFontWeightStyle below:
            // buffer, ttc index, a List, weight and italic flag.
            addFontWeightStyle = fontFamilyClass.getMethod("addFontWeightStyle", ByteBuffer.class, int.class,
                    List.class, int.class, boolean.class);
            // A throwaway one-element instance yields the FontFamily[] class, which the lookup
            // needs because the element type is only known at run time.
            Class<?> fontFamilyArray = Array.newInstance(fontFamilyClass, 1).getClass();
            createFromFamilies = Typeface.class.getMethod("createFromFamiliesWithDefault", fontFamilyArray);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            fontFamilyClass = null;
            fontFamilyConstructor = null;
            addFontWeightStyle = null;
        }
        familyConstructor = fontFamilyConstructor;
        familyClass = fontFamilyClass;
        addFontWeightStyleMethod = addFontWeightStyle;
        createFromFamiliesMethod = createFromFamilies;
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontResources.FontInfoSet info,
                                             Resources resources, int style) {
        Object family = null;
        try {
            // A fresh family is built per call, so fonts added in one call never end up in another
            // call's typeface.
            family = familyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // ignored
        }
        if (family == null) {
            return null;
        }

        for (FontResources.FontFileInfo fontFileEntry : info.entries) {
            MappedByteBuffer buffer = null;
            int resourceId = fontFileEntry.resourceId;
            // Each entry is staged through its own temp file, and the finally deletes it whether
            // or not the copy or the mapping worked. The mapped buffer stays usable after the
            // stream closes, since a mapping does not depend on its channel.
            File tempFile = FontFileUtils.getTempFile(context);
            if (tempFile != null) {
                try {
                    boolean copySuccessful = FontFileUtils.copyToFile(tempFile, resources, resourceId);
                    if (copySuccessful) {
                        try (FileInputStream fontInputStream = new FileInputStream(tempFile)) {
                            FileChannel channel = fontInputStream.getChannel();
                            long size = channel.size();
                            buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                        } catch (IOException e) {
                            // mapping failed
                        }
                    }
                } finally {
                    tempFile.delete();
                }
            }

            // A null buffer here covers three cases: no temp file, a failed copy and a failed
            // mapping. One bad entry fails the whole family.
            if (buffer == null) {
                return null;
            }
            int weight = fontFileEntry.weight;
            boolean italic = fontFileEntry.italic;
            // Weight and italic come from each entry, so one family can hold several styles, for
            // example weight 400 upright and weight 700 italic.
            boolean addSuccessful = addFontWeightStyle(family, buffer, fontFileEntry.ttcIndex, weight, italic);
            if (!addSuccessful) {
                // Some reflection call failed, bail now
                return null;
            }
        }
        Typeface typeface = null;
        try {
            // The static method takes a FontFamily[], so the family goes in a reflectively built
            // one-element array passed as the single invoke argument.
            Object array = Array.newInstance(familyClass, 1);
            Array.set(array, 0, family);
            typeface = (Typeface) createFromFamiliesMethod.invoke(null, array);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // ignored
        }
        return typeface;
    }

    @Override
    public final Typeface createFromUriInfo(Context context, FontUriInfo[] entries, int style) {
        Object family = null;
        try {
            family = familyConstructor.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // ignored
        }
        if (family == null) {
            return null;
        }

        // Buffers are cached by URI for this call only, so entries that point at the same file,
        // such as several faces of one collection picked by ttcIndex, map it once.
        UriBufferCache uriCache = new UriBufferCache();
        for (FontUriInfo t : entries) {
            Uri uri = t.uri;
            ByteBuffer buffer = (ByteBuffer) uriCache.getOrDefault(uri, null);
            if (buffer == null) {
                buffer = FontFileUtils.mapUri(context, uri);
                uriCache.put(uri, buffer);
            }
            // A URI that cannot be mapped fails the whole call, just like a bad resource entry.
            if (buffer == null) {
                return null;
            }
            int weight = t.weight;
            boolean italic = t.italic;
            boolean addSuccessful = addFontWeightStyle(family, buffer, t.ttcIndex, weight, italic);
            if (!addSuccessful) {
                // Some reflection call failed, bail now
                return null;
            }
        }
        Typeface typeface = null;
        try {
            Object array = Array.newInstance(familyClass, 1);
            Array.set(array, 0, family);
            typeface = (Typeface) createFromFamiliesMethod.invoke(null, array);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // ignored
        }
        if (typeface == null) {
            return null;
        }

        // Derives a variant with the requested style from the family typeface; for example,
        // Typeface.BOLD asks for the bold variant.
        return Typeface.create(typeface, style);
    }

    /**
     * Call to addFontWeightStyle.
     */
    public static boolean addFontWeightStyle(Object family, ByteBuffer buffer, int ttcIndex,
                                             int weight, boolean italic) {
        try {
            // The List parameter is passed as null. Any reflection failure, including an exception
            // thrown inside the platform method and wrapped in InvocationTargetException, turns
            // into false so callers can bail out.
            return (boolean) addFontWeightStyleMethod.invoke(family, buffer, ttcIndex, null, weight, italic);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // ignored
            return false;
        }
    }
}
