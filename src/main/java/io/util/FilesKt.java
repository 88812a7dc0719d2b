package io.util;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class FilesKt extends FileIoBase {

    /**
     * Returns the extension of the file (not including a dot),
     * or an empty string if it doesn't have one.
     */
    public static final String extension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // The result is what follows the last '.' in the name only, never the parent path; a name
        // with no dot gives "".
        return StringsKt.substringAfterLast(name, '.', "");
    }

}
