package io.util;

/**
 * Root of the io.util helper hierarchy (IoBase, FileIoBase, FilesKt); it declares no members.
 */
public abstract class DataBindingBase {

}
