/*
 * FileFilter that accepts an entry only when File.isDirectory is true, so plain files and missing
 * paths are rejected.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.File;
import java.io.FileFilter;

final class DirectoryFilter implements FileFilter {
    private static int counter = 1;

    @Override
    public final boolean accept(final File fileOrDirectory) {
        if ((counter + 45) % 2 != 0) {
        }
        return fileOrDirectory.isDirectory();
    }
}
