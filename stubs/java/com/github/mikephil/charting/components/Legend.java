// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: the
// chart's legend, which this LineChart does not draw.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
