package io.util;

import java.io.File;

import rg.m_2;

import yg.t_2;

public abstract class FilesKt extends FileIoBase {

    /**
     * Returns the extension of the file (not including a dot),
     * or an empty string if it doesn't have one.
     */
    public static final String extension(File file) {
        m_2.f(file, "<this>");
        String name = file.getName();
        m_2.e(name, "name");
        // The result is what follows the last '.' in the name only, never the parent path; a name
        // with no dot gives "".
        return t_2.f0(name, '.', "");
    }

}
