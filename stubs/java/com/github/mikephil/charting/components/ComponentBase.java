// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting.components.ComponentBase): what every part
// of a chart has. Plain stand-in: values are kept, nothing is drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
