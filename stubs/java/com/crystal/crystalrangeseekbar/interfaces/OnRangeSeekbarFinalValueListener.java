// Stand-in for CrystalRangeSeekbar (com.crystal.crystalrangeseekbar), which is not served here:
// told the range once a thumb is let go.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
