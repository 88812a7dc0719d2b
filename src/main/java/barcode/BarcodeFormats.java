/*
 * Holds three fixed sets of zxing formats. Each is an EnumSet wrapped as unmodifiable, so callers
 * must copy it before adding to it.
 */
package barcode;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The barcode formats a QR image is decoded with, in three parts: product and one-dimensional
 * codes, QR codes, and Data Matrix codes. Readers add all three to try every format.
 */
public final class BarcodeFormats {
    /**
     * Eleven retail and one-dimensional formats. Adding to this set throws
     * UnsupportedOperationException, so a reader gathers the three parts into a set of its own.
     */
    public static final Set<BarcodeFormat> PART_ONE = Collections.unmodifiableSet(EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));

    public static final Set<BarcodeFormat> PART_TWO = Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    public static final Set<BarcodeFormat> PART_THREE = Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.DATA_MATRIX));

    private BarcodeFormats() {
    }
}
