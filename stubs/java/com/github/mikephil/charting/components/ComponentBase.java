// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: a chart
// part that can be switched off.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
