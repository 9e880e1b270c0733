package com.DalnoNia.Debt;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;

/**
 * The package name that a screen's own package check compares with, read from its compiled class:
 * one of its strings, or else the one it joins at run time from a string and a field whose value is
 * another of its strings.
 */
public final class CheckedPackage {
    private static final Pattern NAME = Pattern.compile("[a-z]+\\.[A-Za-z]+\\.[A-Za-z]+");

    public static String of(Class<?> screen) {
        List<String> strings = new ArrayList<>();
        try (InputStream in = screen.getResourceAsStream(screen.getSimpleName() + ".class")) {
            ClassReader reader = new ClassReader(in);
            char[] buffer = new char[reader.getMaxStringLength()];
            for (int i = 1; i < reader.getItemCount(); i++) {
                int offset = reader.getItem(i);
                if (offset > 0 && reader.readByte(offset - 1) == 8) { // CONSTANT_String
                    Object value = reader.readConst(i, buffer);
                    if (NAME.matcher((String) value).matches()) return (String) value;
                    strings.add((String) value);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String joined : strings) {
            for (String part : strings) {
                // a string-joining recipe holds character 1 where the joined value goes
                String name = joined.replace("\u0001", part);
                if (joined.startsWith("com.") && NAME.matcher(name).matches()) return name;
            }
        }
        throw new IllegalStateException("no package name in " + screen);
    }
}
