package com.DalnoNia.Debt;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import org.objectweb.asm.ClassReader;

/** The package name that a screen's own package check compares with, read from its compiled class. */
public final class CheckedPackage {
    private static final Pattern NAME = Pattern.compile("[a-z]+\\.[A-Za-z]+\\.[a-z]+");

    public static String of(Class<?> screen) {
        try (InputStream in = screen.getResourceAsStream(screen.getSimpleName() + ".class")) {
            ClassReader reader = new ClassReader(in);
            char[] buffer = new char[reader.getMaxStringLength()];
            for (int i = 1; i < reader.getItemCount(); i++) {
                int offset = reader.getItem(i);
                if (offset > 0 && reader.readByte(offset - 1) == 8) { // CONSTANT_String
                    Object value = reader.readConst(i, buffer);
                    if (NAME.matcher((String) value).matches()) return (String) value;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no package name in " + screen);
    }
}
