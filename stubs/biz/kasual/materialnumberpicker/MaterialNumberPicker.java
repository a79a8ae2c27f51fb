/*
 * Stand-in for biz.kasual:materialnumberpicker, which no registry here serves: a NumberPicker
 * that its Builder configures, with only the members that CalendarActivity calls.
 */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public static class Builder {
        private final MaterialNumberPicker picker;

        public Builder(Context context) {
            picker = new MaterialNumberPicker(context);
        }

        public Builder minValue(int minValue) {
            picker.setMinValue(minValue);
            return this;
        }

        public Builder maxValue(int maxValue) {
            picker.setMaxValue(maxValue);
            return this;
        }

        public Builder defaultValue(int value) {
            picker.setValue(value);
            return this;
        }

        public Builder textColor(int color) {
            // Below Android Q this stub ignores the color, and textSize the size, unlike the
            // library's picker, which applies both on any version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(color);
            }
            return this;
        }

        /**
         * The size is in sp.
         */
        public Builder textSize(float size) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                        picker.getResources().getDisplayMetrics()));
            }
            return this;
        }

        public Builder formatter(Formatter formatter) {
            picker.setFormatter(formatter);
            return this;
        }

        public MaterialNumberPicker build() {
            return picker;
        }
    }
}
