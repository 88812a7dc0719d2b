/*
 * Declares an empty abstract class extending DataBindingBase; FileIoBase extends it.
 */
package io.util;

public abstract class IoBase extends DataBindingBase {

}
