// Stand-in for QMUI arch's QMUIFragmentEffectRegistry (com.qmuiteam:arch is not served): only what the app reads,
// the lifecycle observers it keeps under their ids.
package com.qmuiteam.qmui.arch.effect;

import java.util.HashMap;

public class QMUIFragmentEffectRegistry {
    public final HashMap<Integer, Object> b = new HashMap<>();
}
