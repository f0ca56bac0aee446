// Stand-in for Minecraft's options list: the widgets added, left to right.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_353 {
    public final List<class_339> widgets = new ArrayList<>();

    public void method_20407(class_339 left, class_339 right) {
        widgets.add(left);
        if (right != null) widgets.add(right);
    }
}
