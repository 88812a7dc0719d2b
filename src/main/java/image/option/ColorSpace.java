/*
 * Two color spaces, sRGB and Display P3.
 */
package image.option;

public enum ColorSpace {

  SRGB,

  DISPLAY_P3
}
