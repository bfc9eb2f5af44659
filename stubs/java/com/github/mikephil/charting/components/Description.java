// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: the
// chart's description text, which this LineChart does not draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
