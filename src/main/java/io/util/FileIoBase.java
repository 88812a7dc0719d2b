/*
 * Declares an empty abstract class under IoBase, which FilesKt extends.
 */
package io.util;

public abstract class FileIoBase extends IoBase {

}
